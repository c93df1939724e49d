/*
 * Lists four alarm status constants, from NEW through DISABLED.
 */
package com.ixraro.travelalarm.common.domain;

public enum AlarmStatusEnum {
	NEW, SCHEDULED, INACTIVE, DISABLED
}
