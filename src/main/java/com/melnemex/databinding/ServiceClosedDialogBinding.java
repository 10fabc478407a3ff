/*
 * Binds the service_closed_dialog layout to its confirm button, close image, description and title
 * under a ConstraintLayout root. inflate creates the views and passes the root to bind, so an
 * inflated binding and a bound one get the same checks. bind resolves the four ids in order and
 * builds the binding only when each one resolves. The first missing one is reported by name
 * through a NullPointerException.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ServiceClosedDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnServiceClosedUnderstood;

  @NonNull
  public final ImageView ivServiceClosedClose;

  @NonNull
  public final TextView tvServiceClosedDescription;

  @NonNull
  public final TextView tvServiceClosedTitle;

  private ServiceClosedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnServiceClosedUnderstood, @NonNull ImageView ivServiceClosedClose,
      @NonNull TextView tvServiceClosedDescription, @NonNull TextView tvServiceClosedTitle) {
    this.rootView = rootView;
    this.btnServiceClosedUnderstood = btnServiceClosedUnderstood;
    this.ivServiceClosedClose = ivServiceClosedClose;
    this.tvServiceClosedDescription = tvServiceClosedDescription;
    this.tvServiceClosedTitle = tvServiceClosedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceClosedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceClosedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent supplying its layout params. It is added only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.service_closed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceClosedDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Before each search the id is stored, so the code after the block knows which view was
    // missing. For example, a layout without the close image stops at the second check with id set
    // to that id.
    missingId: {
      id = com.eltetix.app.R.id.btnServiceClosedUnderstood;
      Button btnServiceClosedUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (btnServiceClosedUnderstood == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivServiceClosedClose;
      ImageView ivServiceClosedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceClosedClose == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvServiceClosedDescription;
      TextView tvServiceClosedDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceClosedDescription == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvServiceClosedTitle;
      TextView tvServiceClosedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceClosedTitle == null) {
        break missingId;
      }

      // This runs only once all four views were found, and it casts the root, which must be a
      // ConstraintLayout.
      return new ServiceClosedDialogBinding((ConstraintLayout) rootView, btnServiceClosedUnderstood,
          ivServiceClosedClose, tvServiceClosedDescription, tvServiceClosedTitle);
    }
    // getResourceName gives the package:id/entry form of the failing id, which is added to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
