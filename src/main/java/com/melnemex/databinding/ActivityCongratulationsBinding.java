/*
 * Exposes the views of the activity_congratulations layout: two buttons and two text views under a
 * CoordinatorLayout root. inflate creates the tree and passes its root to bind, which finds each
 * child by id and builds the instance. If any child is absent, bind stops with a
 * NullPointerException whose message carries that view's resource name.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ActivityCongratulationsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the caller typically sets it as the screen's
   * content.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCongratulationsGotoMyOrders;

  @NonNull
  public final Button btnCongratulationsGotoOtherServices;

  @NonNull
  public final TextView tvCongratulationsFirstText;

  @NonNull
  public final TextView tvCongratulationsSecondText;

  /**
   * Reached only from bind, after all four lookups have succeeded, so no field here is ever null.
   */
  private ActivityCongratulationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCongratulationsGotoMyOrders,
      @NonNull Button btnCongratulationsGotoOtherServices,
      @NonNull TextView tvCongratulationsFirstText,
      @NonNull TextView tvCongratulationsSecondText) {
    this.rootView = rootView;
    this.btnCongratulationsGotoMyOrders = btnCongratulationsGotoMyOrders;
    this.btnCongratulationsGotoOtherServices = btnCongratulationsGotoOtherServices;
    this.tvCongratulationsFirstText = tvCongratulationsFirstText;
    this.tvCongratulationsSecondText = tvCongratulationsSecondText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes layout params; adding the view is
    // done explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_congratulations, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCongratulationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The four lookups run in order and the first absent view breaks out. Example: if
    // tvCongratulationsFirstText is absent, the two buttons are found, id holds its constant, and
    // the throw below reports that name.
    missingId: {
      id = com.eltetix.app.R.id.btnCongratulationsGotoMyOrders;
      Button btnCongratulationsGotoMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnCongratulationsGotoMyOrders == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnCongratulationsGotoOtherServices;
      Button btnCongratulationsGotoOtherServices = ViewBindings.findChildViewById(rootView, id);
      if (btnCongratulationsGotoOtherServices == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvCongratulationsFirstText;
      TextView tvCongratulationsFirstText = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationsFirstText == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvCongratulationsSecondText;
      TextView tvCongratulationsSecondText = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulationsSecondText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind receives a root that is not a
      // CoordinatorLayout.
      return new ActivityCongratulationsBinding((CoordinatorLayout) rootView,
          btnCongratulationsGotoMyOrders, btnCongratulationsGotoOtherServices,
          tvCongratulationsFirstText, tvCongratulationsSecondText);
    }
    // Runs only after a break. The numeric id is converted to a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
