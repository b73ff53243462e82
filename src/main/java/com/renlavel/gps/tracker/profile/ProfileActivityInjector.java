/*
 * Declares the single hook for injecting dependencies into a ProfileActivity.
 */
package com.renlavel.gps.tracker.profile;

public interface ProfileActivityInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
