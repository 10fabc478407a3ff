/*
 * Binds the fragment_turn_scheduled layout: a ConstraintLayout root with a TabLayout, a
 * ViewPager2, a confirm button with its caption, and a loading image. bind resolves these five
 * views by ID in a fixed order. It either returns a populated instance or throws an error naming
 * the first absent view. The binding only holds references, and nothing in it links the tabs to
 * the pager.
 */
package com.melnemex.feature.turnscheduled.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melnemex.feature.turnscheduled.R;

public final class FragmentTurnScheduledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmTurn;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvConfirmTurn;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Only bind calls this constructor, after every argument has been found non-null.
   */
  private FragmentTurnScheduledBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirmTurn, @NonNull ImageView ivLoading, @NonNull TabLayout tl,
      @NonNull TextView tvConfirmTurn, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.btnConfirmTurn = btnConfirmTurn;
    this.ivLoading = ivLoading;
    this.tl = tl;
    this.tvConfirmTurn = tvConfirmTurn;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_turn_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnScheduledBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // The lookup order sets which ID the error names: btnConfirmTurn is checked first and vp last.
    // So with several views missing, the message names the earliest one in this sequence.
    missingId: {
      id = R.id.btnConfirmTurn;
      Button btnConfirmTurn = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTurn == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tvConfirmTurn;
      TextView tvConfirmTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTurn == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentTurnScheduledBinding((ConstraintLayout) rootView, btnConfirmTurn,
          ivLoading, tl, tvConfirmTurn, vp);
    }
    // id holds the first failed lookup, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
