/*
 * Converts the ten transport flags to and from a ten-character string of "1" and "0". encode reads
 * the flags in the order given by flags, and decode must set them in the same positions for a
 * round trip to return the same Settings.
 */
package com.ixraro.travelalarm.common.utils;

import com.ixraro.travelalarm.common.domain.Settings;

/**
 * The transport-type flags of a Settings object as the bit texts the timetable server and the
 * stored stops use.
 */
public class SettingsHelper {

    /**
     * Every transport type switched on.
     */
    public static Settings createDefault() {
        return decode("1111111111");
    }

    public static String toBit(Boolean b) {
        // Null and FALSE both give "0", so a flag that was never set encodes as off.
        return Boolean.TRUE.equals(b) ? "1" : "0";
    }

    private static Boolean[] flags(Settings s) {
        return new Boolean[]{s.getTransTypeIceEnabled(), s.getTransTypeEcIcEnabled(), s.getTransTypeIrEnabled(),
                s.getTransTypeLocalEnabled(), s.getTransTypeSBahnEnabled(), s.getTransTypeBusEnabled(),
                s.getTransTypeShipEnabled(), s.getTransTypeUBahnEnabled(), s.getTransTypeTramEnabled(),
                s.getTransTypeCallInServicesEnabled()};
    }

    /**
     * Ten characters, "1" or "0", in the server's product order.
     */
    public static String encode(Settings settings) {
        StringBuilder bits = new StringBuilder();
        for (Boolean flag : flags(settings)) {
            bits.append(toBit(flag));
        }
        return bits.toString();
    }

    /**
     * Needs at least ten characters, or charAt throws. Any character other than '1' means off, and
     * characters after the tenth are ignored. Example: "1111101111" turns off only bus, at index
     * 5.
     */
    public static Settings decode(String bits) {
        Settings s = new Settings();
        s.setTransTypeIceEnabled(bits.charAt(0) == '1');
        s.setTransTypeEcIcEnabled(bits.charAt(1) == '1');
        s.setTransTypeIrEnabled(bits.charAt(2) == '1');
        s.setTransTypeLocalEnabled(bits.charAt(3) == '1');
        s.setTransTypeSBahnEnabled(bits.charAt(4) == '1');
        s.setTransTypeBusEnabled(bits.charAt(5) == '1');
        s.setTransTypeShipEnabled(bits.charAt(6) == '1');
        s.setTransTypeUBahnEnabled(bits.charAt(7) == '1');
        s.setTransTypeTramEnabled(bits.charAt(8) == '1');
        s.setTransTypeCallInServicesEnabled(bits.charAt(9) == '1');
        return s;
    }

    public static boolean areEqual(Settings a, Settings b) {
        // Compares the encoded text, so a null flag equals FALSE.
        return encode(a).equals(encode(b));
    }
}
