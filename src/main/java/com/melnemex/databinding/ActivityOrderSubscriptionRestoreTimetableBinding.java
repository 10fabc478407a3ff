/*
 * Wraps the root and four child views of one inflated layout in a holder, so callers reach them
 * through typed final fields instead of repeated lookups. Both inflate methods build the view tree
 * and pass it to bind. bind can also be called on a tree inflated elsewhere; it resolves each
 * required child by ID and throws at once if any is absent. After construction the object keeps
 * the same view references for its whole lifetime.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.eltetix.ui.components.timetablePicker.VisitsDisplayComponent;

public final class ActivityOrderSubscriptionRestoreTimetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button orderTimetableSaveButton;

  @NonNull
  public final ConstraintLayout orderTimetablesContent;

  @NonNull
  public final VisitsDisplayComponent orderVisitsDisplayComponent;

  @NonNull
  public final Toolbar tb;

  private ActivityOrderSubscriptionRestoreTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button orderTimetableSaveButton, @NonNull ConstraintLayout orderTimetablesContent,
      @NonNull VisitsDisplayComponent orderVisitsDisplayComponent, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.orderTimetableSaveButton = orderTimetableSaveButton;
    this.orderTimetablesContent = orderTimetablesContent;
    this.orderVisitsDisplayComponent = orderVisitsDisplayComponent;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSubscriptionRestoreTimetableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSubscriptionRestoreTimetableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent forced to false, so the returned View is the
    // layout's own root rather than the parent, while a non-null parent still supplies layout
    // params. When attachToParent is true, parent must be non-null, because it is added here by
    // hand.
    View root = inflater.inflate(R.layout.activity_order_subscription_restore_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSubscriptionRestoreTimetableBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this labelled
    // block, so the code after it sees the ID of the first missing view in this check order.
    missingId: {
      id = com.eltetix.app.R.id.orderTimetableSaveButton;
      Button orderTimetableSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (orderTimetableSaveButton == null) {
        break missingId;
      }

      id = R.id.orderTimetablesContent;
      ConstraintLayout orderTimetablesContent = ViewBindings.findChildViewById(rootView, id);
      if (orderTimetablesContent == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.orderVisitsDisplayComponent;
      VisitsDisplayComponent orderVisitsDisplayComponent = ViewBindings.findChildViewById(rootView, id);
      if (orderVisitsDisplayComponent == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a tree whose root is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityOrderSubscriptionRestoreTimetableBinding((ConstraintLayout) rootView,
          orderTimetableSaveButton, orderTimetablesContent, orderVisitsDisplayComponent, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
