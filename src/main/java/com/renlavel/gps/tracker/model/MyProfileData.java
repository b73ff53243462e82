/*
 * Holds the name, mobile number, email id and address shown on a profile, as plain strings that
 * stay null until set.
 */
package com.renlavel.gps.tracker.model;

public final class MyProfileData {
	private String myProfileName;
	private String myProfileMobileNumber;
	private String myProfileEmailId;
	private String myProfileAddress;

	public String getMyProfileAddress() {
		return myProfileAddress;
	}

	public String getMyProfileEmailId() {
		return myProfileEmailId;
	}

	public String getMyProfileMobileNumber() {
		return myProfileMobileNumber;
	}

	public String getMyProfileName() {
		return myProfileName;
	}

	public void setMyProfileAddress(String myProfileAddress) {
		this.myProfileAddress = myProfileAddress;
	}

	public void setMyProfileEmailId(String myProfileEmailId) {
		this.myProfileEmailId = myProfileEmailId;
	}

	public void setMyProfileMobileNumber(String myProfileMobileNumber) {
		this.myProfileMobileNumber = myProfileMobileNumber;
	}

	public void setMyProfileName(String myProfileName) {
		this.myProfileName = myProfileName;
	}

	/**
	 * Prints all four fields in declaration order, for example "MyProfileData [myProfileName=A,
	 * myProfileMobileNumber=null, myProfileEmailId=B, myProfileAddress=C]", with no masking of any
	 * value.
	 */
	@Override
	public String toString() {
		return "MyProfileData [myProfileName=" + myProfileName
				+ ", myProfileMobileNumber=" + myProfileMobileNumber
				+ ", myProfileEmailId=" + myProfileEmailId
				+ ", myProfileAddress=" + myProfileAddress + "]";
	}

}
