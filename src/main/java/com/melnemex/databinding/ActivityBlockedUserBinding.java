/*
 * Gives typed access to the five child views of a layout whose root is a RelativeLayout. Either
 * inflate overload inflates the layout and passes its root to bind. bind looks up each view and
 * passes them to the private constructor, or throws naming the first view it cannot find. Fields
 * are final and set once.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ActivityBlockedUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCall;

  @NonNull
  public final Button buttonSendMail;

  @NonNull
  public final ImageView countryLogoImageView;

  @NonNull
  public final ImageView talkUsLogo;

  @NonNull
  public final LinearLayout talkuscontainer;

  private ActivityBlockedUserBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCall,
      @NonNull Button buttonSendMail, @NonNull ImageView countryLogoImageView,
      @NonNull ImageView talkUsLogo, @NonNull LinearLayout talkuscontainer) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonSendMail = buttonSendMail;
    this.countryLogoImageView = countryLogoImageView;
    this.talkUsLogo = talkUsLogo;
    this.talkuscontainer = talkuscontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take its LayoutParams from
    // that parent. addView then attaches it only when the caller asked for that.
    View root = inflater.inflate(R.layout.activity_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedUserBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Leaving this block early skips the constructor call and falls through to the exception, with
    // id holding the lookup that failed.
    missingId: {
      id = com.eltetix.app.R.id.buttonCall;
      Button buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.buttonSendMail;
      Button buttonSendMail = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendMail == null) {
        break missingId;
      }

      id = R.id.countryLogoImageView;
      ImageView countryLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (countryLogoImageView == null) {
        break missingId;
      }

      id = R.id.talkUsLogo;
      ImageView talkUsLogo = ViewBindings.findChildViewById(rootView, id);
      if (talkUsLogo == null) {
        break missingId;
      }

      id = R.id.talkuscontainer;
      LinearLayout talkuscontainer = ViewBindings.findChildViewById(rootView, id);
      if (talkuscontainer == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. The RelativeLayout cast throws if bind
      // was given a root of another type.
      return new ActivityBlockedUserBinding((RelativeLayout) rootView, buttonCall, buttonSendMail,
          countryLogoImageView, talkUsLogo, talkuscontainer);
    }
    // getResourceName converts the numeric id into its package-qualified resource name, so the
    // message identifies the view a maintainer must add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
