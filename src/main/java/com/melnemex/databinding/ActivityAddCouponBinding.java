/*
 * Wraps the views of the activity_add_coupon layout so callers reach each one through a typed
 * final field instead of repeated lookups. The two inflate methods build the view tree and hand
 * its root to bind. bind finds every required child by id, stops at the first one that is absent
 * and throws a NullPointerException naming it. Only when all are found does the private
 * constructor store them, so a built instance never holds a null field.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityAddCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCupon;

  @NonNull
  public final Button btnCloseCash;

  @NonNull
  public final EditText couponCodeEditText;

  @NonNull
  public final TextView couponPanelTitle;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final RelativeLayout methodCard;

  @NonNull
  public final LinearLayout methodCash;

  @NonNull
  public final LinearLayout panelCoupon;

  @NonNull
  public final TextView subtitleError;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView titleError;

  private ActivityAddCouponBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCupon,
      @NonNull Button btnCloseCash, @NonNull EditText couponCodeEditText,
      @NonNull TextView couponPanelTitle, @NonNull ImageView icError,
      @NonNull RelativeLayout methodCard, @NonNull LinearLayout methodCash,
      @NonNull LinearLayout panelCoupon, @NonNull TextView subtitleError, @NonNull Toolbar tb,
      @NonNull TextView titleError) {
    this.rootView = rootView;
    this.btnAddCupon = btnAddCupon;
    this.btnCloseCash = btnCloseCash;
    this.couponCodeEditText = couponCodeEditText;
    this.couponPanelTitle = couponPanelTitle;
    this.icError = icError;
    this.methodCard = methodCard;
    this.methodCash = methodCash;
    this.panelCoupon = panelCoupon;
    this.subtitleError = subtitleError;
    this.tb = tb;
    this.titleError = titleError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach so that attaching happens once, below, and only
    // when asked; a non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_coupon, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCouponBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      // Ids come from both com.eltetix.app.R and com.melnemex.R. Each must equal the id in the
      // inflated layout, or the lookup returns null.
      id = com.eltetix.app.R.id.btnAddCupon;
      Button btnAddCupon = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCupon == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnCloseCash;
      Button btnCloseCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCash == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.couponCodeEditText;
      EditText couponCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeEditText == null) {
        break missingId;
      }

      id = R.id.couponPanelTitle;
      TextView couponPanelTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponPanelTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.icError;
      ImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      id = R.id.methodCard;
      RelativeLayout methodCard = ViewBindings.findChildViewById(rootView, id);
      if (methodCard == null) {
        break missingId;
      }

      id = R.id.methodCash;
      LinearLayout methodCash = ViewBindings.findChildViewById(rootView, id);
      if (methodCash == null) {
        break missingId;
      }

      id = R.id.panelCoupon;
      LinearLayout panelCoupon = ViewBindings.findChildViewById(rootView, id);
      if (panelCoupon == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subtitleError;
      TextView subtitleError = ViewBindings.findChildViewById(rootView, id);
      if (subtitleError == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.titleError;
      TextView titleError = ViewBindings.findChildViewById(rootView, id);
      if (titleError == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here even though every child was found.
      return new ActivityAddCouponBinding((LinearLayout) rootView, btnAddCupon, btnCloseCash,
          couponCodeEditText, couponPanelTitle, icError, methodCard, methodCash, panelCoupon,
          subtitleError, tb, titleError);
    }
    // If icError is missing, the block breaks with id set to com.eltetix.app.R.id.icError and the
    // views already found are dropped; getResourceName turns that id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
