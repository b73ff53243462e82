/*
 * Mutable driver record that Android can pass between components as a Parcel. The CREATOR rebuilds
 * an instance through the protected Parcel constructor, which reads fields in exactly the order
 * writeToParcel writes them, so both methods must change together whenever a field is added,
 * removed or reordered. Booleans travel as a single byte each, and finId carries an extra presence
 * byte ahead of its value. getAge is the only accessor with logic: it recomputes age from dob and
 * stores the result back into the age field, which toString and writeToParcel then read directly.
 */
package com.renlavel.gps.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.report.DateHelper;

import java.util.Calendar;

public class DriverData implements Parcelable {
    private String id;
    private String firstName;
    private String lastName;
    private String clientUsername;
    private String transUsername;
    private String ouid;
    private boolean enabled;
    private String phoneNo;
    private String address;
    /**
     * Stored age. getAge overwrites it with a value computed from dob whenever dob is non-empty,
     * so a value from setAge lasts only while dob is empty or until the next getAge call.
     */
    private int age;
    /**
     * Date of birth as text, parsed through DateHelper in getAge.
     */
    private String dob;
    private String dateOfJoining;
    private String dateOfLeaving;
    private int experience;
    private String insuranceNo;
    private String insuranceExpiry;

    private boolean licenseAvailable;
    private String licenseNumber;
    private String licenseType;
    private String licenseIssue;
    private String licenseExpiry;
    private String mediclaimNo;
    private String mediclaimExpiry;

    private String aadhaarNo;
    private boolean aadhaarVerificationStatus;
    private boolean licenseVerificationStatus;

    private int salary;
    private boolean assigned;
    private String finId;
    private String vehicleNo;

    /**
     * Shared instance of the nested Companion class, which declares nothing beyond a private
     * constructor.
     */
    public static final Companion Companion = new Companion();

    /**
     * Factory the Android Parcel machinery uses to rebuild instances and to allocate typed arrays
     * of them.
     */
    public static final Creator<DriverData> CREATOR = new Creator<DriverData>() {
        @Override
        public DriverData createFromParcel(Parcel in){
            return new DriverData(in);
        }

        @Override
        public DriverData[] newArray(int size){
            return new DriverData[size];
        }
    };

    /**
     * No-argument constructor that leaves every String null, every int zero and every boolean
     * false, to be filled through the setters.
     */
    public DriverData(){}

    /**
     * Reads each value in the same sequence writeToParcel emits; a mismatch in order or type would
     * shift every later field. A boolean is true for any non-zero byte.
     */
    protected DriverData(Parcel in){
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        clientUsername = in.readString();
        transUsername = in.readString();
        ouid = in.readString();
        enabled = in.readByte() != 0;
        phoneNo = in.readString();
        address = in.readString();
        age = in.readInt();
        dob = in.readString();
        dateOfJoining = in.readString();
        dateOfLeaving = in.readString();
        experience = in.readInt();
        insuranceNo = in.readString();
        insuranceExpiry = in.readString();
        licenseAvailable = in.readByte() != 0;
        licenseNumber = in.readString();
        licenseType = in.readString();
        licenseIssue = in.readString();
        licenseExpiry = in.readString();
        mediclaimNo = in.readString();
        mediclaimExpiry = in.readString();
        aadhaarNo = in.readString();
        aadhaarVerificationStatus = in.readByte() != 0;
        licenseVerificationStatus = in.readByte() != 0;
        salary = in.readInt();
        assigned = in.readByte() != 0;
        // writeToParcel prefixes finId with a presence byte
        finId = in.readByte() == 0 ? null : in.readString();
        // vehicleNo is read last, after finId's optional string, matching the final write in
        // writeToParcel.
        vehicleNo = in.readString();
    }

    public final String getAadhaarNo() {
        return aadhaarNo;
    }

    public final String getAddress() {
        return address;
    }

    /**
     * Example: if dob's year is 34 years before the current one, the subtraction gives 34; if the
     * birthday falls on day 15 of the current month and today is day 10, the decrement yields 33.
     * The computed value is also written into the age field. When dob is null or empty, the stored
     * age is returned untouched, so it may come from setAge or from a parcel.
     */
    public final int getAge() {
        if (!TextUtils.isEmpty(dob)){
            Calendar dob = Calendar.getInstance();
            // The local Calendar shadows the dob field, so this.dob is needed to reach the String
            // being parsed.
            dob.setTime(DateHelper.INSTANCE.parseDateOrNow(this.dob));
            Calendar today = Calendar.getInstance();
            // The calendar years are subtracted, then one is taken off when this year's birthday
            // has not yet come, judged by month and then day.
            age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                    || (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
        }
        return age;
    }

    public final String getClientUsername() {
        return clientUsername;
    }

    public final String getDateOfJoining() {
        return dateOfJoining;
    }

    public final String getDateOfLeaving() {
        return dateOfLeaving;
    }

    public final String getDob() {
        return dob;
    }

    public final int getExperience() {
        return experience;
    }

    public final String getFinId() {
        return finId;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getId() {
        return id;
    }

    public final String getInsuranceExpiry() {
        return insuranceExpiry;
    }

    public final String getInsuranceNo() {
        return insuranceNo;
    }

    public final String getLastName() {
        return lastName;
    }

    public final String getLicenseExpiry() {
        return licenseExpiry;
    }

    public final String getLicenseIssue() {
        return licenseIssue;
    }

    public final String getLicenseNumber() {
        return licenseNumber;
    }

    public final String getLicenseType() {
        return licenseType;
    }

    public final String getMediclaimExpiry() {
        return mediclaimExpiry;
    }

    public final String getMediclaimNo() {
        return mediclaimNo;
    }

    public final String getOuid() {
        return ouid;
    }

    public final String getPhoneNo() {
        return phoneNo;
    }

    public final int getSalary() {
        return salary;
    }

    public final String getTransUsername() {
        return transUsername;
    }

    public final String getVehicleNo() {
        return vehicleNo;
    }

    public final boolean isAadhaarVerificationStatus() {
        return aadhaarVerificationStatus;
    }

    public final boolean isAssigned() {
        return assigned;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final boolean isLicenseAvailable() {
        return licenseAvailable;
    }

    public final boolean isLicenseVerificationStatus() {
        return licenseVerificationStatus;
    }

    public final void setAadhaarNo(String aadhaarNo) {
        this.aadhaarNo = aadhaarNo;
    }

    public final void setAadhaarVerificationStatus(boolean aadhaarVerificationStatus) {
        this.aadhaarVerificationStatus = aadhaarVerificationStatus;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAge(int age) {
        this.age = age;
    }

    public final void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    public final void setClientUsername(String clientUsername) {
        this.clientUsername = clientUsername;
    }

    public final void setDateOfJoining(String dateOfJoining) {
        this.dateOfJoining = dateOfJoining;
    }

    public final void setDateOfLeaving(String dateOfLeaving) {
        this.dateOfLeaving = dateOfLeaving;
    }

    public final void setDob(String dob) {
        this.dob = dob;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setExperience(int experience) {
        this.experience = experience;
    }

    public final void setFinId(String finId) {
        this.finId = finId;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setInsuranceExpiry(String insuranceExpiry) {
        this.insuranceExpiry = insuranceExpiry;
    }

    public final void setInsuranceNo(String insuranceNo) {
        this.insuranceNo = insuranceNo;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setLicenseAvailable(boolean licenseAvailable) {
        this.licenseAvailable = licenseAvailable;
    }

    public final void setLicenseExpiry(String licenseExpiry) {
        this.licenseExpiry = licenseExpiry;
    }

    public final void setLicenseIssue(String licenseIssue) {
        this.licenseIssue = licenseIssue;
    }

    public final void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public final void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    public final void setLicenseVerificationStatus(boolean licenseVerificationStatus) {
        this.licenseVerificationStatus = licenseVerificationStatus;
    }

    public final void setMediclaimExpiry(String mediclaimExpiry) {
        this.mediclaimExpiry = mediclaimExpiry;
    }

    public final void setMediclaimNo(String mediclaimNo) {
        this.mediclaimNo = mediclaimNo;
    }

    public final void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public final void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public final void setSalary(int salary) {
        this.salary = salary;
    }

    public final void setTransUsername(String transUsername) {
        this.transUsername = transUsername;
    }

    public final void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    /**
     * Lists only some fields, one per line; id, clientUsername, licenseNumber, aadhaarNo, both
     * verification flags, salary, assigned, finId and vehicleNo are left out. Age is read from the
     * field, not through getAge, so it shows the last stored value.
     */
    @Override
    public String toString() {
        return "\nDriverData [firstName=" + this.firstName + ", \nlastName="
                + this.lastName + ", \ntransUsername=" + this.transUsername + ",\n phoneNo="
                + this.phoneNo + ",\n address=" + this.address + ",\n age=" + this.age
                + ",\n dob=" + this.dob + ",\n dateOfJoining=" + this.dateOfJoining
                + ",\n dateOfLeaving=" + this.dateOfLeaving + ",\n experience="
                + this.experience + ",\n insuranceNo=" + this.insuranceNo
                + ",\n insuranceExpiry=" + this.insuranceExpiry + ",\n licenseAvailable="
                + this.licenseAvailable + ",\n licenseType=" + this.licenseType
                + ",\n licenseIssue=" + this.licenseIssue + ",\n licenseExpiry="
                + this.licenseExpiry + ",\n mediclaimNo=" + this.mediclaimNo
                + ",\n mediclaimExpiry=" + this.mediclaimExpiry + ",\n ouid="
                + this.ouid + ",\n enabled=" + this.enabled + "]";
    }

    /**
     * Returns 0 because no written value is a file descriptor needing special handling.
     */
    @Override
    public int describeContents(){
        return 0;
    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them, each boolean as byte 1
     * for true and 0 for false. Age is written from the field as it stands, so a caller wanting
     * the dob-derived value must call getAge first.
     */
    @Override
    public void writeToParcel(Parcel dest, int i){
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(clientUsername);
        dest.writeString(transUsername);
        dest.writeString(ouid);
        dest.writeByte((byte) (enabled ? 1:0));
        dest.writeString(phoneNo);
        dest.writeString(address);
        dest.writeInt(age);
        dest.writeString(dob);
        dest.writeString(dateOfJoining);
        dest.writeString(dateOfLeaving);
        dest.writeInt(experience);
        dest.writeString(insuranceNo);
        dest.writeString(insuranceExpiry);
        dest.writeByte((byte) (licenseAvailable ? 1:0));
        dest.writeString(licenseNumber);
        dest.writeString(licenseType);
        dest.writeString(licenseIssue);
        dest.writeString(licenseExpiry);
        dest.writeString(mediclaimNo);
        dest.writeString(mediclaimExpiry);
        dest.writeString(aadhaarNo);
        dest.writeByte((byte) (aadhaarVerificationStatus ? 1:0));
        dest.writeByte((byte) (licenseVerificationStatus ? 1:0));
        dest.writeInt(salary);
        dest.writeByte((byte) (assigned ? 1:0));
        // finId is framed by a presence flag: 0 with nothing after it when null, or 1 followed by
        // the string. The reader checks the flag before reading.
        if (finId == null){
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeString(finId);
        }
        dest.writeString(vehicleNo);
    }

    /**
     * Declares no fields or methods; its private constructor leaves the static Companion field as
     * the instance created here.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
