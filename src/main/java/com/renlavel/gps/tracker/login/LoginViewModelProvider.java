package com.renlavel.gps.tracker.login;

import cc.a_2;

public final class LoginViewModelProvider implements a_2 {
    public static LoginViewModel createViewModel() {
        return new LoginViewModel();
    }
}
