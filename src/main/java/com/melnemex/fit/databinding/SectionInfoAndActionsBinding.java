/*
 * Holds the hub card and seven child views, one of them the custom Info view, each in a final
 * field. inflate creates the card from its layout and delegates to bind. bind finds the children
 * in constructor order and stops at the first gap. The card may also come from an include in a
 * larger layout; bind works on any root view that contains these ids and is a CardView itself.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.ui.customview.Info;
import com.melnemex.fit.R;

/**
 * Binds section_info_and_actions, the hub card of the fit select-hub screen (included there as cvHubInfo).
 */
public final class SectionInfoAndActionsBinding implements ViewBinding {
  /**
   * getRoot returns the card typed as CardView, so the host can set card properties directly.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final Info info;

  @NonNull
  public final ImageView ivPersonWalking;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  private SectionInfoAndActionsBinding(@NonNull CardView rootView, @NonNull Button btn, @NonNull Info info, @NonNull ImageView ivPersonWalking, @NonNull TextView tvAddress, @NonNull TextView tvComingSoon, @NonNull TextView tvDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btn = btn;
    this.info = info;
    this.ivPersonWalking = ivPersonWalking;
    this.tvAddress = tvAddress;
    this.tvComingSoon = tvComingSoon;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionInfoAndActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the layout root gets no LayoutParams until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionInfoAndActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.section_info_and_actions, parent, false);
    if (attachToParent) {
      // Attaching comes before bind, so a bind failure leaves the card attached with no binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionInfoAndActionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // The labelled block keeps the error path in one place. Every break arrives with id set to the
    // last id tried: if tvComingSoon is missing, id is R.id.tvComingSoon, and the five lookups
    // before it have succeeded.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.info;
      // findChildViewById casts generically, so a view with this id that is not an Info throws
      // ClassCastException on this assignment, not null.
      Info info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivPersonWalking;
      ImageView ivPersonWalking = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonWalking == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvComingSoon;
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new SectionInfoAndActionsBinding((CardView) rootView, btn, info, ivPersonWalking, tvAddress, tvComingSoon, tvDistance, tvName);
    }
    // Converts the failed id into its resource name for the message, for example one ending in
    // id/tvComingSoon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
