/*
 * Two connection kinds, DEPARTURE and ARRIVAL, carrying no extra state.
 */
package com.ixraro.travelalarm.common.domain;

public enum ConnTypeEnum {
	DEPARTURE, ARRIVAL
}
