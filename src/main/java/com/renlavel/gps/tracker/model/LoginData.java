/*
 * Carries the result of a login: token and type, username, role name, root owner, languages,
 * timezone, a phone-auth flag, a set of authority strings, and nested OTP, client and
 * profile-setting objects. Each accessor reads or writes one field with no checks. The one
 * exception is otpData, which is reachable through two getter names and two setter names. toString
 * reports only four of the fields.
 */
package com.renlavel.gps.tracker.model;

import java.util.Set;

public final class LoginData {
    private String type;
    private String token;
    private String language;
    private String addressLanguage;
    private String roleName;
    private String rootOwner;
    private String timezone;
    private String username;
    /**
     * Primitive, so it reads false until a value is set.
     */
    private boolean phAuth;
    /**
     * Stored by reference; no copy is made on get or set, so changes to the returned set reach
     * this object.
     */
    private Set<String> authorities;
    private OtpRequestData otpData;
    private UserClientData userClientData;
    private UserProfileSettingDTO userProfileSettingDTO;

    public String getAddressLanguage()
    {
        return addressLanguage;
    }

    public Set<String> getAuthorities()
    {
        return authorities;
    }

    public String getLanguage()
    {
        return language;
    }

    /**
     * getOtpData and getOtpRequestData return the same field, so either name sees a value written
     * through either setter.
     */
    public OtpRequestData getOtpData()
    {
        return otpData;
    }

    public OtpRequestData getOtpRequestData()
    {
        return otpData;
    }

    public String getRoleName()
    {
        return roleName;
    }

    public String getRootOwner()
    {
        return rootOwner;
    }

    public String getTimezone()
    {
        return timezone;
    }

    public String getToken()
    {
        return token;
    }

    public String getType()
    {
        return type;
    }

    public UserClientData getUserClientData()
    {
        return userClientData;
    }

    public UserProfileSettingDTO getUserProfileSettingDTO()
    {
        return userProfileSettingDTO;
    }

    public String getUsername()
    {
        return username;
    }

    public boolean isPhAuth()
    {
        return phAuth;
    }

    public void setAddressLanguage(String addressLanguage)
    {
        this.addressLanguage = addressLanguage;
    }

    public void setAuthorities(Set<String> authorities)
    {
        this.authorities = authorities;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    /**
     * Both OTP setters write the same field, so the later call wins.
     */
    public void setOtpData(OtpRequestData otpRequestData)
    {
        otpData = otpRequestData;
    }

    public void setOtpRequestData(OtpRequestData otpRequestData)
    {
        otpData = otpRequestData;
    }

    public void setPhAuth(boolean phAuth)
    {
        this.phAuth = phAuth;
    }

    public void setRoleName(String roleName)
    {
        this.roleName = roleName;
    }

    public void setRootOwner(String rootOwner)
    {
        this.rootOwner = rootOwner;
    }

    public void setTimezone(String timezone)
    {
        this.timezone = timezone;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setUserClientData(UserClientData userClientData)
    {
        this.userClientData = userClientData;
    }

    public void setUserProfileSettingDTO(UserProfileSettingDTO userProfileSettingDTO)
    {
        this.userProfileSettingDTO = userProfileSettingDTO;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    /**
     * Includes type, token, username and authorities, and omits every other field.
     */
    @Override
    public String toString()
    {
        String loginType = type;
        String loginToken = token;
        String loginUsername = username;
        Set<String> loginAuthorities = authorities;
        // Produces text such as LoginData{type='t', token='k', username='u', authorities=[A, B]},
        // with null printed as null.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LoginData{type='");
        stringBuilder.append(loginType);
        stringBuilder.append('\'');
        stringBuilder.append(", token='");
        stringBuilder.append(loginToken);
        stringBuilder.append('\'');
        stringBuilder.append(", username='");
        stringBuilder.append(loginUsername);
        stringBuilder.append('\'');
        stringBuilder.append(", authorities=");
        stringBuilder.append(loginAuthorities);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
