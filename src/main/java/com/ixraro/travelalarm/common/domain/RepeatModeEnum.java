/*
 * Alarm repeat options; OFF's name is DbHelper's default for REPEATMODE.
 */
package com.ixraro.travelalarm.common.domain;

public enum RepeatModeEnum {
    OFF,
    DAILY,
    WEEKLY,
    WEEKDAYS
}
