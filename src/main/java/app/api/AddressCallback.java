package app.api;

import com.renlavel.gps.tracker.model.AddressResponseModel;

import app.report.Logger;

import app.listener.AddressResultListener;

import kf.t_2;

/**
 * Passes the reverse-geocoding body to the listener, or null when it is unusable.
 */
public final class AddressCallback implements kf.d_2 {

    final AddressResultListener listener;

    AddressCallback(AddressResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void b(kf.b_2 call,
                  t_2 response) {
        // The listener gets the body only when e() is true and both the body and its items are
        // non-null. Anything else, including a null response, gives null.
        if (response != null && response.e() && response.a() != null
                && ((AddressResponseModel) response.a()).getItems() != null) {
            if (this.listener != null) {
                this.listener.onApiResponse((AddressResponseModel) response.a(), null);
            }
        } else if (this.listener != null) {
            this.listener.onApiResponse((AddressResponseModel) null, null);
        }

    }

    @Override
    public void a(kf.b_2 call, Throwable t) {
        Logger.INSTANCE.info("ttt---" + t);
    }
}
