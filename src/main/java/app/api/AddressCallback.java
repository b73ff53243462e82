package app.api;

import com.renlavel.gps.tracker.model.AddressResponseModel;

import app.report.Logger;

import app.listener.AddressResultListener;

import retrofit2.Response;

/**
 * Passes the reverse-geocoding body to the listener, or null when it is unusable.
 */
public final class AddressCallback implements retrofit2.Callback {

    final AddressResultListener listener;

    AddressCallback(AddressResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(retrofit2.Call call,
                  Response response) {
        // The listener gets the body only when isSuccessful() is true and both the body and its items are
        // non-null. Anything else, including a null response, gives null.
        if (response != null && response.isSuccessful() && response.body() != null
                && ((AddressResponseModel) response.body()).getItems() != null) {
            if (this.listener != null) {
                this.listener.onApiResponse((AddressResponseModel) response.body(), null);
            }
        } else if (this.listener != null) {
            this.listener.onApiResponse((AddressResponseModel) null, null);
        }

    }

    @Override
    public void onFailure(retrofit2.Call call, Throwable t) {
        Logger.INSTANCE.info("ttt---" + t);
        if (this.listener != null) {
            this.listener.onApiResponse((AddressResponseModel) null, null);
        }
    }
}
