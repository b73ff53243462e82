/*
 * Provides the notification view model class name for injection; the static accessor and get()
 * both pass it through Dagger's non-null check for provided values.
 */
package com.renlavel.gps.tracker.notifications;

public final class NotificationViewModelClassNameProvider implements javax.inject.Provider<String> {

    public static String getProvidedNotificationViewModelClassName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NotificationViewModelClassName.getNotificationViewModelClassName());
    }

    @Override
    public String get() {
        return getProvidedNotificationViewModelClassName();
    }
}
