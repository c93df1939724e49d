/*
 * Collects string fields into one JSONObject through its setters and serializes it with toJson.
 * Each setter writes a fixed key, and setting a key twice keeps the last value.
 */
package com.ixraro.travelalarm.common.resource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes an uploaded error log: the install, the app version and the device.
 */
public class Trace {

    private final JSONObject json = new JSONObject();

    private void put(String key, String value) {
        try {
            // With org.json, a null value removes the key instead of storing null.
            json.put(key, value);
        } catch (JSONException e) {
            // Turns the checked JSONException into an unchecked one, so the setters need not
            // declare it.
            throw new IllegalArgumentException(e);
        }
    }

    public void setAppId(String appId) {
        put("appId", appId);
    }

    public void setTraceId(String traceId) {
        put("traceId", traceId);
    }

    public void setAppVersionCode(String appVersionCode) {
        put("appVersionCode", appVersionCode);
    }

    public void setAppVersionName(String appVersionName) {
        put("appVersionName", appVersionName);
    }

    public void setVersionCode(String versionCode) {
        put("versionCode", versionCode);
    }

    public void setVersionRelease(String versionRelease) {
        put("versionRelease", versionRelease);
    }

    public void setDeviceInfo(String deviceInfo) {
        put("deviceInfo", deviceInfo);
    }

    public String toJson() {
        return json.toString();
    }
}
