/*
 * Binds R.layout.activity_fit_home, whose only required child is an included progress bar, to a
 * typed object. inflate builds the tree and passes its root to bind; bind finds the pb view, wraps
 * it in ProgressBarBinding, and returns the binding, or throws a NullPointerException naming pb
 * when that view is absent.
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

import com.melnemex.core.resources.databinding.ProgressBarBinding;
import com.melnemex.fit.R;

public final class ActivityFitHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarBinding pb;

  private ActivityFitHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBarBinding pb) {
    this.rootView = rootView;
    this.pb = pb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout root as the return value; the optional addView below
    // attaches it, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fit_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitHomeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is missing.
    int id;
    // With a single lookup, the only id the exception can name is pb.
    missingId: {
      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressBarBinding binding_pb = ProgressBarBinding.bind(pb);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFitHomeBinding((ConstraintLayout) rootView, binding_pb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
