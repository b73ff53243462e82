/*
 * Carries the sign-in fields as two mutable properties with plain accessors; both start null, and
 * nothing here checks or trims them.
 */
package com.renlavel.gps.tracker.model;

/**
 * The sign-in request body: user name and password.
 */
public final class LoginRequestData {
    private String username;
    private String password;

    public final String getUsername() {
        return this.username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getPassword() {
        return this.password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }
}
