/*
 * Wraps the view tree inflated from R.layout.activity_fit_congrats in typed final fields. inflate
 * builds the tree without attaching it, optionally adds it to a parent, and then passes the root
 * to bind. bind checks eight required views in a fixed order, wraps the included progress bar in
 * its own binding, and constructs the object only when every view is present. Otherwise it throws
 * a NullPointerException that names the first missing id.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.ds.atom.card.Card;
import com.melnemex.core.resources.databinding.ProgressBarBinding;
import com.melnemex.core.resources.ui.customview.TitleBodyImage;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.fit.R;

public final class ActivityFitCongratsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Card cardViewConfirmClassAttendance;

  @NonNull
  public final ImageView ivConfirmClassAttendanceImage;

  /**
   * Holds a nested binding: bind looks up the included view with id pb and wraps it with
   * ProgressBarBinding.bind.
   */
  @NonNull
  public final ProgressBarBinding pb;

  @NonNull
  public final Toolbar tb;

  /**
   * In this layout tbi is a TitleBodyImage custom view found directly by id, not a container.
   */
  @NonNull
  public final TitleBodyImage tbi;

  @NonNull
  public final TextView tvConfirmClassAttendanceBody;

  @NonNull
  public final TextView tvConfirmClassAttendanceTitle;

  private ActivityFitCongratsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnPrimary,
      @NonNull Card cardViewConfirmClassAttendance,
      @NonNull ImageView ivConfirmClassAttendanceImage, @NonNull ProgressBarBinding pb,
      @NonNull Toolbar tb, @NonNull TitleBodyImage tbi,
      @NonNull TextView tvConfirmClassAttendanceBody,
      @NonNull TextView tvConfirmClassAttendanceTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.cardViewConfirmClassAttendance = cardViewConfirmClassAttendance;
    this.ivConfirmClassAttendanceImage = ivConfirmClassAttendanceImage;
    this.pb = pb;
    this.tb = tb;
    this.tbi = tbi;
    this.tvConfirmClassAttendanceBody = tvConfirmClassAttendanceBody;
    this.tvConfirmClassAttendanceTitle = tvConfirmClassAttendanceTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; with true the inflater would return
    // parent, which bind cannot use as the root.
    View root = inflater.inflate(R.layout.activity_fit_congrats, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitCongratsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is missing.
    int id;
    // The lookups run in declaration order, and id is updated before each one, so after a break
    // the exception names the first missing view even if later views are also absent.
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmClassAttendance;
      Card cardViewConfirmClassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmClassAttendance == null) {
        break missingId;
      }

      id = R.id.ivConfirmClassAttendanceImage;
      ImageView ivConfirmClassAttendanceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmClassAttendanceImage == null) {
        break missingId;
      }

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      // The plain View found for pb is wrapped here, because the field stores the included
      // layout's binding rather than the view.
      ProgressBarBinding binding_pb = ProgressBarBinding.bind(pb);

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tbi;
      TitleBodyImage tbi = ViewBindings.findChildViewById(rootView, id);
      if (tbi == null) {
        break missingId;
      }

      id = R.id.tvConfirmClassAttendanceBody;
      TextView tvConfirmClassAttendanceBody = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmClassAttendanceBody == null) {
        break missingId;
      }

      id = R.id.tvConfirmClassAttendanceTitle;
      TextView tvConfirmClassAttendanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmClassAttendanceTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a layout whose root is another type fails here with
      // ClassCastException even when every child view exists.
      return new ActivityFitCongratsBinding((CoordinatorLayout) rootView, btnPrimary,
          cardViewConfirmClassAttendance, ivConfirmClassAttendanceImage, binding_pb, tb, tbi,
          tvConfirmClassAttendanceBody, tvConfirmClassAttendanceTitle);
    }
    // getResourceName turns the integer id into its full resource name, so the message reads as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
