package listener;

import network.ApiException;

/**
 * Told when a vehicle's address lookup has finished, with the address as it then stands.
 */
public interface AddressLookupCallback {

    void onLookupComplete(ApiException error, String address);
}
