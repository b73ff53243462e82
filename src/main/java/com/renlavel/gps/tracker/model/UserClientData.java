/*
 * Holds a user's profile details and account flags, with a getter and a setter for every field.
 * The changePassword and lockEnable flags are boxed Booleans and may be null when no value was
 * given.
 */
package com.renlavel.gps.tracker.model;

public final class UserClientData {
    /**
     * A primitive, so it is never undetermined: it stays false until setActive(true) is called.
     */
    private boolean active;
    private String address;
    /**
     * Null when unset. Unboxing it directly, for example in an if condition, throws
     * NullPointerException, so check for null first or compare with Boolean.TRUE.
     */
    private Boolean changePassword;
    private String companyName;
    private String domain;
    private String email;
    private String imgUrl;
    private Boolean lockEnable;
    private String name;
    private String phoneNo;
    private String roleName;
    private String username;

    public final String getAddress() {
        return this.address;
    }

    public final Boolean getChangePassword() {
        return this.changePassword;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    /**
     * Same null rule as getChangePassword: the result may be null and must not be unboxed
     * unchecked.
     */
    public final Boolean getLockEnable() {
        return this.lockEnable;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoneNo() {
        return this.phoneNo;
    }

    public final String getRoleName() {
        return this.roleName;
    }

    public final String getUsername() {
        return this.username;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final void setActive(boolean z) {
        this.active = z;
    }

    public final void setAddress(String str) {
        this.address = str;
    }

    public final void setChangePassword(Boolean bool) {
        this.changePassword = bool;
    }

    public final void setCompanyName(String str) {
        this.companyName = str;
    }

    public final void setDomain(String str) {
        this.domain = str;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setImgUrl(String str) {
        this.imgUrl = str;
    }

    public final void setLockEnable(Boolean bool) {
        this.lockEnable = bool;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPhoneNo(String str) {
        this.phoneNo = str;
    }

    public final void setRoleName(String str) {
        this.roleName = str;
    }

    public final void setUsername(String str) {
        this.username = str;
    }
}
