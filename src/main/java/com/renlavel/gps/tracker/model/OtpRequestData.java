/*
 * Holds the four strings of a one-time-password request: username, mobile number, an SMS API value
 * and the code itself, with no checks on any of them.
 */
package com.renlavel.gps.tracker.model;

public final class OtpRequestData {
    private String mobileNumber;
    private String otp;
    private String smsApi;
    private String username;

    public final String getSmsApi() {
        return this.smsApi;
    }

    public final void setSmsApi(String smsApi) {
        this.smsApi = smsApi;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getOtp() {
        return this.otp;
    }

    public final void setOtp(String otp) {
        this.otp = otp;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * The output begins with the label GenerateOTPData, not the class name. It lists username,
     * mobileNumber, smsApi and otp in that order and prints null for unset fields.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("GenerateOTPData [username=");
        builder.append(this.username);
        builder.append(", mobileNumber=");
        builder.append(this.mobileNumber);
        builder.append(", smsApi=");
        builder.append(this.smsApi);
        builder.append(", otp=");
        builder.append(this.otp);
        builder.append(']');
        return builder.toString();
    }
}
