package com.renlavel.gps.tracker.profile;

import cc.ViewModelFactory;

import tb.StringTransformer;

public final class ProfileViewModelKeyProvider implements ViewModelFactory {
  /**
   * The key is derived from the class-name string, so changing that string changes the key.
   */
  public static String getViewModelKey() {
    return StringTransformer.transform(ProfileViewModelClassName.getViewModelClassName());
  }
}
