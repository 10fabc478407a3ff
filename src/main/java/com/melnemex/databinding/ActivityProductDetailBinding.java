/*
 * Holds typed references to the views of the product-detail screen's layout, so callers avoid
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads, both
 * of which end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order, stops at the first one it cannot find and reports that
 * view's resource name in a NullPointerException. Otherwise it hands every view to the private
 * constructor, and the resulting object never changes because every field is final and set once.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityProductDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the inflated root to ConstraintLayout, so
   * this type must match the layout's top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateIncidence;

  @NonNull
  public final Button buttonCall;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final TextView descriptionProduct;

  @NonNull
  public final LinearLayout faqsListView;

  @NonNull
  public final ImageView imageProduct;

  /**
   * Binding of the nested layout with id include, built in bind from the found view. Views inside
   * that layout are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final LayoutPlusMinusBinding include;

  @NonNull
  public final LinearLayout moreQuestionsContainer;

  @NonNull
  public final LinearLayout panelFaqs;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final AppCompatTextView textPrice;

  @NonNull
  public final TextView titleProduct;

  @NonNull
  public final AppCompatTextView tvFreeShippingBanner;

  /**
   * Private so that instances come only from bind, after each looked-up view has been checked for
   * null.
   */
  private ActivityProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateIncidence, @NonNull Button buttonCall,
      @NonNull ScrollView contentView, @NonNull TextView descriptionProduct,
      @NonNull LinearLayout faqsListView, @NonNull ImageView imageProduct,
      @NonNull LayoutPlusMinusBinding include, @NonNull LinearLayout moreQuestionsContainer,
      @NonNull LinearLayout panelFaqs, @NonNull ProgressBar progress, @NonNull Toolbar tb,
      @NonNull AppCompatTextView textPrice, @NonNull TextView titleProduct,
      @NonNull AppCompatTextView tvFreeShippingBanner) {
    this.rootView = rootView;
    this.btnCreateIncidence = btnCreateIncidence;
    this.buttonCall = buttonCall;
    this.contentView = contentView;
    this.descriptionProduct = descriptionProduct;
    this.faqsListView = faqsListView;
    this.imageProduct = imageProduct;
    this.include = include;
    this.moreQuestionsContainer = moreQuestionsContainer;
    this.panelFaqs = panelFaqs;
    this.progress = progress;
    this.tb = tb;
    this.textPrice = textPrice;
    this.titleProduct = titleProduct;
    this.tvFreeShippingBanner = tvFreeShippingBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters for the root and the root
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent without
    // attaching the root; attaching happens explicitly below. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id holding the first missing view. Lookups run in field order: if both buttonCall and
    // tb are absent, only buttonCall is reported.
    missingId: {
      id = com.eltetix.app.R.id.btnCreateIncidence;
      Button btnCreateIncidence = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateIncidence == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.buttonCall;
      Button buttonCall = ViewBindings.findChildViewById(rootView, id);
      if (buttonCall == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.descriptionProduct;
      TextView descriptionProduct = ViewBindings.findChildViewById(rootView, id);
      if (descriptionProduct == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.faqsListView;
      LinearLayout faqsListView = ViewBindings.findChildViewById(rootView, id);
      if (faqsListView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.imageProduct;
      ImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View and then wrapped by
      // LayoutPlusMinusBinding.bind; the result is what ends up in the include field.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutPlusMinusBinding binding_include = LayoutPlusMinusBinding.bind(include);

      id = com.eltetix.app.R.id.moreQuestionsContainer;
      LinearLayout moreQuestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreQuestionsContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.panelFaqs;
      LinearLayout panelFaqs = ViewBindings.findChildViewById(rootView, id);
      if (panelFaqs == null) {
        break missingId;
      }

      id = com.melnemex.fit.R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textPrice;
      AppCompatTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.titleProduct;
      TextView titleProduct = ViewBindings.findChildViewById(rootView, id);
      if (titleProduct == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvFreeShippingBanner;
      AppCompatTextView tvFreeShippingBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeShippingBanner == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a different root type throws
      // ClassCastException here even when all children were found.
      return new ActivityProductDetailBinding((ConstraintLayout) rootView, btnCreateIncidence,
          buttonCall, contentView, descriptionProduct, faqsListView, imageProduct,
          binding_include, moreQuestionsContainer, panelFaqs, progress, tb, textPrice, titleProduct,
          tvFreeShippingBanner);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
