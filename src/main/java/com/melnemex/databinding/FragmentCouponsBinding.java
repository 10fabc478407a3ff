/*
 * Binds the coupons screen layout to typed fields: a coupons list, an add button and the layouts
 * used when there are no coupons. Inflation always goes through bind, which resolves six required
 * children one after another and throws on the first absent one, so a returned binding has every
 * field set. The root is a RelativeLayout and the fields are final, tying each instance to one
 * inflated tree.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentCouponsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout PaymentsMethods;

  @NonNull
  public final Button btnAddCupon;

  @NonNull
  public final RelativeLayout imageNoCupons;

  @NonNull
  public final RecyclerView listCoupons;

  @NonNull
  public final LinearLayout noCuponsLayout;

  @NonNull
  public final LinearLayout textsNoCupons;

  private FragmentCouponsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout PaymentsMethods, @NonNull Button btnAddCupon,
      @NonNull RelativeLayout imageNoCupons, @NonNull RecyclerView listCoupons,
      @NonNull LinearLayout noCuponsLayout, @NonNull LinearLayout textsNoCupons) {
    this.rootView = rootView;
    this.PaymentsMethods = PaymentsMethods;
    this.btnAddCupon = btnAddCupon;
    this.imageNoCupons = imageNoCupons;
    this.listCoupons = listCoupons;
    this.noCuponsLayout = noCuponsLayout;
    this.textsNoCupons = textsNoCupons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_coupons, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that returns null decides which id is
      // reported; for example, a layout lacking both PaymentsMethods and listCoupons reports
      // PaymentsMethods.
      id = R.id.PaymentsMethods;
      LinearLayout PaymentsMethods = ViewBindings.findChildViewById(rootView, id);
      if (PaymentsMethods == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnAddCupon;
      Button btnAddCupon = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCupon == null) {
        break missingId;
      }

      // The layout ids image_no_cupons and texts_no_cupons map to the camel-case fields
      // imageNoCupons and textsNoCupons.
      id = R.id.image_no_cupons;
      RelativeLayout imageNoCupons = ViewBindings.findChildViewById(rootView, id);
      if (imageNoCupons == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.listCoupons;
      RecyclerView listCoupons = ViewBindings.findChildViewById(rootView, id);
      if (listCoupons == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.noCuponsLayout;
      LinearLayout noCuponsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCuponsLayout == null) {
        break missingId;
      }

      id = R.id.texts_no_cupons;
      LinearLayout textsNoCupons = ViewBindings.findChildViewById(rootView, id);
      if (textsNoCupons == null) {
        break missingId;
      }

      return new FragmentCouponsBinding((RelativeLayout) rootView, PaymentsMethods, btnAddCupon,
          imageNoCupons, listCoupons, noCuponsLayout, textsNoCupons);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
