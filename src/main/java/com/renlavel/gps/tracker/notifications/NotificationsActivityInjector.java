/*
 * Declares how the generated component injects a notifications activity's dependencies.
 */
package com.renlavel.gps.tracker.notifications;

public interface NotificationsActivityInjector {
    void inject(final NotificationsActivity notificationsActivity);
}
