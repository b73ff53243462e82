/*
 * Records one login event: time and username, IP address, two mobile numbers, device IMEI and
 * model, browser name and version, operating system and version, a cookies flag and a location
 * array. Every field is read and written through a plain accessor with no parsing or checks, so
 * times, numbers and versions stay as the text given. Unset fields stay null.
 */
package com.renlavel.gps.tracker.model;

public final class LoginHistoryData {
    /**
     * Kept as text; nothing here parses it or fixes a format.
     */
    private String loginTime;
    private String username;
    private String ipAddress;
    /**
     * The device number and the login number are separate fields; nothing here keeps them equal or
     * different.
     */
    private String deviceMobileNumber;
    private String loginMobileNumber;
    private String deviceImei;
    private String deviceModelNumber;
    private String browserName;
    private String browserVersion;
    private String operatingSystem;
    private String operatingSystemVersion;
    /**
     * Boxed, so null (not set) differs from false. Unboxing a null from getCookies into a boolean
     * throws NullPointerException.
     */
    private Boolean cookies;
    /**
     * Stored and returned by reference, and its length is never checked, so callers must check the
     * array before indexing it.
     */
    private double[] loc;

    public String getBrowserName() {
        return browserName;
    }

    public String getBrowserVersion() {
        return browserVersion;
    }

    public Boolean getCookies() {
        return cookies;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public String getDeviceMobileNumber() {
        return deviceMobileNumber;
    }

    public String getDeviceModelNumber() {
        return deviceModelNumber;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public double[] getLoc() {
        return loc;
    }

    public String getLoginMobileNumber() {
        return loginMobileNumber;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getOperatingSystem() {
        return operatingSystem;
    }

    public String getOperatingSystemVersion() {
        return operatingSystemVersion;
    }

    public String getUsername() {
        return username;
    }

    public void setBrowserName(String browserName) {
        this.browserName = browserName;
    }

    public void setBrowserVersion(String browserVersion) {
        this.browserVersion = browserVersion;
    }

    public void setCookies(Boolean cookies) {
        this.cookies = cookies;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public void setDeviceMobileNumber(String deviceMobileNumber) {
        this.deviceMobileNumber = deviceMobileNumber;
    }

    public void setDeviceModelNumber(String deviceModelNumber) {
        this.deviceModelNumber = deviceModelNumber;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLoc(double[] loc) {
        this.loc = loc;
    }

    public void setLoginMobileNumber(String loginMobileNumber) {
        this.loginMobileNumber = loginMobileNumber;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setOperatingSystem(String operatingSystem) {
        this.operatingSystem = operatingSystem;
    }

    public void setOperatingSystemVersion(String operatingSystemVersion) {
        this.operatingSystemVersion = operatingSystemVersion;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
