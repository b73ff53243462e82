/*
 * Reports download progress as three ints, a progress value and the current and total file size,
 * and carries them across component boundaries as a Parcelable. writeToParcel writes progress,
 * currentFileSize and totalFileSize in that order, and the private Parcel constructor reads them
 * back in the same order. CREATOR reaches that constructor through the public overload taking a
 * DefaultConstructorMarker, which only forwards.
 */
package com.renlavel.gps.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Download implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<Download> CREATOR = new Parcelable.Creator<Download>() {
        @Override
        public Download createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "in");
            return new Download(source, null);
        }

        @Override
        public Download[] newArray(int size) {
            return new Download[size];
        }
    };
    private int progress;
    private int currentFileSize;
    private int totalFileSize;

    /**
     * Used for a new instance; all three values start at 0.
     */
    public Download() {
    }

    /**
     * Must read in the order writeToParcel writes; since all three are ints, swapping two reads
     * would quietly exchange their values.
     */
    private Download(Parcel parcel) {
        this.progress = parcel.readInt();
        this.currentFileSize = parcel.readInt();
        this.totalFileSize = parcel.readInt();
    }

    public Download(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public final int getCurrentFileSize() {
        return this.currentFileSize;
    }

    /**
     * Stored as given rather than computed from the two sizes, so nothing here keeps it in step
     * with them.
     */
    public final int getProgress() {
        return this.progress;
    }

    public final int getTotalFileSize() {
        return this.totalFileSize;
    }

    public final void setCurrentFileSize(int currentFileSize) {
        this.currentFileSize = currentFileSize;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setTotalFileSize(int totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.progress);
        parcel.writeInt(this.currentFileSize);
        parcel.writeInt(this.totalFileSize);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
