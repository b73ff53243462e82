/*
 * Mutable registration record for a device id, a GCM key and an app version, with deviceType
 * preset to android by the constructor.
 */
package com.renlavel.gps.tracker.model;

public final class GcmRegisterData {
    private String deviceId;
    private String gcmKey;
    private String version;
    private String deviceType;

    public GcmRegisterData(){
        deviceType = "android";
    }

    /**
     * getAppVersion and setAppVersion read and write the field named version.
     */
    public final String getAppVersion() {
        return version;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getDeviceType() {
        return deviceType;
    }

    public final String getGcmKey() {
        return gcmKey;
    }

    public final void setAppVersion(String version) {
        this.version = version;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Replaces the android default set in the constructor; passing null clears it.
     */
    public final void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public final void setGcmKey(String gcmKey) {
        this.gcmKey = gcmKey;
    }
}
