/*
 * Binds the fragment_turn_detail layout and gives typed, non-null access to its two buttons, the
 * nested clTurn ConstraintLayout, two image buttons, five image views and seven text views.
 * Callers inflate it, or bind an existing tree, then work with these widgets directly and use
 * getRoot for the whole tree. bind resolves seventeen children in a fixed order and creates the
 * binding only when every one exists. The first absent id aborts with a NullPointerException
 * naming it.
 */
package com.melnemex.feature.turndetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.turndetail.R;

public final class FragmentTurnDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelTurn;

  @NonNull
  public final Button btnModifyTurn;

  /**
   * clTurn is a nested ConstraintLayout found by id. It is distinct from the root, which is also a
   * ConstraintLayout but is held privately and reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout clTurn;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibGo;

  @NonNull
  public final ImageView ivCurrentTurn;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final ImageView ivTurn;

  @NonNull
  public final ImageView ivTurnConfirmed;

  @NonNull
  public final TextView tvCurrentTurn;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProviderAddress;

  @NonNull
  public final TextView tvProviderName;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaitingTime;

  /**
   * There are seventeen positional parameters, many of the same type (five ImageViews, seven
   * TextViews), so a swapped argument compiles and binds the wrong widget. Keep this order and the
   * call in bind in step.
   */
  private FragmentTurnDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelTurn, @NonNull Button btnModifyTurn,
      @NonNull ConstraintLayout clTurn, @NonNull ImageButton ibClose, @NonNull ImageButton ibGo,
      @NonNull ImageView ivCurrentTurn, @NonNull ImageView ivLoading, @NonNull ImageView ivMarker,
      @NonNull ImageView ivTurn, @NonNull ImageView ivTurnConfirmed,
      @NonNull TextView tvCurrentTurn, @NonNull TextView tvNumber,
      @NonNull TextView tvProviderAddress, @NonNull TextView tvProviderName,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvWaitingTime) {
    this.rootView = rootView;
    this.btnCancelTurn = btnCancelTurn;
    this.btnModifyTurn = btnModifyTurn;
    this.clTurn = clTurn;
    this.ibClose = ibClose;
    this.ibGo = ibGo;
    this.ivCurrentTurn = ivCurrentTurn;
    this.ivLoading = ivLoading;
    this.ivMarker = ivMarker;
    this.ivTurn = ivTurn;
    this.ivTurnConfirmed = ivTurnConfirmed;
    this.tvCurrentTurn = tvCurrentTurn;
    this.tvNumber = tvNumber;
    this.tvProviderAddress = tvProviderAddress;
    this.tvProviderName = tvProviderName;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWaitingTime = tvWaitingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent supplies layout params and bind receives the
    // layout root itself. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_turn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup sets id first, so on break id names the view that was not found. For example, if
    // the first nine lookups succeed and ivTurnConfirmed is absent, the seven text-view lookups
    // never run and the message names ivTurnConfirmed.
    missingId: {
      id = R.id.btnCancelTurn;
      Button btnCancelTurn = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTurn == null) {
        break missingId;
      }

      id = R.id.btnModifyTurn;
      Button btnModifyTurn = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyTurn == null) {
        break missingId;
      }

      id = R.id.clTurn;
      // findChildViewById searches beneath rootView rather than matching rootView itself. This
      // lookup therefore finds the nested layout and not the root, even though both are
      // ConstraintLayouts.
      ConstraintLayout clTurn = ViewBindings.findChildViewById(rootView, id);
      if (clTurn == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ibGo;
      ImageButton ibGo = ViewBindings.findChildViewById(rootView, id);
      if (ibGo == null) {
        break missingId;
      }

      id = R.id.ivCurrentTurn;
      ImageView ivCurrentTurn = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentTurn == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivMarker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.ivTurn;
      ImageView ivTurn = ViewBindings.findChildViewById(rootView, id);
      if (ivTurn == null) {
        break missingId;
      }

      id = R.id.ivTurnConfirmed;
      ImageView ivTurnConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnConfirmed == null) {
        break missingId;
      }

      id = R.id.tvCurrentTurn;
      // The result is cast to the local's type. A view with one of these ids but another class
      // throws ClassCastException rather than reaching the null check.
      TextView tvCurrentTurn = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTurn == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvProviderAddress;
      TextView tvProviderAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderAddress == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWaitingTime;
      TextView tvWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentTurnDetailBinding((ConstraintLayout) rootView, btnCancelTurn, btnModifyTurn,
          clTurn, ibClose, ibGo, ivCurrentTurn, ivLoading, ivMarker, ivTurn, ivTurnConfirmed,
          tvCurrentTurn, tvNumber, tvProviderAddress, tvProviderName, tvSubtitle, tvTitle,
          tvWaitingTime);
    }
    // getResourceName gives the id as package:type/entry so the message identifies the view by its
    // layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
