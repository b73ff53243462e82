/*
 * Carries one announcement's targeting, message content and display flags, and lets it cross
 * Android component boundaries as a Parcelable. writeToParcel and the Parcel constructor must
 * agree field by field on order and encoding, because a Parcel holds no field names. CREATOR sends
 * each unparcel to that constructor and sizes arrays for bulk reads. Booleans travel as one byte
 * each, and any non-zero byte reads back as true.
 */
package com.renlavel.gps.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlavel.gps.tracker.enums.MessageTypes;
import com.renlavel.gps.tracker.enums.UserTypes;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field crosses a parcel; announcementFor, messageType and validityTimeUnit travel as their
 * enum names, or null.
 */
public final class AnnouncementAllocationDetailData implements Parcelable {
    /**
     * Companion declares no members; this is the only instance created here.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Android looks this field up by the name CREATOR when it reads a parcel; it rejects a null
     * source before passing it to the Parcel constructor.
     */
    public static final Parcelable.Creator<AnnouncementAllocationDetailData> CREATOR = new Parcelable.Creator<AnnouncementAllocationDetailData>() {
        @Override
        public AnnouncementAllocationDetailData createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new AnnouncementAllocationDetailData(source);
        }

        @Override
        public AnnouncementAllocationDetailData[] newArray(int size) {
            return new AnnouncementAllocationDetailData[size];
        }
    };
    private UserTypes announcementFor;
    /**
     * Nullable, so across a parcel a missing value can be told apart from zero.
     */
    private Integer announcementForDays;
    private Integer announcementForHours;
    private String added;
    private boolean active;
    private boolean dontShowAgainOption;
    private String id;
    private MessageTypes messageType;
    private String messageTitle;
    private String messageBody;
    private String messageImage;
    private TimeUnit validityTimeUnit;
    private List<String> transportersList;
    private List<String> clientsList;
    private boolean myProfileView;

    /**
     * Reads fields in the exact order writeToParcel writes them: id, the two string lists, three
     * message strings, hours, days, added, active, three enum names, then the two trailing flags.
     * Moving one read shifts every later read onto the wrong data.
     */
    public AnnouncementAllocationDetailData(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "in");
        this.id = parcel.readString();
        // createStringArrayList returns null when writeStringList was given a null list, so a null
        // clients list stays null after the round trip.
        this.clientsList = parcel.createStringArrayList();
        this.transportersList = parcel.createStringArrayList();
        this.messageTitle = parcel.readString();
        this.messageBody = parcel.readString();
        this.messageImage = parcel.readString();
        // A zero presence byte means no int follows, and reading one anyway would consume the next
        // field's data. For example, bytes 1 then 24 give hours = 24, and a single 0 gives null.
        this.announcementForHours = parcel.readByte() == 0 ? null : Integer.valueOf(parcel.readInt());
        this.announcementForDays = parcel.readByte() == 0 ? null : Integer.valueOf(parcel.readInt());
        this.added =  parcel.readString();
        // Any non-zero byte counts as true; writeToParcel writes only 0 or 1.
        this.active = parcel.readByte() != 0;
        String announcementForName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the parcelled name matches no constant,
        // for example when writer and reader disagree on a constant's name.
        this.announcementFor = announcementForName == null ? null : UserTypes.valueOf(announcementForName);
        String messageTypeName = parcel.readString();
        this.messageType = messageTypeName == null ? null : MessageTypes.valueOf(messageTypeName);
        String timeUnitName = parcel.readString();
        this.validityTimeUnit = timeUnitName == null ? null : TimeUnit.valueOf(timeUnitName);
        this.dontShowAgainOption = parcel.readByte() != 0;
        this.myProfileView = parcel.readByte() != 0;
    }

    public final String getAdded() {
        return this.added;
    }

    public final UserTypes getAnnouncementFor() {
        return this.announcementFor;
    }

    public final Integer getAnnouncementForDays() {
        return this.announcementForDays;
    }

    public final Integer getAnnouncementForHours() {
        return this.announcementForHours;
    }

    public final List<String> getClientsList() { return this.clientsList; }

    public final String getId() { return this.id; }

    public final String getMessageBody() { return this.messageBody; }

    public final String getMessageImage() { return this.messageImage; }

    public final String getMessageTitle() { return this.messageTitle; }

    public final MessageTypes getMessageType() { return this.messageType; }

    public final List<String> getTransportersList() { return this.transportersList; }

    public final TimeUnit getValidityTimeUnit() { return this.validityTimeUnit; }

    public final boolean isActive() { return this.active; }

    public final boolean isDontShowAgainOption() { return this.dontShowAgainOption; }

    public final boolean isMyProfileView() { return this.myProfileView; }

    public final void setActive(boolean active) { this.active = active; }

    public final void setAdded(String added) { this.added = added; }

    public final void setAnnouncementFor(UserTypes userTypes) { this.announcementFor = userTypes; }

    public final void setAnnouncementForDays(Integer announcementForDays) { this.announcementForDays = announcementForDays; }

    public final void setAnnouncementForHours(Integer announcementForHours) { this.announcementForHours = announcementForHours; }

    public final void setClientsList(List<String> clientsList) { this.clientsList = clientsList; }

    public final void setDontShowAgainOption(boolean dontShowAgainOption) { this.dontShowAgainOption = dontShowAgainOption; }

    public final void setId(String id) { this.id = id; }

    public final void setMessageBody(String messageBody) { this.messageBody = messageBody; }

    public final void setMessageImage(String messageImage) { this.messageImage = messageImage; }

    public final void setMessageTitle(String messageTitle) { this.messageTitle = messageTitle; }

    public final void setMessageType(MessageTypes messageTypes) { this.messageType = messageTypes; }

    public final void setMyProfileView(boolean myProfileView) { this.myProfileView = myProfileView; }

    public final void setTransportersList(List<String> transportersList) { this.transportersList = transportersList; }

    public final void setValidityTimeUnit(TimeUnit timeUnit) { this.validityTimeUnit = timeUnit; }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is the contract the Parcel constructor relies on. A new field must go
     * in at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeStringList(this.clientsList);
        parcel.writeStringList(this.transportersList);
        parcel.writeString(this.messageTitle);
        parcel.writeString(this.messageBody);
        parcel.writeString(this.messageImage);
        // Nullable integers are written as a presence byte followed by the value
        if (this.announcementForHours == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            Integer hours = this.announcementForHours;
            parcel.writeInt(hours != null ? hours.intValue() : 0);
        }
        if (this.announcementForDays == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            Integer days = this.announcementForDays;
            parcel.writeInt(days != null ? days.intValue() : 0);
        }
        parcel.writeString(this.added);
        parcel.writeByte(this.active ? (byte) 1 : (byte) 0);
        // A null enum is written as a null string, which the constructor turns back into a null
        // field without calling valueOf.
        parcel.writeString(this.announcementFor != null ? this.announcementFor.name() : null);
        parcel.writeString(this.messageType != null ? this.messageType.name() : null);
        parcel.writeString(this.validityTimeUnit != null ? this.validityTimeUnit.name() : null);
        parcel.writeByte(this.dontShowAgainOption ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.myProfileView ? (byte) 1 : (byte) 0);
    }

    /**
     * Has no fields or methods; the marker constructor only forwards to the private no-argument
     * constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
