/*
 * Binds the coupon cell, a RelativeLayout root holding a CardView, several LinearLayout sections,
 * two image views and many text views, to typed public fields. inflate inflates the layout
 * unattached, adds it to parent on request and hands the root to bind. bind checks nineteen ids
 * one after another, stopping at the first absent view and throwing with its resource name. Only
 * after all nineteen succeed does it cast the root twice, once for rootView and once for
 * viewForeground, and call the private constructor that stores each reference.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellCouponBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as viewForeground.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardCoupon;

  /**
   * coupon_condicions and coupon_condicions_payment are separate LinearLayout ids, checked in that
   * order in bind.
   */
  @NonNull
  public final LinearLayout couponCondicions;

  @NonNull
  public final LinearLayout couponCondicionsPayment;

  @NonNull
  public final TextView couponSubtitle;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView icOpenSection;

  /**
   * idCondition1, idCondition2 and idCondition3 are typed as LinearLayout, so each id must sit on
   * a LinearLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout idCondition1;

  @NonNull
  public final LinearLayout idCondition2;

  @NonNull
  public final LinearLayout idCondition3;

  @NonNull
  public final LinearLayout layoutDesplegable;

  @NonNull
  public final TextView nameCoupon;

  @NonNull
  public final TextView priceCoupon;

  /**
   * Declared as plain View, so any view class with the separatorn1 id satisfies the lookup.
   */
  @NonNull
  public final View separatorn1;

  @NonNull
  public final TextView textCondicionPayment;

  @NonNull
  public final TextView textCondition3;

  @NonNull
  public final TextView textExclusive;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textUses;

  @NonNull
  public final TextView textValido;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * Argument order matches the field order, and bind passes the references in that same order, so
   * adding a parameter means updating the call in bind too.
   */
  private CellCouponBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardCoupon,
      @NonNull LinearLayout couponCondicions, @NonNull LinearLayout couponCondicionsPayment,
      @NonNull TextView couponSubtitle, @NonNull ImageView icDelete, @NonNull ImageView icOpenSection,
      @NonNull LinearLayout idCondition1, @NonNull LinearLayout idCondition2,
      @NonNull LinearLayout idCondition3, @NonNull LinearLayout layoutDesplegable,
      @NonNull TextView nameCoupon, @NonNull TextView priceCoupon, @NonNull View separatorn1,
      @NonNull TextView textCondicionPayment, @NonNull TextView textCondition3,
      @NonNull TextView textExclusive, @NonNull TextView textPrice, @NonNull TextView textUses,
      @NonNull TextView textValido, @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.cardCoupon = cardCoupon;
    this.couponCondicions = couponCondicions;
    this.couponCondicionsPayment = couponCondicionsPayment;
    this.couponSubtitle = couponSubtitle;
    this.icDelete = icDelete;
    this.icOpenSection = icOpenSection;
    this.idCondition1 = idCondition1;
    this.idCondition2 = idCondition2;
    this.idCondition3 = idCondition3;
    this.layoutDesplegable = layoutDesplegable;
    this.nameCoupon = nameCoupon;
    this.priceCoupon = priceCoupon;
    this.separatorn1 = separatorn1;
    this.textCondicionPayment = textCondicionPayment;
    this.textCondition3 = textCondition3;
    this.textExclusive = textExclusive;
    this.textPrice = textPrice;
    this.textUses = textUses;
    this.textValido = textValido;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root rather than parent is returned and passed to bind;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cell_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id before looking it up, so after a break id names the view not found. With
    // cardCoupon present but coupon_condicions absent, the message names coupon_condicions and the
    // later ids are never checked.
    missingId: {
      id = com.eltetix.app.R.id.cardCoupon;
      // findChildViewById searches below rootView and its result is cast on assignment, so a view
      // of the wrong class with this id throws ClassCastException rather than returning null.
      CardView cardCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cardCoupon == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.coupon_condicions;
      LinearLayout couponCondicions = ViewBindings.findChildViewById(rootView, id);
      if (couponCondicions == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.coupon_condicions_payment;
      LinearLayout couponCondicionsPayment = ViewBindings.findChildViewById(rootView, id);
      if (couponCondicionsPayment == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.couponSubtitle;
      TextView couponSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (couponSubtitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.icDelete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.icOpenSection;
      ImageView icOpenSection = ViewBindings.findChildViewById(rootView, id);
      if (icOpenSection == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.id_condition_1;
      LinearLayout idCondition1 = ViewBindings.findChildViewById(rootView, id);
      if (idCondition1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.id_condition_2;
      LinearLayout idCondition2 = ViewBindings.findChildViewById(rootView, id);
      if (idCondition2 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.id_condition_3;
      LinearLayout idCondition3 = ViewBindings.findChildViewById(rootView, id);
      if (idCondition3 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.layoutDesplegable;
      LinearLayout layoutDesplegable = ViewBindings.findChildViewById(rootView, id);
      if (layoutDesplegable == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nameCoupon;
      TextView nameCoupon = ViewBindings.findChildViewById(rootView, id);
      if (nameCoupon == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.priceCoupon;
      TextView priceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (priceCoupon == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.separatorn1;
      View separatorn1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorn1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textCondicionPayment;
      TextView textCondicionPayment = ViewBindings.findChildViewById(rootView, id);
      if (textCondicionPayment == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.text_condition_3;
      TextView textCondition3 = ViewBindings.findChildViewById(rootView, id);
      if (textCondition3 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textExclusive;
      TextView textExclusive = ViewBindings.findChildViewById(rootView, id);
      if (textExclusive == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textUses;
      TextView textUses = ViewBindings.findChildViewById(rootView, id);
      if (textUses == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textValido;
      TextView textValido = ViewBindings.findChildViewById(rootView, id);
      if (textValido == null) {
        break missingId;
      }

      // This cast runs only after all nineteen lookups, so a missing child is reported before a
      // wrong root type would be.
      RelativeLayout viewForeground = (RelativeLayout) rootView;

      // The cast for rootView cannot fail here, since the same object was just cast to
      // RelativeLayout.
      return new CellCouponBinding((RelativeLayout) rootView, cardCoupon, couponCondicions,
          couponCondicionsPayment, couponSubtitle, icDelete, icOpenSection, idCondition1,
          idCondition2, idCondition3, layoutDesplegable, nameCoupon, priceCoupon, separatorn1,
          textCondicionPayment, textCondition3, textExclusive, textPrice, textUses, textValido,
          viewForeground);
    }
    // getResourceName renders the stored id as its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
