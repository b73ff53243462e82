package com.renlavel.gps.tracker.notifications;

/**
 * Returns a new view model on every call; nothing is cached.
 */
public final class NotificationViewModelFactory implements cc.a_2 {

    public static NotificationViewModel createNotificationViewModel() {
        return new NotificationViewModel();
    }
}
