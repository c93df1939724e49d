/*
 * Forwards isBlank to the other StringUtils class of the same name and adds nothing.
 */
package com.ixraro.travelalarm.common.utils;

/**
 * Hands on to the app's fuller StringUtils.
 */
public class StringUtils {

    public static boolean isBlank(String s) {
        return com.ixraro.android.common.utils.StringUtils.isBlank(s);
    }
}
