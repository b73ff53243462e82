/*
 * Declares four constants with no fields, codes or lookups, so only their names and ordinals carry
 * meaning.
 */
package com.renlavel.gps.tracker.enums;

public enum GeoFenceAssignType {
    CLIENT,VEHICLE,TRANSPORTER,TEMPUSER;
}
