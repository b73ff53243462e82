/*
 * Four plain device kinds with no attached values; Select is declared first.
 */
package com.renlavel.gps.tracker.enums;

public enum DeviceType {
    Select,
    Concox,
    Concox_Ac,
    Coban
}
