package app.enquiry;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The key under which EnquiryViewModel stands in the graph's view model map: its class name.
 */
public final class EnquiryViewModelKey implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry.EnquiryViewModel");
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
