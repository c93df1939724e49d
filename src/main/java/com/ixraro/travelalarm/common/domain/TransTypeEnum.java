/*
 * Lists nine transport kinds; declaration order fixes each constant's ordinal.
 */
package com.ixraro.travelalarm.common.domain;

public enum TransTypeEnum {
    ICE, IC_EC, IR, RE, S_BAHN, BUS, SHIP, U_BAHN, TRAM;
}
