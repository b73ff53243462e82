/*
 * Provider of LoginViewModel's class name string; get delegates to the static method, which throws
 * NullPointerException if the name were null.
 */
package com.renlavel.gps.tracker.login;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LoginViewModelKey implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(LoginViewModelClassName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
