/*
 * Binds the address bottom-sheet layout, rooted at a LinearLayout, to four TextView references.
 * The inflate overloads inflate the layout and hand its root to bind. bind finds each text view by
 * ID and constructs the binding only when all four exist; otherwise it throws with the resource
 * name of the first missing one. The references are final, so one instance stays tied to the view
 * tree it was bound from.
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

public final class AddressBottomDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout once all four text views are
   * found, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheetAddressDeleteTextView;

  @NonNull
  public final TextView bottomSheetAddressEditTextView;

  @NonNull
  public final TextView bottomSheetAddressSetDefaultTextView;

  @NonNull
  public final TextView bottomSheetAddressTextView;

  /**
   * Private, reached only from bind with every reference already checked non-null.
   */
  private AddressBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheetAddressDeleteTextView,
      @NonNull TextView bottomSheetAddressEditTextView,
      @NonNull TextView bottomSheetAddressSetDefaultTextView,
      @NonNull TextView bottomSheetAddressTextView) {
    this.rootView = rootView;
    this.bottomSheetAddressDeleteTextView = bottomSheetAddressDeleteTextView;
    this.bottomSheetAddressEditTextView = bottomSheetAddressEditTextView;
    this.bottomSheetAddressSetDefaultTextView = bottomSheetAddressSetDefaultTextView;
    this.bottomSheetAddressTextView = bottomSheetAddressTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than parent. The parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.address_bottom_dialog, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressBottomDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Checked first, so it is the one reported if it and later views are all missing.
      id = com.eltetix.app.R.id.bottomSheetAddressDeleteTextView;
      TextView bottomSheetAddressDeleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddressDeleteTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.bottomSheetAddressEditTextView;
      TextView bottomSheetAddressEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddressEditTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.bottomSheetAddressSetDefaultTextView;
      TextView bottomSheetAddressSetDefaultTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddressSetDefaultTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.bottomSheetAddressTextView;
      TextView bottomSheetAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetAddressTextView == null) {
        break missingId;
      }

      // All four lookups succeeded at this point.
      return new AddressBottomDialogBinding((LinearLayout) rootView,
          bottomSheetAddressDeleteTextView, bottomSheetAddressEditTextView,
          bottomSheetAddressSetDefaultTextView, bottomSheetAddressTextView);
    }
    // The break left id at the failing lookup's ID, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
