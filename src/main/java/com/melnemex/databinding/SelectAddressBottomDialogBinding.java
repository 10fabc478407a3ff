/*
 * Binds the select_address_bottom_dialog layout, whose root is a LinearLayout. Its fields are a
 * button, a nested LinearLayout for options, a RecyclerView and a title text view. inflate builds
 * the tree and calls bind, which looks up each id in turn. bind stops at the first view that is
 * absent and reports it by name in a NullPointerException. An instance exists only when all four
 * views were found, so every field can be used as soon as binding returns. How the list and the
 * options get filled is left to the code that holds the binding.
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

public final class SelectAddressBottomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button selectAddressBottomDialogAddAddressTextView;

  @NonNull
  public final LinearLayout selectAddressBottomDialogLogisticModeOptionsLayout;

  /**
   * This only exposes the list view. An adapter and layout manager must still be set elsewhere
   * before it shows items.
   */
  @NonNull
  public final RecyclerView selectAddressBottomDialogRecyclerView;

  @NonNull
  public final TextView selectAddressBottomDialogTitleTextView;

  private SelectAddressBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button selectAddressBottomDialogAddAddressTextView,
      @NonNull LinearLayout selectAddressBottomDialogLogisticModeOptionsLayout,
      @NonNull RecyclerView selectAddressBottomDialogRecyclerView,
      @NonNull TextView selectAddressBottomDialogTitleTextView) {
    this.rootView = rootView;
    this.selectAddressBottomDialogAddAddressTextView = selectAddressBottomDialogAddAddressTextView;
    this.selectAddressBottomDialogLogisticModeOptionsLayout = selectAddressBottomDialogLogisticModeOptionsLayout;
    this.selectAddressBottomDialogRecyclerView = selectAddressBottomDialogRecyclerView;
    this.selectAddressBottomDialogTitleTextView = selectAddressBottomDialogTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAddressBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAddressBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params and does not attach. Attaching is a separate,
    // optional step, and it calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.select_address_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddressBottomDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // The checks run in declaration order and the first failure wins. If the RecyclerView and the
    // title are both missing, id holds the RecyclerView id when control leaves the block.
    missingId: {
      id = com.eltetix.app.R.id.selectAddressBottomDialogAddAddressTextView;
      Button selectAddressBottomDialogAddAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressBottomDialogAddAddressTextView == null) {
        break missingId;
      }

      id = R.id.selectAddressBottomDialogLogisticModeOptionsLayout;
      // The result is typed by this assignment, so a view of another type with this id throws
      // ClassCastException instead of yielding null.
      LinearLayout selectAddressBottomDialogLogisticModeOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressBottomDialogLogisticModeOptionsLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.selectAddressBottomDialogRecyclerView;
      RecyclerView selectAddressBottomDialogRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressBottomDialogRecyclerView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.selectAddressBottomDialogTitleTextView;
      TextView selectAddressBottomDialogTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectAddressBottomDialogTitleTextView == null) {
        break missingId;
      }

      // All four lookups passed, so the constructor receives only non-null views. The root must
      // still be a LinearLayout for this cast.
      return new SelectAddressBottomDialogBinding((LinearLayout) rootView,
          selectAddressBottomDialogAddAddressTextView,
          selectAddressBottomDialogLogisticModeOptionsLayout, selectAddressBottomDialogRecyclerView,
          selectAddressBottomDialogTitleTextView);
    }
    // The failing id is turned into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
