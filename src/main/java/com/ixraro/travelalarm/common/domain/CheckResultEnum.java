/*
 * Two check-result constants, NONE and NOT_FOUND, with no state.
 */
package com.ixraro.travelalarm.common.domain;

public enum CheckResultEnum {
	NONE, NOT_FOUND

}
