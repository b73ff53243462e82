/*
 * Pairs a structured address, which AddressResponseModel reads through getAddress, with a separate
 * preformatted address string, and checks neither value.
 */
package com.renlavel.gps.tracker.model;

public final class AddressResult {
    private HereApiAddressModel address;
    private String formatted_address;

    public final HereApiAddressModel getAddress() {
        return address;
    }

    public final String getFormatted_address() {
        return formatted_address;
    }

    public final void setAddress(HereApiAddressModel hereApiAddressModel) {
        this.address = hereApiAddressModel;
    }

    public final void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }
}
