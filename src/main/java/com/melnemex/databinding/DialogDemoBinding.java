/*
 * Binds the dialog_demo layout, whose root is a RelativeLayout holding one RecyclerView. The
 * inflate overloads call bind, and bind either returns an instance holding that list or throws if
 * it is missing. The list is only found here, so the caller must set its adapter and layout
 * manager.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class DialogDemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvFeedbackOptions;

  /**
   * Private, so only bind creates instances, and only after the RecyclerView has been found.
   */
  private DialogDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvFeedbackOptions) {
    this.rootView = rootView;
    this.rvFeedbackOptions = rvFeedbackOptions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind gets the RelativeLayout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_demo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDemoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvFeedbackOptions;
      RecyclerView rvFeedbackOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackOptions == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogDemoBinding((RelativeLayout) rootView, rvFeedbackOptions);
    }
    // With a single lookup, a failure here always names rvFeedbackOptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
