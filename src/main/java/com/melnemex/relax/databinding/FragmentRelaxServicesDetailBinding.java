/*
 * Maps the relax service detail layout to eleven typed fields: a button, cover and loading images,
 * two LinearLayout groups, and six text views for name, description, benefits, price title and two
 * timing-and-price lines. inflate() builds the layout and hands its root to bind(). bind() looks
 * up every child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Only when all eleven are present does it return a binding.
 */
package com.melnemex.relax.databinding;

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

import com.melnemex.relax.R;

public final class FragmentRelaxServicesDetailBinding implements ViewBinding {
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

  private FragmentRelaxServicesDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentRelaxServicesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelaxServicesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attachToRoot flag stays false, so this returns the layout root that bind()
    // expects rather than the parent.
    View root = inflater.inflate(R.layout.fragment_relax_services_detail, parent, false);
    // attachToParent true with a null parent throws at addView, so callers that attach must supply
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelaxServicesDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Each lookup reassigns id before searching. For example, if tvName is absent but every
    // earlier view exists, the break happens there and id still holds the tvName id, so later
    // views such as tvPriceTitle are never checked.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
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

      // The two LinearLayouts are checked in turn: the name-and-description group first, then the
      // prices group.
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

      // This is the last lookup; reaching the constructor below means all eleven views were found.
      id = R.id.tvTimingAndPrice2;
      TextView tvTimingAndPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingAndPrice2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new FragmentRelaxServicesDetailBinding((ConstraintLayout) rootView, btn, ivCover,
          ivLoading, llNameAndDescription, llPrices, tvBenefits, tvDescription, tvName,
          tvPriceTitle, tvTimingAndPrice1, tvTimingAndPrice2);
    }
    // getResourceName gives a package:id/entry string for whichever id was last assigned, which is
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
