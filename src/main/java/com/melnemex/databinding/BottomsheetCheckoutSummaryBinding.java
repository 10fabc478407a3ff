/*
 * Binds the bottomsheet_checkout_summary layout, a LinearLayout root holding a header, a product
 * RecyclerView, a subtotal text and a footer with a proceed button, to typed final fields. inflate
 * creates the tree and passes its root to bind, which checks each child ID in order and throws on
 * the first one that is absent. The bottom-sheet container field is not looked up like the others:
 * it is the root view itself, so getRoot and llSummaryBottomSheet return the same object.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class BottomsheetCheckoutSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSummaryProceed;

  @NonNull
  public final FrameLayout cvSummaryFooter;

  @NonNull
  public final ImageButton ibSummaryClose;

  /**
   * Same instance as rootView. bind assigns it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout llSummaryBottomSheet;

  @NonNull
  public final LinearLayout llSummaryHeader;

  @NonNull
  public final RecyclerView rvSummaryProductList;

  @NonNull
  public final TextView tvSummarySubtotalPrice;

  @NonNull
  public final TextView tvSummaryTitle;

  /**
   * Typed as plain View, as is viewTopSummaryProductListShadow, so bind accepts any view class
   * under these IDs.
   */
  @NonNull
  public final View viewDraggableIndicator;

  @NonNull
  public final View viewTopSummaryProductListShadow;

  /**
   * Takes rootView and llSummaryBottomSheet as separate arguments, although bind passes the same
   * root for both.
   */
  private BottomsheetCheckoutSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSummaryProceed, @NonNull FrameLayout cvSummaryFooter,
      @NonNull ImageButton ibSummaryClose, @NonNull LinearLayout llSummaryBottomSheet,
      @NonNull LinearLayout llSummaryHeader, @NonNull RecyclerView rvSummaryProductList,
      @NonNull TextView tvSummarySubtotalPrice, @NonNull TextView tvSummaryTitle,
      @NonNull View viewDraggableIndicator, @NonNull View viewTopSummaryProductListShadow) {
    this.rootView = rootView;
    this.btnSummaryProceed = btnSummaryProceed;
    this.cvSummaryFooter = cvSummaryFooter;
    this.ibSummaryClose = ibSummaryClose;
    this.llSummaryBottomSheet = llSummaryBottomSheet;
    this.llSummaryHeader = llSummaryHeader;
    this.rvSummaryProductList = rvSummaryProductList;
    this.tvSummarySubtotalPrice = tvSummarySubtotalPrice;
    this.tvSummaryTitle = tvSummaryTitle;
    this.viewDraggableIndicator = viewDraggableIndicator;
    this.viewTopSummaryProductListShadow = viewTopSummaryProductListShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the root is added afterwards with addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.bottomsheet_checkout_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static BottomsheetCheckoutSummaryBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // Lookups run in field order. If two views are missing, the message names the earlier one in
    // this order, for example btnSummaryProceed rather than ibSummaryClose.
    missingId: {
      id = com.eltetix.app.R.id.btnSummaryProceed;
      Button btnSummaryProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnSummaryProceed == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cvSummaryFooter;
      FrameLayout cvSummaryFooter = ViewBindings.findChildViewById(rootView, id);
      if (cvSummaryFooter == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ibSummaryClose;
      ImageButton ibSummaryClose = ViewBindings.findChildViewById(rootView, id);
      if (ibSummaryClose == null) {
        break missingId;
      }

      // No ID check here, because the root is always present, so this step can never break out of
      // the block. It does throw ClassCastException at once if the root is not a LinearLayout.
      LinearLayout llSummaryBottomSheet = (LinearLayout) rootView;

      // This ID and a few below come from com.melnemex.R, while the rest come from
      // com.eltetix.app.R. Either way, the numeric value must match an ID present in the inflated
      // layout.
      id = R.id.llSummaryHeader;
      LinearLayout llSummaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryHeader == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.rvSummaryProductList;
      RecyclerView rvSummaryProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvSummaryProductList == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvSummarySubtotalPrice;
      TextView tvSummarySubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarySubtotalPrice == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.viewDraggableIndicator;
      View viewDraggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewDraggableIndicator == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.viewTopSummaryProductListShadow;
      View viewTopSummaryProductListShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSummaryProductListShadow == null) {
        break missingId;
      }

      return new BottomsheetCheckoutSummaryBinding((LinearLayout) rootView, btnSummaryProceed,
          cvSummaryFooter, ibSummaryClose, llSummaryBottomSheet, llSummaryHeader, rvSummaryProductList,
          tvSummarySubtotalPrice, tvSummaryTitle, viewDraggableIndicator,
          viewTopSummaryProductListShadow);
    }
    // id still holds the ID of the lookup that broke out, so the NullPointerException names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
