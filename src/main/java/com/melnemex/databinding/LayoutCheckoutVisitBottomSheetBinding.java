/*
 * Binds the checkout-visit summary bottom sheet, whose root is a MaxHeightLinearLayout. It exposes
 * a close button, a fragment container, cost and subtotal texts with their labels, a title and
 * four plain Views. The inflate overloads create the tree and defer to bind, which resolves
 * thirteen children one by one and returns the binding only when all are found. The first failed
 * lookup aborts bind with a NullPointerException carrying that view's resource name, so every
 * public field of a built binding is non-null.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.MaxHeightLinearLayout;

public final class LayoutCheckoutVisitBottomSheetBinding implements ViewBinding {
  @NonNull
  private final MaxHeightLinearLayout rootView;

  /**
   * Only the container reference is held; nothing in this class adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView fragmentTaxesDetail;

  @NonNull
  public final ImageButton ibSummaryClose;

  /**
   * Same object as the root returned by getRoot; bind casts it rather than looking it up.
   */
  @NonNull
  public final MaxHeightLinearLayout llCheckoutVisitSummaryBottomSheet;

  @NonNull
  public final TextView tvDeliveryCost;

  @NonNull
  public final TextView tvDeliveryCostLabel;

  @NonNull
  public final TextView tvMinimumCost;

  @NonNull
  public final TextView tvMinimumCostLabel;

  @NonNull
  public final TextView tvProductsSubtotal;

  @NonNull
  public final TextView tvProductsSubtotalLabel;

  @NonNull
  public final TextView tvSummaryTitle;

  /**
   * This field and the three after it are typed as plain View, so bind accepts any view class that
   * carries each id.
   */
  @NonNull
  public final View viewBottomSummaryProductListShadow;

  @NonNull
  public final View viewDraggableIndicator;

  @NonNull
  public final View viewSummarySeparator;

  @NonNull
  public final View viewSummarySeparatorTaxes;

  private LayoutCheckoutVisitBottomSheetBinding(@NonNull MaxHeightLinearLayout rootView,
      @NonNull FragmentContainerView fragmentTaxesDetail, @NonNull ImageButton ibSummaryClose,
      @NonNull MaxHeightLinearLayout llCheckoutVisitSummaryBottomSheet,
      @NonNull TextView tvDeliveryCost, @NonNull TextView tvDeliveryCostLabel,
      @NonNull TextView tvMinimumCost, @NonNull TextView tvMinimumCostLabel,
      @NonNull TextView tvProductsSubtotal, @NonNull TextView tvProductsSubtotalLabel,
      @NonNull TextView tvSummaryTitle, @NonNull View viewBottomSummaryProductListShadow,
      @NonNull View viewDraggableIndicator, @NonNull View viewSummarySeparator,
      @NonNull View viewSummarySeparatorTaxes) {
    this.rootView = rootView;
    this.fragmentTaxesDetail = fragmentTaxesDetail;
    this.ibSummaryClose = ibSummaryClose;
    this.llCheckoutVisitSummaryBottomSheet = llCheckoutVisitSummaryBottomSheet;
    this.tvDeliveryCost = tvDeliveryCost;
    this.tvDeliveryCostLabel = tvDeliveryCostLabel;
    this.tvMinimumCost = tvMinimumCost;
    this.tvMinimumCostLabel = tvMinimumCostLabel;
    this.tvProductsSubtotal = tvProductsSubtotal;
    this.tvProductsSubtotalLabel = tvProductsSubtotalLabel;
    this.tvSummaryTitle = tvSummaryTitle;
    this.viewBottomSummaryProductListShadow = viewBottomSummaryProductListShadow;
    this.viewDraggableIndicator = viewDraggableIndicator;
    this.viewSummarySeparator = viewSummarySeparator;
    this.viewSummarySeparatorTaxes = viewSummarySeparatorTaxes;
  }

  @Override
  @NonNull
  public MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutVisitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutVisitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the sheet's own root, not the parent; bind
    // depends on that, because it casts the view it receives to MaxHeightLinearLayout.
    View root = inflater.inflate(R.layout.layout_checkout_visit_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutVisitBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Ids here come from both com.eltetix.app.R and com.melnemex.R. Each constant must match the
      // id the layout assigns, or its lookup returns null and bind throws.
      id = com.eltetix.app.R.id.fragmentTaxesDetail;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // declared type. A view of another class under this id therefore throws ClassCastException
      // instead of taking the missing-id path.
      FragmentContainerView fragmentTaxesDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxesDetail == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ibSummaryClose;
      ImageButton ibSummaryClose = ViewBindings.findChildViewById(rootView, id);
      if (ibSummaryClose == null) {
        break missingId;
      }

      // Taken from the root by cast and placed mid-sequence to follow field order; it performs no
      // lookup and cannot trigger the missing-id path.
      MaxHeightLinearLayout llCheckoutVisitSummaryBottomSheet = (MaxHeightLinearLayout) rootView;

      id = com.eltetix.app.R.id.tvDeliveryCost;
      TextView tvDeliveryCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCost == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvDeliveryCostLabel;
      TextView tvDeliveryCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCostLabel == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvMinimumCost;
      TextView tvMinimumCost = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumCost == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvMinimumCostLabel;
      TextView tvMinimumCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumCostLabel == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvProductsSubtotal;
      TextView tvProductsSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsSubtotal == null) {
        break missingId;
      }

      // tvProductsSubtotalLabel through viewSummarySeparator read their constants from the
      // imported R, and the last lookup goes back to the other R. If a view's id moves between
      // resource sets, the matching constant here has to change with it.
      id = R.id.tvProductsSubtotalLabel;
      TextView tvProductsSubtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsSubtotalLabel == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomSummaryProductListShadow;
      View viewBottomSummaryProductListShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomSummaryProductListShadow == null) {
        break missingId;
      }

      id = R.id.viewDraggableIndicator;
      View viewDraggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewDraggableIndicator == null) {
        break missingId;
      }

      id = R.id.viewSummarySeparator;
      View viewSummarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSummarySeparator == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.viewSummarySeparatorTaxes;
      View viewSummarySeparatorTaxes = ViewBindings.findChildViewById(rootView, id);
      if (viewSummarySeparatorTaxes == null) {
        break missingId;
      }

      // Argument order must match the private constructor, which assigns each parameter to its
      // same-named field. Swapping two TextViews here would still compile but bind the wrong
      // views.
      return new LayoutCheckoutVisitBottomSheetBinding((MaxHeightLinearLayout) rootView,
          fragmentTaxesDetail, ibSummaryClose, llCheckoutVisitSummaryBottomSheet, tvDeliveryCost,
          tvDeliveryCostLabel, tvMinimumCost, tvMinimumCostLabel, tvProductsSubtotal,
          tvProductsSubtotalLabel, tvSummaryTitle, viewBottomSummaryProductListShadow,
          viewDraggableIndicator, viewSummarySeparator, viewSummarySeparatorTaxes);
    }
    // Example: if every view up to tvSummaryTitle exists but viewBottomSummaryProductListShadow
    // does not, id holds that constant when the block exits. getResourceName then turns it into
    // package:id/viewBottomSummaryProductListShadow for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
