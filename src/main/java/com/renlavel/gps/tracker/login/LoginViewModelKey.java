package com.renlavel.gps.tracker.login;

import cc.a_2;

import tb.d_2;

public final class LoginViewModelKey implements a_2 {
    public static String getViewModelKey() {
        return d_2.d(LoginViewModelClassName.getViewModelClassName());
    }
}
