package com.renlavel.gps.tracker.enums;

/**
 * The kinds of signed-in user, named as the stored role strings.
 */
public enum RenlavelUser {
    CLIENT,
    SUPER_CLIENT,
    TRANSPORTER
}
