/*
 * Holds typed references to the empty_classes_booked layout: a ConstraintLayout root and one
 * required TitleBody child. inflate builds the tree and hands its root to bind, which finds the
 * child by id and either returns a new instance or throws. FragmentPageBookingsBinding calls bind
 * directly on its clEmpty child, so a failure here also stops that outer bind.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.ui.customview.TitleBody;
import com.melnemex.fit.R;

public final class EmptyClassesBookedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBody titleBody;

  private EmptyClassesBookedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBody titleBody) {
    this.rootView = rootView;
    this.titleBody = titleBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyClassesBookedBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach give a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyClassesBookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, since with true the inflater returns the parent rather
    // than this root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.empty_classes_booked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyClassesBookedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out keeps the failing id in id for the error message after the block.
    missingId: {
      id = R.id.titleBody;
      TitleBody titleBody = ViewBindings.findChildViewById(rootView, id);
      if (titleBody == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new EmptyClassesBookedBinding((ConstraintLayout) rootView, titleBody);
    }
    // For a missing titleBody the message ends in ":id/titleBody".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
