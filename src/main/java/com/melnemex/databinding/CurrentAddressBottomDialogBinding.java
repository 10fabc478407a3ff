/*
 * Gives typed access to the current_address_bottom_dialog layout: its title, an address
 * RecyclerView, four buttons and two option containers. The inflate overloads build the tree and
 * pass its root to bind. bind resolves the eight required children one by one and aborts at the
 * first one missing. The returned holder keeps a LinearLayout root for getRoot, and callers toggle
 * or populate the child views through the public fields.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Immutable after construction: every view reference is captured once by bind and never
 * reassigned.
 */
public final class CurrentAddressBottomDialogBinding implements ViewBinding {
  /**
   * The LinearLayout type matches the cast in bind, so getRoot can return the concrete layout type
   * instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a Button, whatever its name suggests, so click and text APIs apply directly without a
   * cast.
   */
  @NonNull
  public final Button currentAddressBottomDialogAddAddressTextView;

  @NonNull
  public final Button currentAddressBottomDialogChangeForPickupTextView;

  @NonNull
  public final Button currentAddressBottomDialogChangeProviderTextView;

  /**
   * The two option containers are plain LinearLayouts; callers can show or hide a whole group of
   * options through these single references.
   */
  @NonNull
  public final LinearLayout currentAddressBottomDialogLocalModeOptionsLayout;

  @NonNull
  public final LinearLayout currentAddressBottomDialogLogisticModeOptionsLayout;

  @NonNull
  public final Button currentAddressBottomDialogPreferToTakeMyselfButton;

  /**
   * Only the view is bound here; any adapter or layout manager has to be attached by the caller
   * after bind returns.
   */
  @NonNull
  public final RecyclerView currentAddressBottomDialogRecyclerView;

  @NonNull
  public final TextView currentAddressBottomDialogTitleTextView;

  /**
   * Private, so instances come only from bind, after all eight lookups have produced non-null
   * views.
   */
  private CurrentAddressBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button currentAddressBottomDialogAddAddressTextView,
      @NonNull Button currentAddressBottomDialogChangeForPickupTextView,
      @NonNull Button currentAddressBottomDialogChangeProviderTextView,
      @NonNull LinearLayout currentAddressBottomDialogLocalModeOptionsLayout,
      @NonNull LinearLayout currentAddressBottomDialogLogisticModeOptionsLayout,
      @NonNull Button currentAddressBottomDialogPreferToTakeMyselfButton,
      @NonNull RecyclerView currentAddressBottomDialogRecyclerView,
      @NonNull TextView currentAddressBottomDialogTitleTextView) {
    this.rootView = rootView;
    this.currentAddressBottomDialogAddAddressTextView = currentAddressBottomDialogAddAddressTextView;
    this.currentAddressBottomDialogChangeForPickupTextView = currentAddressBottomDialogChangeForPickupTextView;
    this.currentAddressBottomDialogChangeProviderTextView = currentAddressBottomDialogChangeProviderTextView;
    this.currentAddressBottomDialogLocalModeOptionsLayout = currentAddressBottomDialogLocalModeOptionsLayout;
    this.currentAddressBottomDialogLogisticModeOptionsLayout = currentAddressBottomDialogLogisticModeOptionsLayout;
    this.currentAddressBottomDialogPreferToTakeMyselfButton = currentAddressBottomDialogPreferToTakeMyselfButton;
    this.currentAddressBottomDialogRecyclerView = currentAddressBottomDialogRecyclerView;
    this.currentAddressBottomDialogTitleTextView = currentAddressBottomDialogTitleTextView;
  }

  /**
   * Returns the same root that bind received, so it can be handed to a dialog or parent as its
   * content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static CurrentAddressBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the addView call fails, so callers that attach
   * must supply a parent.
   */
  @NonNull
  public static CurrentAddressBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned View is always the layout's root and never
    // the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.current_address_bottom_dialog, parent, false);
    // Attachment is done by hand after inflation, so the root ends up as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; it must be a LinearLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static CurrentAddressBottomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call and falling through
    // to the exception below.
    missingId: {
      // Lookups run in declaration order, and id always holds the one in progress. If the
      // RecyclerView, the seventh of eight, is absent, the title lookup never runs and the error
      // names the RecyclerView.
      id = com.eltetix.app.R.id.currentAddressBottomDialogAddAddressTextView;
      Button currentAddressBottomDialogAddAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressBottomDialogAddAddressTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.currentAddressBottomDialogChangeForPickupTextView;
      Button currentAddressBottomDialogChangeForPickupTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressBottomDialogChangeForPickupTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.currentAddressBottomDialogChangeProviderTextView;
      Button currentAddressBottomDialogChangeProviderTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressBottomDialogChangeProviderTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.currentAddressBottomDialogLocalModeOptionsLayout;
      LinearLayout currentAddressBottomDialogLocalModeOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressBottomDialogLocalModeOptionsLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.currentAddressBottomDialogLogisticModeOptionsLayout;
      LinearLayout currentAddressBottomDialogLogisticModeOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressBottomDialogLogisticModeOptionsLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.currentAddressBottomDialogPreferToTakeMyselfButton;
      Button currentAddressBottomDialogPreferToTakeMyselfButton = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressBottomDialogPreferToTakeMyselfButton == null) {
        break missingId;
      }

      // A missing list view stops binding like any other missing child; no view here is optional.
      id = com.eltetix.app.R.id.currentAddressBottomDialogRecyclerView;
      RecyclerView currentAddressBottomDialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressBottomDialogRecyclerView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.currentAddressBottomDialogTitleTextView;
      TextView currentAddressBottomDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentAddressBottomDialogTitleTextView == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root is cast to LinearLayout here.
      return new CurrentAddressBottomDialogBinding((LinearLayout) rootView,
          currentAddressBottomDialogAddAddressTextView,
          currentAddressBottomDialogChangeForPickupTextView,
          currentAddressBottomDialogChangeProviderTextView,
          currentAddressBottomDialogLocalModeOptionsLayout,
          currentAddressBottomDialogLogisticModeOptionsLayout,
          currentAddressBottomDialogPreferToTakeMyselfButton,
          currentAddressBottomDialogRecyclerView, currentAddressBottomDialogTitleTextView);
    }
    // The numeric id is converted to its full resource name so the failure points to a specific
    // view; an id unknown to these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a mismatched layout immediately, rather than handing the caller a holder with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
