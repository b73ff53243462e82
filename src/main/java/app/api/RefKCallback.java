/*
 * Passes the result of the address-list POST to AddressResultListener.onRefKApiResponse. The
 * listener receives the body only when it is usable and receives null in every other case, and the
 * second argument is always null. A null listener makes both callbacks do nothing.
 */
package app.api;

import com.renlavel.gps.tracker.model.ApiResponseModel;

import app.listener.AddressResultListener;

import java.util.HashMap;

import retrofit2.Response;

public final class RefKCallback implements retrofit2.Callback<ApiResponseModel<HashMap<String, String>>> {

    final AddressResultListener listener;

    RefKCallback(AddressResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(retrofit2.Call<ApiResponseModel<HashMap<String, String>>> call,
                  Response<ApiResponseModel<HashMap<String, String>>> response) {
        // Three conditions must all hold: a 2xx status, a non-null body and non-null data. For
        // example, a 200 response whose data is null still passes null to the listener.
        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
            if (this.listener != null) {
                this.listener.onRefKApiResponse(response.body(), null);
            }
        } else if (this.listener != null) {
            this.listener.onRefKApiResponse((ApiResponseModel<HashMap<String, String>>) null, null);
        }

    }

    /**
     * On failure the listener receives null, as it does for an unusable body.
     */
    @Override
    public void onFailure(retrofit2.Call<ApiResponseModel<HashMap<String, String>>> call, Throwable t) {
        if (this.listener != null) {
            this.listener.onRefKApiResponse((ApiResponseModel<HashMap<String, String>>) null, null);
        }
    }
}
