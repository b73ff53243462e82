/*
 * Supplies the fully qualified ProfileViewModel class name as a fixed string.
 */
package com.renlavel.gps.tracker.profile;

public final class ProfileViewModelClassName {
  public static String getViewModelClassName() {
    return "com.renlavel.gps.tracker.profile.ProfileViewModel";
  }
}
