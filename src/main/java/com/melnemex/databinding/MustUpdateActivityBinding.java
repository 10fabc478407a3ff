/*
 * Wraps a FrameLayout screen that holds an update button and two text views, info and title.
 * inflate builds the layout and binds it, and bind resolves the three views under an existing
 * root. Lookup stops at the first missing view and throws a NullPointerException naming it, so a
 * returned binding has all three fields set.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class MustUpdateActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private MustUpdateActivityBinding(@NonNull FrameLayout rootView, @NonNull Button btnUpdate,
      @NonNull TextView info, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MustUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MustUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the FrameLayout root comes back; with attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.must_update_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MustUpdateActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the message can name the one that
    // failed.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // info is read from com.melnemex.R and title from coil.base.R, while btnUpdate uses
      // com.eltetix.app.R. Only the integer values matter to findChildViewById.
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = coil.base.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when btnUpdate, info and title all resolve; the root must itself be a
      // FrameLayout for this cast.
      return new MustUpdateActivityBinding((FrameLayout) rootView, btnUpdate, info, title);
    }
    // The name comes from the root's Resources, so the failing id must be known to those resources
    // for the message to be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
