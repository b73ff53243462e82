package app.enquiry;

import com.renlavel.gps.tracker.com.renlavel.gps.tracker.enquiry.EnquiryViewModel;

import javax.inject.Provider;

/**
 * Each call creates a new EnquiryViewModel; the graph then fills its injected fields.
 */
public final class EnquiryViewModelProvider implements Provider<EnquiryViewModel> {
    public static EnquiryViewModel createViewModel() {
        return new EnquiryViewModel();
    }

    @Override
    public EnquiryViewModel get() {
        return createViewModel();
    }
}
