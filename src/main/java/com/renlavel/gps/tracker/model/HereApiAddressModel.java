/*
 * Holds the parts of one postal address: a full label plus country name, state, city, street and
 * postal code. Each is a plain string that stays null until set.
 */
package com.renlavel.gps.tracker.model;

public final class HereApiAddressModel {
	/**
	 * Whole-address text; nothing here builds it from the separate parts or keeps it in step with
	 * them.
	 */
	private String label;
	private String countryName;
	private String state;
	private String city;
	private String street;
	private String postalCode;

	public String getCity() {
		return city;
	}

	public String getCountryName() {
		return countryName;
	}

	public String getLabel() {
		return label;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getState() {
		return state;
	}

	public String getStreet() {
		return street;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStreet(String street) {
		this.street = street;
	}

}
