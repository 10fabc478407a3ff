/*
 * Binds the provider_progress_bar layout to its image and text views. The root ConstraintLayout
 * itself also serves as the field for the progress bar container. inflate creates the tree and
 * calls bind, and bind searches only for the two child views. It throws a NullPointerException
 * naming the first one that is missing. As a result, one view object is reachable both through
 * getRoot and through providerProgressBar.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ProviderProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout providerProgressBar;

  @NonNull
  public final ImageView providerProgressBarImageView;

  @NonNull
  public final TextView providerProgressBarTextView;

  private ProviderProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout providerProgressBar,
      @NonNull ImageView providerProgressBarImageView,
      @NonNull TextView providerProgressBarTextView) {
    this.rootView = rootView;
    this.providerProgressBar = providerProgressBar;
    this.providerProgressBarImageView = providerProgressBarImageView;
    this.providerProgressBarTextView = providerProgressBarTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without being attached, and it is added only when attachToParent is
    // true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.provider_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderProgressBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // No lookup is made for the container; the root view stands in for it. Because this cast
      // cannot produce null, no check is needed, but a root of another type throws
      // ClassCastException here.
      ConstraintLayout providerProgressBar = (ConstraintLayout) rootView;

      // The id is set before each search, so a break leaves it pointing at the view that was not
      // found, for example the text view when only the image exists.
      id = R.id.providerProgressBarImageView;
      ImageView providerProgressBarImageView = ViewBindings.findChildViewById(rootView, id);
      if (providerProgressBarImageView == null) {
        break missingId;
      }

      id = R.id.providerProgressBarTextView;
      TextView providerProgressBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (providerProgressBarTextView == null) {
        break missingId;
      }

      return new ProviderProgressBarBinding((ConstraintLayout) rootView, providerProgressBar,
          providerProgressBarImageView, providerProgressBarTextView);
    }
    // This message names the missing child id. A wrong root type never gets here, because it
    // already failed at the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
