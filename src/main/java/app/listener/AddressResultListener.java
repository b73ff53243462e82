/*
 * Callback contract for two lookups: each method gets the parsed response model and an
 * ApiException, one for an address and one for a string-to-string map.
 */
package app.listener;

import com.renlavel.gps.tracker.model.AddressResponseModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.util.HashMap;

import network.ApiException;

/**
 * Receives the answers of the address lookups (AddressLookup).
 */
public interface AddressResultListener {

    void onApiResponse(AddressResponseModel model, ApiException error);

    void onRefKApiResponse(ApiResponseModel<HashMap<String, String>> model, ApiException error);
}
