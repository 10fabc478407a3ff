/*
 * Wires the subscription screen's layout to typed view references. inflate turns the layout
 * resource into a view tree and hands it to bind, which finds each required child by id and passes
 * them all to the private constructor. Both inflate variants end in bind, so the same lookup and
 * failure rules apply to every caller. Once built, the object only holds these references and
 * never looks views up again.
 */
package com.melnemex.works.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnemex.core.ds.atom.button.TextButton;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.works.R;

public final class ActivityWorksSubscriptionBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivSubscriptionIcon;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvBreakdown;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextButton textButtonCTA;

  @NonNull
  public final TextView tvSubscriptionSubtitle;

  @NonNull
  public final TextView tvSubscriptionTitle;

  @NonNull
  public final TextView tvTaxesAndFeesDisclaimer;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * The two RecyclerView parameters share a type, as do the five TextView ones, so the call at the
   * end of bind must keep this order; a swap still compiles but points a field at the wrong view.
   */
  private ActivityWorksSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView ivSubscriptionIcon, @NonNull RecyclerView rv,
      @NonNull RecyclerView rvBreakdown, @NonNull Toolbar tb, @NonNull TextButton textButtonCTA,
      @NonNull TextView tvSubscriptionSubtitle, @NonNull TextView tvSubscriptionTitle,
      @NonNull TextView tvTaxesAndFeesDisclaimer, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clBottom = clBottom;
    this.ivSubscriptionIcon = ivSubscriptionIcon;
    this.rv = rv;
    this.rvBreakdown = rvBreakdown;
    this.tb = tb;
    this.textButtonCTA = textButtonCTA;
    this.tvSubscriptionSubtitle = tvSubscriptionSubtitle;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
    this.tvTaxesAndFeesDisclaimer = tvTaxesAndFeesDisclaimer;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout params are not applied and the view is
   * attached nowhere.
   */
  @NonNull
  public static ActivityWorksSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorksSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attaching is left false so
    // the inflater returns the layout root rather than parent; any attach happens by hand below.
    View root = inflater.inflate(R.layout.activity_works_subscription, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if ivSubscriptionIcon is absent,
    // appBarLayout and clBottom are found, the break fires with id equal to
    // R.id.ivSubscriptionIcon, and rv and later views are never looked up.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionIcon;
      ImageView ivSubscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionIcon == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvBreakdown;
      RecyclerView rvBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (rvBreakdown == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textButtonCTA;
      TextButton textButtonCTA = ViewBindings.findChildViewById(rootView, id);
      if (textButtonCTA == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionSubtitle;
      TextView tvSubscriptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionTitle;
      TextView tvSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvTaxesAndFeesDisclaimer;
      TextView tvTaxesAndFeesDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxesAndFeesDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalTitle;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here even after every child was found.
      return new ActivityWorksSubscriptionBinding((ConstraintLayout) rootView, appBarLayout,
          clBottom, ivSubscriptionIcon, rv, rvBreakdown, tb, textButtonCTA, tvSubscriptionSubtitle,
          tvSubscriptionTitle, tvTaxesAndFeesDisclaimer, tvTotalAmount, tvTotalTitle);
    }
    // Only a break reaches this line, so id names the first missing view, and getResourceName
    // gives its package:id/name form for the message. The String can share the label's name
    // because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
