/*
 * Holds a geocoding response and reads a display label or a country name from its first item. Both
 * readers walk from items to the first AddressResult and then to its HereApiAddressModel, and stop
 * at the first null. They differ only in what they return when items is null or empty. The
 * results, display_name and status fields are plain holders that neither reader consults.
 */
package com.renlavel.gps.tracker.model;

import java.util.ArrayList;

public final class AddressResponseModel {
    private String display_name;
    private ArrayList<AddressResult> items;
    private ArrayList<AddressResult> results;
    private String status;

    // Label of the first result; "" when there are no items, null when the first result has no address
    public final String getAddressFromResponse() {
        // Read once into a local so that the checks and get(0) below see the same list reference.
        ArrayList<AddressResult> items = this.items;
        String label = null;
        if (items != null && !items.isEmpty()) {
            if (items != null) {
                HereApiAddressModel address;
                // Only the first entry is read.
                AddressResult addressResult = items.get(0);
                if (addressResult != null) {
                    address = addressResult.getAddress();
                } else {
                    address = null;
                }
                if (address != null) {
                    label = address.getLabel();
                }
            }
            // A non-empty list can still give null here, for example items = [null] or an entry
            // whose address was never set.
            return label;
        } else {
            return "";
        }

    }

    /**
     * Same first-entry lookup, but returns null rather than "" when items is absent or empty.
     */
    public final String getCountry() {
        ArrayList<AddressResult> items = this.items;
        HereApiAddressModel address = null;
        if (items != null && !items.isEmpty()) {
            AddressResult addressResult = items.get(0);
            if (addressResult != null) {
                address = addressResult.getAddress();
            }
            // With items = [null], address keeps its null initial value and the method falls
            // through to return null, the same as for a missing list.
            if (address != null)
                return address.getCountryName();
        }
        return null;
    }

    public final String getDisplay_name() {
        return display_name;
    }

    public final ArrayList<AddressResult> getItems() {
        return items;
    }

    public final ArrayList<AddressResult> getResults() {
        return results;
    }

    public final String getStatus() {
        return status;
    }

    public final void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public final void setItems(ArrayList<AddressResult> items) {
        this.items = items;
    }

    public final void setResults(ArrayList<AddressResult> results) {
        this.results = results;
    }

    public final void setStatus(String status) {
        this.status = status;
    }
}
