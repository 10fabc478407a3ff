/*
 * Holds typed references to the views of the contact-us layout so callers need no repeated
 * lookups. Both inflate overloads end in bind, which finds each required child in a fixed order
 * and either builds the object or throws, naming the first absent id. The references are final and
 * set in the constructor, so an instance stays tied to the one view tree it was bound to.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentContactUsBinding implements ViewBinding {
  /**
   * Top view of the layout; the cast in bind means the root passed in must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCall;

  @NonNull
  public final Button buttonSendMail;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final ImageView talkUsLogo;

  @NonNull
  public final TextView tvTitle;

  private FragmentContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCall,
      @NonNull Button buttonSendMail, @NonNull ProgressBar progressbar,
      @NonNull ImageView talkUsLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonCall = buttonCall;
    this.buttonSendMail = buttonSendMail;
    this.progressbar = progressbar;
    this.talkUsLogo = talkUsLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater take layout params from it;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = com.eltetix.app.R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.talkUsLogo;
      ImageView talkUsLogo = ViewBindings.findChildViewById(rootView, id);
      if (talkUsLogo == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root of another class makes this cast
      // throw ClassCastException.
      return new FragmentContactUsBinding((ConstraintLayout) rootView, buttonCall, buttonSendMail,
          progressbar, talkUsLogo, tvTitle);
    }
    // Here id holds the first id that failed, so if both buttonCall and tvTitle are absent the
    // message names buttonCall's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
