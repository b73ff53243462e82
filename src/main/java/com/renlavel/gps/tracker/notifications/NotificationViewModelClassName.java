/*
 * Supplies the notification view model's fully qualified class name as a constant.
 */
package com.renlavel.gps.tracker.notifications;

public final class NotificationViewModelClassName {

    public static String getNotificationViewModelClassName() {
        return "com.renlavel.gps.tracker.notifications.NotificationViewModel";
    }
}
