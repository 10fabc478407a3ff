/*
 * Binds the views of the service detail fragment layout to typed fields, so callers reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up eleven required children in a fixed order and stops at the first one that is absent, throwing
 * an error that names its resource. On success it builds a holder whose fields are set once in the
 * private constructor, and getRoot hands back the ConstraintLayout root.
 */
package com.melnemex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.beauty.R;

public final class FragmentBeautyServicesDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llNameAndDescription;

  @NonNull
  public final LinearLayout llPrices;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvTimingAndPrice1;

  @NonNull
  public final TextView tvTimingAndPrice2;

  /**
   * Private so that instances come only from bind, after every argument has been found in the
   * layout.
   */
  private FragmentBeautyServicesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btn, @NonNull ImageView ivCover, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llNameAndDescription, @NonNull LinearLayout llPrices,
      @NonNull TextView tvBenefits, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvTimingAndPrice1,
      @NonNull TextView tvTimingAndPrice2) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivCover = ivCover;
    this.ivLoading = ivLoading;
    this.llNameAndDescription = llNameAndDescription;
    this.llPrices = llPrices;
    this.tvBenefits = tvBenefits;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPriceTitle = tvPriceTitle;
    this.tvTimingAndPrice1 = tvTimingAndPrice1;
    this.tvTimingAndPrice2 = tvTimingAndPrice2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeautyServicesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not resolved until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeautyServicesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would then return the parent
    // rather than the layout's own root; the view is added by hand below so bind always receives
    // the root.
    View root = inflater.inflate(R.layout.fragment_beauty_services_detail, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, since it is used here directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeautyServicesDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A break leaves this block with id holding the absent view's id; reaching the return at the
    // end is the only way out on success.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      // The first absent view ends the search, so only that one is reported; if ivCover and tvName
      // are both missing, the message names ivCover.
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.llNameAndDescription;
      LinearLayout llNameAndDescription = ViewBindings.findChildViewById(rootView, id);
      if (llNameAndDescription == null) {
        break missingId;
      }

      id = R.id.llPrices;
      LinearLayout llPrices = ViewBindings.findChildViewById(rootView, id);
      if (llPrices == null) {
        break missingId;
      }

      id = R.id.tvBenefits;
      TextView tvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTimingAndPrice1;
      TextView tvTimingAndPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingAndPrice1 == null) {
        break missingId;
      }

      id = R.id.tvTimingAndPrice2;
      TextView tvTimingAndPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingAndPrice2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root fails
      // here with ClassCastException rather than the missing-view error.
      return new FragmentBeautyServicesDetailBinding((ConstraintLayout) rootView, btn, ivCover,
          ivLoading, llNameAndDescription, llPrices, tvBenefits, tvDescription, tvName,
          tvPriceTitle, tvTimingAndPrice1, tvTimingAndPrice2);
    }
    // Turns the integer id back into its package:id/name form, so a missing tvName is reported by
    // that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
