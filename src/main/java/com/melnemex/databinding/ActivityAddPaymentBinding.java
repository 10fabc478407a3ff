/*
 * Gives typed access to the views of the activity_add_payment layout: a Stripe CardInputWidget,
 * text fields, a spinner, fifteen payment images in a GridLayout and several error panels. inflate
 * builds the tree and passes its root to bind, which checks each required id in turn. bind breaks
 * out at the first missing id and reports it by resource name in a NullPointerException. When
 * every lookup succeeds, the private constructor stores the views in public final fields, so a
 * returned instance has no null field and keeps no state beyond these references.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.stripe.android.view.CardInputWidget;

public final class ActivityAddPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCard;

  @NonNull
  public final Button btnCloseCash;

  @NonNull
  public final Button btnCloseCashCVC;

  @NonNull
  public final CardInputWidget ciwStripe;

  @NonNull
  public final EditText etCardHolderName;

  @NonNull
  public final EditText etIdentificationType;

  /**
   * Filled from the form_card id: the field name is the camel-case form of the underscored id, so
   * searching the layout for formCard will not find it.
   */
  @NonNull
  public final LinearLayout formCard;

  @NonNull
  public final GridLayout gridImagesPayment;

  @NonNull
  public final ImageView icError;

  @NonNull
  public final ImageView icErrorCVC;

  /**
   * ivPayment1 to ivPayment15 are separate ImageView fields rather than an array, so code that
   * handles all of them has to list each one.
   */
  @NonNull
  public final ImageView ivPayment1;

  @NonNull
  public final ImageView ivPayment10;

  @NonNull
  public final ImageView ivPayment11;

  @NonNull
  public final ImageView ivPayment12;

  @NonNull
  public final ImageView ivPayment13;

  @NonNull
  public final ImageView ivPayment14;

  @NonNull
  public final ImageView ivPayment15;

  @NonNull
  public final ImageView ivPayment2;

  @NonNull
  public final ImageView ivPayment3;

  @NonNull
  public final ImageView ivPayment4;

  @NonNull
  public final ImageView ivPayment5;

  @NonNull
  public final ImageView ivPayment6;

  @NonNull
  public final ImageView ivPayment7;

  @NonNull
  public final ImageView ivPayment8;

  @NonNull
  public final ImageView ivPayment9;

  @NonNull
  public final LinearLayout linearbutton;

  @NonNull
  public final RelativeLayout llCard;

  @NonNull
  public final LinearLayout llCardCVC;

  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llSpinnerIdentificationType;

  @NonNull
  public final Spinner spinnerIdentificationType;

  @NonNull
  public final TextView subtitleError;

  @NonNull
  public final TextView subtitleErrorCVC;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView titleError;

  @NonNull
  public final TextView titleErrorCVC;

  @NonNull
  public final TextView tvChargeCardInfo;

  /**
   * Arguments are positional and the ivPayment ones follow string order: 1, then 10 through 15,
   * then 2 through 9. Since all are ImageView, passing them in numeric order would compile and
   * silently put image 2 in the ivPayment10 field.
   */
  private ActivityAddPaymentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCard,
      @NonNull Button btnCloseCash, @NonNull Button btnCloseCashCVC,
      @NonNull CardInputWidget ciwStripe, @NonNull EditText etCardHolderName,
      @NonNull EditText etIdentificationType, @NonNull LinearLayout formCard,
      @NonNull GridLayout gridImagesPayment, @NonNull ImageView icError,
      @NonNull ImageView icErrorCVC, @NonNull ImageView ivPayment1, @NonNull ImageView ivPayment10,
      @NonNull ImageView ivPayment11, @NonNull ImageView ivPayment12,
      @NonNull ImageView ivPayment13, @NonNull ImageView ivPayment14,
      @NonNull ImageView ivPayment15, @NonNull ImageView ivPayment2, @NonNull ImageView ivPayment3,
      @NonNull ImageView ivPayment4, @NonNull ImageView ivPayment5, @NonNull ImageView ivPayment6,
      @NonNull ImageView ivPayment7, @NonNull ImageView ivPayment8, @NonNull ImageView ivPayment9,
      @NonNull LinearLayout linearbutton, @NonNull RelativeLayout llCard,
      @NonNull LinearLayout llCardCVC, @NonNull LinearLayout llCash,
      @NonNull LinearLayout llSpinnerIdentificationType, @NonNull Spinner spinnerIdentificationType,
      @NonNull TextView subtitleError, @NonNull TextView subtitleErrorCVC, @NonNull Toolbar tb,
      @NonNull TextView titleError, @NonNull TextView titleErrorCVC,
      @NonNull TextView tvChargeCardInfo) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnCloseCash = btnCloseCash;
    this.btnCloseCashCVC = btnCloseCashCVC;
    this.ciwStripe = ciwStripe;
    this.etCardHolderName = etCardHolderName;
    this.etIdentificationType = etIdentificationType;
    this.formCard = formCard;
    this.gridImagesPayment = gridImagesPayment;
    this.icError = icError;
    this.icErrorCVC = icErrorCVC;
    this.ivPayment1 = ivPayment1;
    this.ivPayment10 = ivPayment10;
    this.ivPayment11 = ivPayment11;
    this.ivPayment12 = ivPayment12;
    this.ivPayment13 = ivPayment13;
    this.ivPayment14 = ivPayment14;
    this.ivPayment15 = ivPayment15;
    this.ivPayment2 = ivPayment2;
    this.ivPayment3 = ivPayment3;
    this.ivPayment4 = ivPayment4;
    this.ivPayment5 = ivPayment5;
    this.ivPayment6 = ivPayment6;
    this.ivPayment7 = ivPayment7;
    this.ivPayment8 = ivPayment8;
    this.ivPayment9 = ivPayment9;
    this.linearbutton = linearbutton;
    this.llCard = llCard;
    this.llCardCVC = llCardCVC;
    this.llCash = llCash;
    this.llSpinnerIdentificationType = llSpinnerIdentificationType;
    this.spinnerIdentificationType = spinnerIdentificationType;
    this.subtitleError = subtitleError;
    this.subtitleErrorCVC = subtitleErrorCVC;
    this.tb = tb;
    this.titleError = titleError;
    this.titleErrorCVC = titleErrorCVC;
    this.tvChargeCardInfo = tvChargeCardInfo;
  }

  /**
   * Returns the LinearLayout the binding was built from, the same view whose descendants the
   * fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so that the single addView below decides it; a non-null parent
    // still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_payment, parent, false);
    // Passing attachToParent true with a null parent fails in addView with a NullPointerException,
    // before any view lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPaymentBinding bind(@NonNull View rootView) {
    // Kept outside the block so that the id of the failing lookup survives the break and can be
    // named afterwards.
    int id;
    // Lookups run in a fixed order and the first null ends the block, so when several views are
    // missing only the earliest in this order is reported.
    missingId: {
      id = com.eltetix.app.R.id.btnAddCard;
      Button btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnCloseCash;
      Button btnCloseCash = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCash == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnCloseCashCVC;
      Button btnCloseCashCVC = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCashCVC == null) {
        break missingId;
      }

      // The declared type must match the view in the layout; a different widget under this id
      // gives a ClassCastException at this assignment rather than the missing-id error.
      id = com.eltetix.app.R.id.ciwStripe;
      CardInputWidget ciwStripe = ViewBindings.findChildViewById(rootView, id);
      if (ciwStripe == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.etCardHolderName;
      EditText etCardHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etCardHolderName == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.etIdentificationType;
      EditText etIdentificationType = ViewBindings.findChildViewById(rootView, id);
      if (etIdentificationType == null) {
        break missingId;
      }

      // The layout id is form_card with an underscore while the field is formCard; renaming either
      // side needs this line and the field kept in step.
      id = R.id.form_card;
      LinearLayout formCard = ViewBindings.findChildViewById(rootView, id);
      if (formCard == null) {
        break missingId;
      }

      id = R.id.gridImagesPayment;
      GridLayout gridImagesPayment = ViewBindings.findChildViewById(rootView, id);
      if (gridImagesPayment == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.icError;
      ImageView icError = ViewBindings.findChildViewById(rootView, id);
      if (icError == null) {
        break missingId;
      }

      // This id comes from com.melnemex.R while most of its neighbours come from com.eltetix.app.R.
      // Each must resolve to the id actually present in activity_add_payment, or the lookup
      // returns null.
      id = R.id.icErrorCVC;
      ImageView icErrorCVC = ViewBindings.findChildViewById(rootView, id);
      if (icErrorCVC == null) {
        break missingId;
      }

      // Each payment image is required on its own: if the layout drops any one of the fifteen,
      // bind fails even though the grid itself was found above.
      id = com.eltetix.app.R.id.ivPayment1;
      ImageView ivPayment1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment10;
      ImageView ivPayment10 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment10 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment11;
      ImageView ivPayment11 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment11 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment12;
      ImageView ivPayment12 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment12 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment13;
      ImageView ivPayment13 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment13 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment14;
      ImageView ivPayment14 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment14 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment15;
      ImageView ivPayment15 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment15 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment2;
      ImageView ivPayment2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment2 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment3;
      ImageView ivPayment3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment3 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment4;
      ImageView ivPayment4 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment4 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment5;
      ImageView ivPayment5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment5 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment6;
      ImageView ivPayment6 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment6 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment7;
      ImageView ivPayment7 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment7 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment8;
      ImageView ivPayment8 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment8 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivPayment9;
      ImageView ivPayment9 = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment9 == null) {
        break missingId;
      }

      // linearbutton keeps its all-lowercase id and resolves through com.melnemex.R, like
      // form_card and gridImagesPayment.
      id = R.id.linearbutton;
      LinearLayout linearbutton = ViewBindings.findChildViewById(rootView, id);
      if (linearbutton == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.llCard;
      RelativeLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.llCardCVC;
      LinearLayout llCardCVC = ViewBindings.findChildViewById(rootView, id);
      if (llCardCVC == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.llCash;
      LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.llSpinnerIdentificationType;
      LinearLayout llSpinnerIdentificationType = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerIdentificationType == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.spinnerIdentificationType;
      Spinner spinnerIdentificationType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIdentificationType == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subtitleError;
      TextView subtitleError = ViewBindings.findChildViewById(rootView, id);
      if (subtitleError == null) {
        break missingId;
      }

      // subtitleErrorCVC and titleErrorCVC come from com.melnemex.R while their non-CVC twins use
      // com.eltetix.app.R, so each pair is looked up through different R classes.
      id = R.id.subtitleErrorCVC;
      TextView subtitleErrorCVC = ViewBindings.findChildViewById(rootView, id);
      if (subtitleErrorCVC == null) {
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

      id = R.id.titleErrorCVC;
      TextView titleErrorCVC = ViewBindings.findChildViewById(rootView, id);
      if (titleErrorCVC == null) {
        break missingId;
      }

      // This is the last lookup: reaching the constructor below means every required view in the
      // list was found.
      id = com.eltetix.app.R.id.tvChargeCardInfo;
      TextView tvChargeCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeCardInfo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so the layout's top element must be one; any other type
      // throws ClassCastException at this point.
      return new ActivityAddPaymentBinding((LinearLayout) rootView, btnAddCard, btnCloseCash,
          btnCloseCashCVC, ciwStripe, etCardHolderName, etIdentificationType, formCard,
          gridImagesPayment, icError, icErrorCVC, ivPayment1, ivPayment10, ivPayment11, ivPayment12,
          ivPayment13, ivPayment14, ivPayment15, ivPayment2, ivPayment3, ivPayment4, ivPayment5,
          ivPayment6, ivPayment7, ivPayment8, ivPayment9, linearbutton, llCard, llCardCVC, llCash,
          llSpinnerIdentificationType, spinnerIdentificationType, subtitleError, subtitleErrorCVC,
          tb, titleError, titleErrorCVC, tvChargeCardInfo);
    }
    // For example, if llCash is absent, id holds com.eltetix.app.R.id.llCash and getResourceName
    // gives its package:type/name string. A Resources.NotFoundException would come instead if
    // these resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix, so the message names the id that broke
    // binding without needing the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
