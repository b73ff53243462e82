/*
 * Supplies notification view models for injection; every get() call builds a new instance, with no
 * caching.
 */
package com.renlavel.gps.tracker.notifications;

public final class NotificationViewModelFactory implements javax.inject.Provider<NotificationViewModel> {

    public static NotificationViewModel createNotificationViewModel() {
        return new NotificationViewModel();
    }

    @Override
    public NotificationViewModel get() {
        return createNotificationViewModel();
    }
}
