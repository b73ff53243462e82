/*
 * Returns LoginViewModel's fully qualified class name, which LoginViewModelKey provides.
 */
package com.renlavel.gps.tracker.login;

public final class LoginViewModelClassName {
    public static String getViewModelClassName() {
        return "com.renlavel.gps.tracker.login.LoginViewModel";
    }
}
