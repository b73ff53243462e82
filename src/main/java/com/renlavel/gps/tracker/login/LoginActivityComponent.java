/*
 * Injection entry point that HiltLoginActivityBase.injectOnce calls with the login activity.
 */
package com.renlavel.gps.tracker.login;

public interface LoginActivityComponent {
    void injectLoginActivity(LoginActivity loginActivity);
}
