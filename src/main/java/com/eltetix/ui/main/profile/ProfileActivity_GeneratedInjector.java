package com.eltetix.ui.main.profile;

/**
 * The implementing component fills the activity's injectable members in place on the passed
 * instance.
 */
public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
