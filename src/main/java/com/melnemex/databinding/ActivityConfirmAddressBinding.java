/*
 * Gives typed, non-null access to the nineteen child views of a layout whose root is a
 * CoordinatorLayout. Inflating through either inflate overload ends in bind, which finds each view
 * by id in a fixed order. If every view is found, bind passes them all to the private constructor.
 * At the first view it cannot find, bind throws an exception that names that view's id. Every
 * field is final and assigned once, so an instance shares no changing state. The layout must
 * therefore contain all nineteen ids, or no instance is created.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityConfirmAddressBinding implements ViewBinding {
  /**
   * Kept with its concrete type, so getRoot returns a CoordinatorLayout that callers can use
   * without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addressConfirmAccessButton;

  @NonNull
  public final Button addressConfirmAdjustLocalizationTextView;

  @NonNull
  public final TextView addressConfirmKindAddressTextView;

  @NonNull
  public final LinearLayout addressConfirmKindHomeAddressLayout;

  @NonNull
  public final LinearLayout addressConfirmKindOfficeAddressLayout;

  @NonNull
  public final LinearLayout addressConfirmKindOtherAddressLayout;

  @NonNull
  public final Button addressConfirmPreferToTakeMyselfButton;

  @NonNull
  public final ImageView ivHomeTag;

  @NonNull
  public final ImageView ivOfficeTag;

  @NonNull
  public final ImageView ivOtherTag;

  @NonNull
  public final ImageView mapFixedCenterMarker;

  @NonNull
  public final FrameLayout mapFragmentView;

  @NonNull
  public final CardView mcvBottomContent;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView textViewPreselectedAddress;

  @NonNull
  public final TextView tvHomeTag;

  @NonNull
  public final TextView tvOfficeTag;

  @NonNull
  public final TextView tvOtherTag;

  @NonNull
  public final TextView wellLocalizedInfoTextView;

  private ActivityConfirmAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addressConfirmAccessButton,
      @NonNull Button addressConfirmAdjustLocalizationTextView,
      @NonNull TextView addressConfirmKindAddressTextView,
      @NonNull LinearLayout addressConfirmKindHomeAddressLayout,
      @NonNull LinearLayout addressConfirmKindOfficeAddressLayout,
      @NonNull LinearLayout addressConfirmKindOtherAddressLayout,
      @NonNull Button addressConfirmPreferToTakeMyselfButton, @NonNull ImageView ivHomeTag,
      @NonNull ImageView ivOfficeTag, @NonNull ImageView ivOtherTag,
      @NonNull ImageView mapFixedCenterMarker, @NonNull FrameLayout mapFragmentView,
      @NonNull CardView mcvBottomContent, @NonNull Toolbar tb,
      @NonNull TextView textViewPreselectedAddress, @NonNull TextView tvHomeTag,
      @NonNull TextView tvOfficeTag, @NonNull TextView tvOtherTag,
      @NonNull TextView wellLocalizedInfoTextView) {
    this.rootView = rootView;
    this.addressConfirmAccessButton = addressConfirmAccessButton;
    this.addressConfirmAdjustLocalizationTextView = addressConfirmAdjustLocalizationTextView;
    this.addressConfirmKindAddressTextView = addressConfirmKindAddressTextView;
    this.addressConfirmKindHomeAddressLayout = addressConfirmKindHomeAddressLayout;
    this.addressConfirmKindOfficeAddressLayout = addressConfirmKindOfficeAddressLayout;
    this.addressConfirmKindOtherAddressLayout = addressConfirmKindOtherAddressLayout;
    this.addressConfirmPreferToTakeMyselfButton = addressConfirmPreferToTakeMyselfButton;
    this.ivHomeTag = ivHomeTag;
    this.ivOfficeTag = ivOfficeTag;
    this.ivOtherTag = ivOtherTag;
    this.mapFixedCenterMarker = mapFixedCenterMarker;
    this.mapFragmentView = mapFragmentView;
    this.mcvBottomContent = mcvBottomContent;
    this.tb = tb;
    this.textViewPreselectedAddress = textViewPreselectedAddress;
    this.tvHomeTag = tvHomeTag;
    this.tvOfficeTag = tvOfficeTag;
    this.tvOtherTag = tvOtherTag;
    this.wellLocalizedInfoTextView = wellLocalizedInfoTextView;
  }

  /**
   * Returns the root given to bind, the same view object each time it is called.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is detached and
   * has no parent LayoutParams.
   */
  @NonNull
  public static ActivityConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below, and only on request, so the
    // inflater never attaches the view on its own.
    View root = inflater.inflate(R.layout.activity_confirm_address, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that was already inflated. Lookups follow field order and stop at the first view
   * not found, so a layout missing several ids reports only the earliest one in this sequence.
   */
  @NonNull
  public static ActivityConfirmAddressBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A break from any null check jumps past the return to the exception code, leaving in id the
    // value of the lookup that failed.
    missingId: {
      id = com.eltetix.app.R.id.addressConfirmAccessButton;
      Button addressConfirmAccessButton = ViewBindings.findChildViewById(rootView, id);
      if (addressConfirmAccessButton == null) {
        break missingId;
      }

      // Example: if the first lookup succeeds but this one returns null, the block ends here. The
      // next seventeen lookups never run, and the exception names only this view's id.
      id = com.eltetix.app.R.id.addressConfirmAdjustLocalizationTextView;
      Button addressConfirmAdjustLocalizationTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressConfirmAdjustLocalizationTextView == null) {
        break missingId;
      }

      id = R.id.addressConfirmKindAddressTextView;
      TextView addressConfirmKindAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressConfirmKindAddressTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressConfirmKindHomeAddressLayout;
      LinearLayout addressConfirmKindHomeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressConfirmKindHomeAddressLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressConfirmKindOfficeAddressLayout;
      LinearLayout addressConfirmKindOfficeAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressConfirmKindOfficeAddressLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressConfirmKindOtherAddressLayout;
      LinearLayout addressConfirmKindOtherAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressConfirmKindOtherAddressLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressConfirmPreferToTakeMyselfButton;
      Button addressConfirmPreferToTakeMyselfButton = ViewBindings.findChildViewById(rootView, id);
      if (addressConfirmPreferToTakeMyselfButton == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivHomeTag;
      ImageView ivHomeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTag == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivOfficeTag;
      ImageView ivOfficeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficeTag == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivOtherTag;
      ImageView ivOtherTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherTag == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.mapFixedCenterMarker;
      ImageView mapFixedCenterMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapFixedCenterMarker == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.mapFragmentView;
      FrameLayout mapFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentView == null) {
        break missingId;
      }

      id = R.id.mcvBottomContent;
      CardView mcvBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (mcvBottomContent == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textViewPreselectedAddress;
      TextView textViewPreselectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreselectedAddress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvHomeTag;
      TextView tvHomeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTag == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvOfficeTag;
      TextView tvOfficeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeTag == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvOtherTag;
      TextView tvOtherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTag == null) {
        break missingId;
      }

      id = R.id.wellLocalizedInfoTextView;
      TextView wellLocalizedInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (wellLocalizedInfoTextView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws a ClassCastException if bind is given a root of
      // another type, even when all nineteen children are present.
      return new ActivityConfirmAddressBinding((CoordinatorLayout) rootView,
          addressConfirmAccessButton, addressConfirmAdjustLocalizationTextView,
          addressConfirmKindAddressTextView, addressConfirmKindHomeAddressLayout,
          addressConfirmKindOfficeAddressLayout, addressConfirmKindOtherAddressLayout,
          addressConfirmPreferToTakeMyselfButton, ivHomeTag, ivOfficeTag, ivOtherTag,
          mapFixedCenterMarker, mapFragmentView, mcvBottomContent, tb, textViewPreselectedAddress,
          tvHomeTag, tvOfficeTag, tvOtherTag, wellLocalizedInfoTextView);
    }
    // getResourceName gives the package-qualified name of the failed id, which is then added to
    // the message of the NullPointerException thrown to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
