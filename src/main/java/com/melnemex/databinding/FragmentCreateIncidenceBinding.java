/*
 * Gives typed access to the create-incidence layout: a button, an editable body field and two text
 * labels. The inflate overloads build the view tree and pass its root to bind. bind checks four
 * children in a fixed order and throws a NullPointerException naming the first missing one, so
 * callers get either a fully populated binding or an exception.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentCreateIncidenceBinding implements ViewBinding {
  /**
   * Layout root, exposed through getRoot; bind only succeeds for a ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateIncidence;

  @NonNull
  public final EditText etCreateIncidenceBody;

  @NonNull
  public final TextView tvCreateIncidenceSubtitle;

  @NonNull
  public final TextView tvCreateIncidenceTitle;

  private FragmentCreateIncidenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateIncidence, @NonNull EditText etCreateIncidenceBody,
      @NonNull TextView tvCreateIncidenceSubtitle, @NonNull TextView tvCreateIncidenceTitle) {
    this.rootView = rootView;
    this.btnCreateIncidence = btnCreateIncidence;
    this.etCreateIncidenceBody = etCreateIncidenceBody;
    this.tvCreateIncidenceSubtitle = tvCreateIncidenceSubtitle;
    this.tvCreateIncidenceTitle = tvCreateIncidenceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateIncidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateIncidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the caller's flag alone decides attachment, via the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_create_incidence, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateIncidenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup writes id first, so the labelled break leaves it at the failing view's id.
      id = com.eltetix.app.R.id.btnCreateIncidence;
      Button btnCreateIncidence = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateIncidence == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.etCreateIncidenceBody;
      EditText etCreateIncidenceBody = ViewBindings.findChildViewById(rootView, id);
      if (etCreateIncidenceBody == null) {
        break missingId;
      }

      id = R.id.tvCreateIncidenceSubtitle;
      TextView tvCreateIncidenceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateIncidenceSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCreateIncidenceTitle;
      TextView tvCreateIncidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateIncidenceTitle == null) {
        break missingId;
      }

      // Only reached once all four views are non-null; any other root type makes this cast throw.
      return new FragmentCreateIncidenceBinding((ConstraintLayout) rootView, btnCreateIncidence,
          etCreateIncidenceBody, tvCreateIncidenceSubtitle, tvCreateIncidenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
