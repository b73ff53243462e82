/*
 * Lists licence categories, each with a stored value, a display label and an index, and converts a
 * stored value into its label or its index. Both Companion lookups skip empty or null input, then
 * scan values() in declaration order and compare stored values ignoring case. The static
 * getIndexValueByDbValue only forwards to the Companion.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

public enum DriverLicense {

    /**
     * Indexes run 0 to 15 in declaration order, so each one equals its ordinal. Select_License
     * holds 0, which is also what the index lookup returns on a miss.
     */
    Select_License("select License","select License",0),
    HMV_HPV("HMV (HPV)", "HMV (HPV)",1),
    HMV_HTV("HMV (HTV)","HMV (HTV)",2),
    HMV_HGV("HMV (HGV)","HMV (HGV)",3),
    HMV_HZRD("HMV (HZRD)","HMV (HZRD)",4),
    HMV_RDRLR("HMV (RDRLR)","HMV (RDRLR)",5),
    HMV_TR("HMV (TR)","HMV (TR)",6),
    LL("LL","LL",7),
    LMV_ARNT("LMV (ARNT)","LMV (ARNT)",8),
    LMV_ART("LMV (ART)","LMV (ART)",9),
    LMV_LMV_NT("LMV (LMV-NT)", "LMV (LMV-NT)",10),
    LMV_LMV_T("LMV (LMV-T)", "LMV (LMV-T)",11),
    LMV_MGV("LMV (MGV)","LMV (MGV)",12),
    LMV_MPV("LMV (MPV)","LMV (MPV)",13),
    MCWG("MCWG","MCWG",14),
    MCWOG("MCWOG","MCWOG",15),

    ;

    public static final Companion Companion = new Companion(null);

    // Kotlin callers reach these lookups without the Companion
    public static int getIndexValueByDbValue(String dbValue) {
        return Companion.getIndexValueByDbValue(dbValue);
    }

    private String dbValue;
    private String uiValue;
    private int index;

    DriverLicense(String dbValue, String uiValue,int index) {
        this.dbValue = dbValue;
        this.uiValue = uiValue;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDbValue() {
        return dbValue;
    }

    public void setDbValue(String dbValue) {
        this.dbValue = dbValue;
    }

    public String getUiValue() {
        return uiValue;
    }

    public void setUiValue(String uiValue) {
        this.uiValue = uiValue;
    }

    public static final class Companion{
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getUiValueByDbValue(String dbValue){
            // TextUtils.isEmpty is true for both null and "", so either input skips the scan and
            // yields null.
            if(!TextUtils.isEmpty(dbValue)){
                for(DriverLicense license: DriverLicense.values()){
                    if(StringsKt.equals(license.getDbValue(), dbValue,true)){
                        return license.getUiValue();
                    }
                }
            }
            return null;
        }

        public final int getIndexValueByDbValue(String dbValue){
            if (!TextUtils.isEmpty(dbValue)){
                for (DriverLicense license:DriverLicense.values()){
                    if (StringsKt.equals(license.getDbValue(), dbValue,true)){
                        return license.getIndex();
                    }
                }
            }
            // A miss returns 0 rather than a separate marker, so "XYZ" and "select License" both
            // give 0. "lmv (mgv)" gives 12 because the match ignores case.
            return 0;
        }
    }


}
