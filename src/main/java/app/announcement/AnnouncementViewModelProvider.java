package app.announcement;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel;

import javax.inject.Provider;

/**
 * Each call creates a new AnnouncementViewModel; the graph then fills its injected fields.
 */
public final class AnnouncementViewModelProvider implements Provider<AnnouncementViewModel> {
    public static AnnouncementViewModel createViewModel() {
        return new AnnouncementViewModel();
    }

    @Override
    public AnnouncementViewModel get() {
        return createViewModel();
    }
}
