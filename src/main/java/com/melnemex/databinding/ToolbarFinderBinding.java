/*
 * Binds the toolbar_finder layout, a ConstraintLayout root that doubles as the toolbar and
 * contains a search EditText. The inflate overloads build the tree and pass it to bind, which
 * resolves the field and rejects a tree that lacks it.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ToolbarFinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText finderSearchEditText;

  /**
   * Holds the same object as rootView, exposed publicly while rootView is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutFinderToolbar;

  private ToolbarFinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText finderSearchEditText,
      @NonNull ConstraintLayout layoutFinderToolbar) {
    this.rootView = rootView;
    this.finderSearchEditText = finderSearchEditText;
    this.layoutFinderToolbar = layoutFinderToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarFinderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.finderSearchEditText;
      EditText finderSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (finderSearchEditText == null) {
        break missingId;
      }

      // Here the root cast comes after the EditText lookup, so a missing search field is reported
      // first, and only then does a wrong root type raise ClassCastException.
      ConstraintLayout layoutFinderToolbar = (ConstraintLayout) rootView;

      return new ToolbarFinderBinding((ConstraintLayout) rootView, finderSearchEditText,
          layoutFinderToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
