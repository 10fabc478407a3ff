package com.eltetix.ui.main.profile;

/**
 * The implementing component fills the fragment's injectable members in place on the passed
 * instance.
 */
public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
