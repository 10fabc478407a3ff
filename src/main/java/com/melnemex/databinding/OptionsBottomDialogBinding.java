/*
 * Wraps the options bottom dialog layout: a LinearLayout root holding three LinearLayout rows and
 * two TextViews. inflate builds the tree from the layout resource and hands its root to bind. bind
 * resolves the five children by id in field order and returns the binding only when all of them
 * are present. Callers reach the views through the public final fields, which never change after
 * construction.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class OptionsBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnOptionDelete;

  @NonNull
  public final LinearLayout btnOptionPreference;

  @NonNull
  public final LinearLayout btnOptionRecharge;

  @NonNull
  public final TextView cvcCard;

  @NonNull
  public final TextView nameCard;

  private OptionsBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnOptionDelete, @NonNull LinearLayout btnOptionPreference,
      @NonNull LinearLayout btnOptionRecharge, @NonNull TextView cvcCard,
      @NonNull TextView nameCard) {
    this.rootView = rootView;
    this.btnOptionDelete = btnOptionDelete;
    this.btnOptionPreference = btnOptionPreference;
    this.btnOptionRecharge = btnOptionRecharge;
    this.cvcCard = cvcCard;
    this.nameCard = nameCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent: the root is neither attached nor given
    // layout params from a parent, so its own layout width and height attributes are not applied
    // until a parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here; parent only shapes the layout params. Attaching
    // is done with addView instead, so the value passed on is the inflated LinearLayout and not
    // parent, which the cast in bind needs.
    View root = inflater.inflate(R.layout.options_bottom_dialog, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsBottomDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups stop at the first miss. For example, with btnOptionRecharge absent,
      // btnOptionDelete and btnOptionPreference are found, then the break skips cvcCard and
      // nameCard.
      id = com.eltetix.app.R.id.btnOptionDelete;
      LinearLayout btnOptionDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionDelete == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnOptionPreference;
      LinearLayout btnOptionPreference = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionPreference == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnOptionRecharge;
      LinearLayout btnOptionRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionRecharge == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cvcCard;
      TextView cvcCard = ViewBindings.findChildViewById(rootView, id);
      if (cvcCard == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nameCard;
      TextView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails the cast with
      // ClassCastException.
      return new OptionsBottomDialogBinding((LinearLayout) rootView, btnOptionDelete,
          btnOptionPreference, btnOptionRecharge, cvcCard, nameCard);
    }
    // getResourceName turns the stored id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
