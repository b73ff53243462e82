/*
 * Provider that builds a fresh LoginViewModel on each get call, never reusing an earlier instance.
 */
package com.renlavel.gps.tracker.login;

import javax.inject.Provider;

public final class LoginViewModelProvider implements Provider<LoginViewModel> {
    public static LoginViewModel createViewModel() {
        return new LoginViewModel();
    }

    @Override
    public LoginViewModel get() {
        return createViewModel();
    }
}
