package com.renlavel.gps.tracker.notifications;

/**
 * Supplies the view model class name as returned by tb.d_2.d.
 */
public final class NotificationViewModelClassNameProvider implements cc.a_2 {

    public static String getProvidedNotificationViewModelClassName() {
        return tb.d_2.d(NotificationViewModelClassName.getNotificationViewModelClassName());
    }

}
