package app.announcement;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The key under which AnnouncementViewModel stands in the graph's view model map: its class name.
 */
public final class AnnouncementViewModelKey implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel");
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
