/*
 * Holds typed references to the FrameLayout root and the 18 child views of
 * R.layout.fragment_subscription_detail. The inflate overloads load that layout and pass it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind walks the child ids one by one and
 * stops at the first one not found, throwing with its resource name. Only when every lookup
 * succeeds does it call the private constructor. Fields are final and set once, so a binding
 * always points at the tree it was built from.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.dsm.banner.Banner;

/**
 * The instance keeps no state besides these references; if the layout is inflated again, a new
 * binding from bind or inflate is needed to reach the new views.
 */
public final class FragmentSubscriptionDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerOnlyDelivery;

  @NonNull
  public final Button btnSubscriptionDetailErrorRetry;

  @NonNull
  public final Button btnSubscriptionPlanHire;

  @NonNull
  public final ImageView ivSubscriptionDeliveryIcon;

  @NonNull
  public final ImageView ivSubscriptionDetailLoading;

  @NonNull
  public final ImageView ivSubscriptionProductIcon;

  @NonNull
  public final LinearLayout llSubscriptionDetailErrorContainer;

  /**
   * Returned bare: neither bind nor the constructor sets an adapter or layout manager, so the
   * caller must do so before the list shows items.
   */
  @NonNull
  public final RecyclerView rvSubscriptionPlanSpecialPricesList;

  @NonNull
  public final ScrollView svSubscriptionDetailContainer;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvSubscriptionDeliveryLabel;

  @NonNull
  public final TextView tvSubscriptionDetailErrorMessage;

  @NonNull
  public final TextView tvSubscriptionPlanDescription;

  @NonNull
  public final TextView tvSubscriptionPlanFaqs;

  @NonNull
  public final TextView tvSubscriptionPlanName;

  @NonNull
  public final TextView tvSubscriptionPlanPrice;

  @NonNull
  public final TextView tvSubscriptionPlanSubtitle;

  @NonNull
  public final TextView tvSubscriptionProductsNames;

  /**
   * Argument order matches the field order, and bind passes its locals in that same order. Several
   * parameters share a type (nine TextViews, three ImageViews, two Buttons), so swapping two of
   * them still compiles.
   */
  private FragmentSubscriptionDetailBinding(@NonNull FrameLayout rootView,
      @NonNull Banner bannerOnlyDelivery, @NonNull Button btnSubscriptionDetailErrorRetry,
      @NonNull Button btnSubscriptionPlanHire, @NonNull ImageView ivSubscriptionDeliveryIcon,
      @NonNull ImageView ivSubscriptionDetailLoading, @NonNull ImageView ivSubscriptionProductIcon,
      @NonNull LinearLayout llSubscriptionDetailErrorContainer,
      @NonNull RecyclerView rvSubscriptionPlanSpecialPricesList,
      @NonNull ScrollView svSubscriptionDetailContainer, @NonNull TextView tvLegal,
      @NonNull TextView tvSubscriptionDeliveryLabel,
      @NonNull TextView tvSubscriptionDetailErrorMessage,
      @NonNull TextView tvSubscriptionPlanDescription, @NonNull TextView tvSubscriptionPlanFaqs,
      @NonNull TextView tvSubscriptionPlanName, @NonNull TextView tvSubscriptionPlanPrice,
      @NonNull TextView tvSubscriptionPlanSubtitle, @NonNull TextView tvSubscriptionProductsNames) {
    this.rootView = rootView;
    this.bannerOnlyDelivery = bannerOnlyDelivery;
    this.btnSubscriptionDetailErrorRetry = btnSubscriptionDetailErrorRetry;
    this.btnSubscriptionPlanHire = btnSubscriptionPlanHire;
    this.ivSubscriptionDeliveryIcon = ivSubscriptionDeliveryIcon;
    this.ivSubscriptionDetailLoading = ivSubscriptionDetailLoading;
    this.ivSubscriptionProductIcon = ivSubscriptionProductIcon;
    this.llSubscriptionDetailErrorContainer = llSubscriptionDetailErrorContainer;
    this.rvSubscriptionPlanSpecialPricesList = rvSubscriptionPlanSpecialPricesList;
    this.svSubscriptionDetailContainer = svSubscriptionDetailContainer;
    this.tvLegal = tvLegal;
    this.tvSubscriptionDeliveryLabel = tvSubscriptionDeliveryLabel;
    this.tvSubscriptionDetailErrorMessage = tvSubscriptionDetailErrorMessage;
    this.tvSubscriptionPlanDescription = tvSubscriptionPlanDescription;
    this.tvSubscriptionPlanFaqs = tvSubscriptionPlanFaqs;
    this.tvSubscriptionPlanName = tvSubscriptionPlanName;
    this.tvSubscriptionPlanPrice = tvSubscriptionPlanPrice;
    this.tvSubscriptionPlanSubtitle = tvSubscriptionPlanSubtitle;
    this.tvSubscriptionProductsNames = tvSubscriptionProductsNames;
  }

  /**
   * Covariant override of ViewBinding.getRoot, narrowing the return from View to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true, so the parent is used only for
    // layout params and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_subscription_detail, parent, false);
    // With attachToParent true a null parent fails at addView, so the flag needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in field order, which decides what is reported when several views are missing.
    // With tvLegal and tvSubscriptionPlanName both absent, tvLegal is checked first, breaks the
    // block, and is the name in the message.
    missingId: {
      id = R.id.bannerOnlyDelivery;
      // findChildViewById is generic, so the result is cast to Banner only at this assignment. A
      // view of another class under this id throws ClassCastException here rather than breaking to
      // the missing-id path.
      Banner bannerOnlyDelivery = ViewBindings.findChildViewById(rootView, id);
      if (bannerOnlyDelivery == null) {
        break missingId;
      }

      id = R.id.btnSubscriptionDetailErrorRetry;
      Button btnSubscriptionDetailErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionDetailErrorRetry == null) {
        break missingId;
      }

      id = R.id.btnSubscriptionPlanHire;
      Button btnSubscriptionPlanHire = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionPlanHire == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionDeliveryIcon;
      ImageView ivSubscriptionDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionDetailLoading;
      ImageView ivSubscriptionDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionDetailLoading == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionProductIcon;
      ImageView ivSubscriptionProductIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionProductIcon == null) {
        break missingId;
      }

      id = R.id.llSubscriptionDetailErrorContainer;
      LinearLayout llSubscriptionDetailErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSubscriptionDetailErrorContainer == null) {
        break missingId;
      }

      id = R.id.rvSubscriptionPlanSpecialPricesList;
      RecyclerView rvSubscriptionPlanSpecialPricesList = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptionPlanSpecialPricesList == null) {
        break missingId;
      }

      id = R.id.svSubscriptionDetailContainer;
      ScrollView svSubscriptionDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (svSubscriptionDetailContainer == null) {
        break missingId;
      }

      id = R.id.tvLegal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionDeliveryLabel;
      TextView tvSubscriptionDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionDetailErrorMessage;
      TextView tvSubscriptionDetailErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionDetailErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPlanDescription;
      TextView tvSubscriptionPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlanDescription == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPlanFaqs;
      TextView tvSubscriptionPlanFaqs = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlanFaqs == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPlanName;
      TextView tvSubscriptionPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlanName == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPlanPrice;
      TextView tvSubscriptionPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPlanSubtitle;
      TextView tvSubscriptionPlanSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPlanSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionProductsNames;
      TextView tvSubscriptionProductsNames = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionProductsNames == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null, so every @NonNull parameter holds. The
      // FrameLayout cast fails with ClassCastException if the layout root is another class.
      return new FragmentSubscriptionDetailBinding((FrameLayout) rootView, bannerOnlyDelivery,
          btnSubscriptionDetailErrorRetry, btnSubscriptionPlanHire, ivSubscriptionDeliveryIcon,
          ivSubscriptionDetailLoading, ivSubscriptionProductIcon,
          llSubscriptionDetailErrorContainer, rvSubscriptionPlanSpecialPricesList,
          svSubscriptionDetailContainer, tvLegal, tvSubscriptionDeliveryLabel,
          tvSubscriptionDetailErrorMessage, tvSubscriptionPlanDescription,
          tvSubscriptionPlanFaqs, tvSubscriptionPlanName, tvSubscriptionPlanPrice,
          tvSubscriptionPlanSubtitle, tvSubscriptionProductsNames);
    }
    // Only reached through a break, so id is the one that failed; getResourceName expands it to
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException that names the id, rather than storing a null field, makes
    // the failure appear at bind time and not at a later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
