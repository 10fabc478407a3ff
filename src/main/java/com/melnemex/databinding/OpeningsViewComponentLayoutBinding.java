/*
 * Holds typed references to the views of the openings layout: a Group, a LinearLayout container,
 * an expand arrow ImageView, a ProgressBar and a title TextView under a ConstraintLayout root. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up each child by id in a fixed order and either returns a binding holding all five or
 * throws on the first one it cannot find. Every field is final and set once in the private
 * constructor, so a binding can only be obtained through bind.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class OpeningsViewComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group groupOpeningsData;

  @NonNull
  public final LinearLayout openingsContainer;

  @NonNull
  public final ImageView openingsExpandArrow;

  @NonNull
  public final ProgressBar progressBarOpenings;

  @NonNull
  public final TextView providerOpeningsTitle;

  private OpeningsViewComponentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupOpeningsData, @NonNull LinearLayout openingsContainer,
      @NonNull ImageView openingsExpandArrow, @NonNull ProgressBar progressBarOpenings,
      @NonNull TextView providerOpeningsTitle) {
    this.rootView = rootView;
    this.groupOpeningsData = groupOpeningsData;
    this.openingsContainer = openingsContainer;
    this.openingsExpandArrow = openingsExpandArrow;
    this.progressBarOpenings = progressBarOpenings;
    this.providerOpeningsTitle = providerOpeningsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeningsViewComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and keeps no layout params from a parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpeningsViewComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent's type without adding the view, and inflate then returns the inflated root rather
    // than parent. Attaching is done separately below, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.openings_view_component_layout, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningsViewComponentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.groupOpeningsData;
      Group groupOpeningsData = ViewBindings.findChildViewById(rootView, id);
      if (groupOpeningsData == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.openingsContainer;
      LinearLayout openingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (openingsContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.openingsExpandArrow;
      ImageView openingsExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (openingsExpandArrow == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.progressBarOpenings;
      ProgressBar progressBarOpenings = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOpenings == null) {
        break missingId;
      }

      id = R.id.providerOpeningsTitle;
      TextView providerOpeningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (providerOpeningsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OpeningsViewComponentLayoutBinding((ConstraintLayout) rootView, groupOpeningsData,
          openingsContainer, openingsExpandArrow, progressBarOpenings, providerOpeningsTitle);
    }
    // This line is reached only through a break, so id holds the resource id of the first view
    // that was not found. For example, if openingsContainer is absent, groupOpeningsData was
    // already found, no later lookup runs, and the message names openingsContainer's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
