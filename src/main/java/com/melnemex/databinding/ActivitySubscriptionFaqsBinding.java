/*
 * Binds the subscription FAQ screen's layout: a ConstraintLayout root holding a custom Toolbar,
 * FAQ and product containers, and a special-prices section made of nested layouts, an arrow image
 * and title texts. Callers obtain an instance through inflate, which inflates the layout and
 * delegates to bind, or call bind on a root they already have. bind resolves all ten child views
 * in a fixed order and throws a NullPointerException naming the first missing id, so a returned
 * object has every field set. Fields are final and public, while the root is reachable only
 * through getRoot.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivitySubscriptionFaqsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout faqsContainer;

  @NonNull
  public final TextView faqsSpecialPricesTitle;

  @NonNull
  public final TextView faqsTitle;

  @NonNull
  public final LinearLayout productsContainer;

  @NonNull
  public final ImageView specialPricesArrow;

  @NonNull
  public final LinearLayout specialPricesContainer;

  @NonNull
  public final RelativeLayout specialPricesInnerLayout;

  @NonNull
  public final LinearLayout specialPricesLayout;

  @NonNull
  public final TextView specialPricesTitleTextView;

  /**
   * This Toolbar is the project's custom class imported from core resources, not the androidx
   * Toolbar used by the request-help and subscription bindings.
   */
  @NonNull
  public final Toolbar tb;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivitySubscriptionFaqsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout faqsContainer, @NonNull TextView faqsSpecialPricesTitle,
      @NonNull TextView faqsTitle, @NonNull LinearLayout productsContainer,
      @NonNull ImageView specialPricesArrow, @NonNull LinearLayout specialPricesContainer,
      @NonNull RelativeLayout specialPricesInnerLayout, @NonNull LinearLayout specialPricesLayout,
      @NonNull TextView specialPricesTitleTextView, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.faqsContainer = faqsContainer;
    this.faqsSpecialPricesTitle = faqsSpecialPricesTitle;
    this.faqsTitle = faqsTitle;
    this.productsContainer = productsContainer;
    this.specialPricesArrow = specialPricesArrow;
    this.specialPricesContainer = specialPricesContainer;
    this.specialPricesInnerLayout = specialPricesInnerLayout;
    this.specialPricesLayout = specialPricesLayout;
    this.specialPricesTitleTextView = specialPricesTitleTextView;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and nothing
   * is attached.
   */
  @NonNull
  public static ActivitySubscriptionFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent, if given, only shapes the
    // root's layout parameters. addView below runs only when attachToParent is true and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_subscription_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionFaqsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are ten lookups, each preceded by an assignment to id, and the first null result
    // breaks out. If specialPricesArrow and tb were both missing, the exception would name
    // specialPricesArrow because it is searched earlier.
    missingId: {
      id = com.eltetix.app.R.id.faqsContainer;
      LinearLayout faqsContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqsContainer == null) {
        break missingId;
      }

      // This id comes from the app's own R class while the others here come from
      // com.eltetix.app.R. The lookup depends only on the integer value matching an id in the
      // inflated layout.
      id = R.id.faqsSpecialPricesTitle;
      TextView faqsSpecialPricesTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqsSpecialPricesTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.faqsTitle;
      TextView faqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqsTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.productsContainer;
      LinearLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.specialPricesArrow;
      ImageView specialPricesArrow = ViewBindings.findChildViewById(rootView, id);
      if (specialPricesArrow == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.specialPricesContainer;
      LinearLayout specialPricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialPricesContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.specialPricesInnerLayout;
      RelativeLayout specialPricesInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialPricesInnerLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.specialPricesLayout;
      LinearLayout specialPricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialPricesLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.specialPricesTitleTextView;
      TextView specialPricesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialPricesTitleTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // Constructed only after all ten views are found. The cast to ConstraintLayout requires the
      // layout's root element to be of that type.
      return new ActivitySubscriptionFaqsBinding((ConstraintLayout) rootView, faqsContainer,
          faqsSpecialPricesTitle, faqsTitle, productsContainer, specialPricesArrow,
          specialPricesContainer, specialPricesInnerLayout, specialPricesLayout,
          specialPricesTitleTextView, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
