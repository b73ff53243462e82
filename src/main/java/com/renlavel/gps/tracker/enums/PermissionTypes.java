/*
 * Holds a single permission constant with a string, and maps a string back to that constant.
 */
package com.renlavel.gps.tracker.enums;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PermissionTypes {
    LOCATION("location");

    public static final Companion Companion = new Companion(null);

    private String permission;

    PermissionTypes(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public static final class Companion{
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PermissionTypes getTypeBySt(String st){
            for(PermissionTypes type: PermissionTypes.values()){
                // TextUtils.equals is case-sensitive and null-safe: "location" finds LOCATION,
                // while "Location" or null returns null. The match uses the current string, which
                // setPermission can replace.
                if(TextUtils.equals(type.getPermission(), st)){
                    return type;
                }
            }
            return null;
        }

    }
}
