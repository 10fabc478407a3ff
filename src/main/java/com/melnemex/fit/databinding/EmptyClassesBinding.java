/*
 * Holds typed references to the empty_classes layout: a ConstraintLayout root and one required
 * TitleBody child. The inflate overloads build the view tree and pass its root to bind, which
 * finds the child by id and either returns a new instance or throws. bind can also be called on a
 * view inflated some other way, as FragmentPageExploreBinding does for its clEmpty child.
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

public final class EmptyClassesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBody titleBody;

  private EmptyClassesBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBody titleBody) {
    this.rootView = rootView;
    this.titleBody = titleBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyClassesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and it stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater would return the parent
    // instead of the inflated root; the parent still supplies layout params, and attaching is done
    // by the addView below.
    View root = inflater.inflate(R.layout.empty_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyClassesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still holding the lookup that failed, so the code after
    // the block can name that view.
    missingId: {
      id = R.id.titleBody;
      TitleBody titleBody = ViewBindings.findChildViewById(rootView, id);
      if (titleBody == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new EmptyClassesBinding((ConstraintLayout) rootView, titleBody);
    }
    // getResourceName returns the full resource name, so a missing titleBody gives a message
    // ending in ":id/titleBody".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
