/*
 * Wraps a class row's root and six child views in final fields set once by the private
 * constructor. The inflate overloads create the row from its layout and pass the root to bind.
 * bind looks up each child by id, in the order the constructor takes them, and throws as soon as
 * one is not found. A list adapter would typically inflate one binding per row and keep it with
 * the row's view.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.fit.R;

/**
 * Binds item_class: one class row with its time, name, monitor, duration, free spots and action.
 */
public final class ItemClassBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so constraint-specific calls need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFreeSpots;

  @NonNull
  public final TextView tvMonitor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemClassBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn, @NonNull TextView tvDuration, @NonNull TextView tvFreeSpots, @NonNull TextView tvMonitor, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btn = btn;
    this.tvDuration = tvDuration;
    this.tvFreeSpots = tvFreeSpots;
    this.tvMonitor = tvMonitor;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the row root's layout_ attributes yield no LayoutParams; a RecyclerView
    // row usually uses the three-argument form with its parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_class, parent, false);
    if (attachToParent) {
      // The row is added before binding, so a failed bind leaves it inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Each break exits with id still holding the lookup that failed. If tvMonitor is missing, btn,
    // tvDuration and tvFreeSpots have already been found, and id is R.id.tvMonitor when the block
    // is left.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFreeSpots;
      TextView tvFreeSpots = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSpots == null) {
        break missingId;
      }

      id = R.id.tvMonitor;
      TextView tvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitor == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemClassBinding((ConstraintLayout) rootView, btn, tvDuration, tvFreeSpots, tvMonitor, tvName, tvTime);
    }
    // The lookup runs only on failure and turns the numeric id back into its resource name, ending
    // in id/tvMonitor in that example.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first absent view, even when others are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
