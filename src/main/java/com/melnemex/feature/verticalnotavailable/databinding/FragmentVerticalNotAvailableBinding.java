/*
 * Wraps one inflated screen layout and hands out typed, non-null references to eleven of its child
 * views plus the ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already built view to bind. Both routes end in bind, which resolves
 * every child by id before the private constructor stores them. Once built, the object holds only
 * final references, so a view that is later added or swapped in the hierarchy is not reflected
 * here. If any expected child is absent, construction fails with an exception naming the missing
 * id.
 */
package com.melnemex.feature.verticalnotavailable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.verticalnotavailable.R;

public final class FragmentVerticalNotAvailableBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this exact instance: the view
   * that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVerticalNotAvailableNotify;

  @NonNull
  public final CardView cvVerticalNotAvailableNotifyContainer;

  @NonNull
  public final ImageButton ibVerticalNotAvailableClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llVerticalNotAvailableContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvVerticalNotAvailableAvailableServices;

  @NonNull
  public final TextView tvVerticalNotAvailableNotifyBody;

  @NonNull
  public final TextView tvVerticalNotAvailableNotifyTitle;

  @NonNull
  public final TextView tvVerticalNotAvailableTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each of these arguments
   * against null before calling here.
   */
  private FragmentVerticalNotAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnVerticalNotAvailableNotify,
      @NonNull CardView cvVerticalNotAvailableNotifyContainer,
      @NonNull ImageButton ibVerticalNotAvailableClose, @NonNull ImageView imageView,
      @NonNull LinearLayout llVerticalNotAvailableContainer, @NonNull RecyclerView rv,
      @NonNull TextView textView9, @NonNull TextView tvVerticalNotAvailableAvailableServices,
      @NonNull TextView tvVerticalNotAvailableNotifyBody,
      @NonNull TextView tvVerticalNotAvailableNotifyTitle,
      @NonNull TextView tvVerticalNotAvailableTitle) {
    this.rootView = rootView;
    this.btnVerticalNotAvailableNotify = btnVerticalNotAvailableNotify;
    this.cvVerticalNotAvailableNotifyContainer = cvVerticalNotAvailableNotifyContainer;
    this.ibVerticalNotAvailableClose = ibVerticalNotAvailableClose;
    this.imageView = imageView;
    this.llVerticalNotAvailableContainer = llVerticalNotAvailableContainer;
    this.rv = rv;
    this.textView9 = textView9;
    this.tvVerticalNotAvailableAvailableServices = tvVerticalNotAvailableAvailableServices;
    this.tvVerticalNotAvailableNotifyBody = tvVerticalNotAvailableNotifyBody;
    this.tvVerticalNotAvailableNotifyTitle = tvVerticalNotAvailableNotifyTitle;
    this.tvVerticalNotAvailableTitle = tvVerticalNotAvailableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerticalNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters and the attach is done explicitly below. When attachToParent is true the parent
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_vertical_not_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only once the view has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalNotAvailableBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that failed. Reaching the return at the end means all eleven lookups
    // succeeded.
    missingId: {
      // Lookups run in field order, and that order decides what is reported. If both the notify
      // button and the title text are absent, only the button's id appears in the message, because
      // the search stops at the first null.
      id = R.id.btnVerticalNotAvailableNotify;
      Button btnVerticalNotAvailableNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerticalNotAvailableNotify == null) {
        break missingId;
      }

      id = R.id.cvVerticalNotAvailableNotifyContainer;
      CardView cvVerticalNotAvailableNotifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvVerticalNotAvailableNotifyContainer == null) {
        break missingId;
      }

      id = R.id.ibVerticalNotAvailableClose;
      ImageButton ibVerticalNotAvailableClose = ViewBindings.findChildViewById(rootView, id);
      if (ibVerticalNotAvailableClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llVerticalNotAvailableContainer;
      LinearLayout llVerticalNotAvailableContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalNotAvailableContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvVerticalNotAvailableAvailableServices;
      TextView tvVerticalNotAvailableAvailableServices = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalNotAvailableAvailableServices == null) {
        break missingId;
      }

      id = R.id.tvVerticalNotAvailableNotifyBody;
      TextView tvVerticalNotAvailableNotifyBody = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalNotAvailableNotifyBody == null) {
        break missingId;
      }

      id = R.id.tvVerticalNotAvailableNotifyTitle;
      TextView tvVerticalNotAvailableNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalNotAvailableNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvVerticalNotAvailableTitle;
      TextView tvVerticalNotAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalNotAvailableTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type raises
      // ClassCastException here, even though every child was found.
      return new FragmentVerticalNotAvailableBinding((ConstraintLayout) rootView,
          btnVerticalNotAvailableNotify, cvVerticalNotAvailableNotifyContainer,
          ibVerticalNotAvailableClose, imageView, llVerticalNotAvailableContainer, rv, textView9,
          tvVerticalNotAvailableAvailableServices, tvVerticalNotAvailableNotifyBody,
          tvVerticalNotAvailableNotifyTitle, tvVerticalNotAvailableTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partially filled binding; the exception replaces the return value
    // entirely.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
