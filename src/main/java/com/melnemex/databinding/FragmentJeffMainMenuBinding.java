/*
 * Binds an inflated fragment_jeff_main_menu tree to 26 typed child views under a FrameLayout root,
 * eleven of them NavigationItem instances. inflate always inflates without attaching, adds the
 * root to parent only on request and then calls bind. bind resolves each id from the imported R in
 * a fixed order, throws a NullPointerException naming the first id it cannot find, and otherwise
 * hands every view to the private constructor. An instance keeps only these references and never
 * changes them.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.NavigationItem;

public final class FragmentJeffMainMenuBinding implements ViewBinding {

  /**
   * The root bind was given, stored after the cast to FrameLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View and looked up by the snake_case id badged_jeffcard, unlike the camelCase
   * ids of every other field.
   */
  @NonNull
  public final View badgedJeffcard;

  /**
   * Declared as CardView despite the btn prefix, so Button members are not available through this
   * field.
   */
  @NonNull
  public final CardView btnUser;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final ImageView imageViewMainMenuImage;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final TextView moneyquantity;

  @NonNull
  public final TextView navEmail;

  @NonNull
  public final TextView navName;

  /**
   * navitemLogout and the ten ni fields other than niJeffCard share the NavigationItem type, so
   * code can treat these eleven alike.
   */
  @NonNull
  public final NavigationItem navitemLogout;

  /**
   * A plain TextView despite the navitem prefix, so NavigationItem members cannot be used on it.
   */
  @NonNull
  public final TextView navitemMyAccountTextView;

  @NonNull
  public final NavigationItem niAddresses;

  @NonNull
  public final NavigationItem niCoupons;

  @NonNull
  public final NavigationItem niHelp;

  /**
   * The only ni field typed ConstraintLayout rather than NavigationItem, so it cannot join code
   * that handles the NavigationItem fields together.
   */
  @NonNull
  public final ConstraintLayout niJeffCard;

  @NonNull
  public final NavigationItem niLanguage;

  @NonNull
  public final NavigationItem niLegal;

  @NonNull
  public final NavigationItem niOrders;

  @NonNull
  public final NavigationItem niPayments;

  @NonNull
  public final NavigationItem niProfile;

  @NonNull
  public final NavigationItem niQrPayment;

  @NonNull
  public final NavigationItem niReferral;

  @NonNull
  public final TextView textViewMainMenuImagePlaceholder;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvVersionDate;

  @NonNull
  public final TextView tvVersionLabel;

  /**
   * Private, so instances come only from bind; the 27 positional arguments include many of the
   * same type, so the order bind passes them in decides which view lands in which field.
   */
  private FragmentJeffMainMenuBinding(@NonNull FrameLayout rootView,
      @NonNull View badgedJeffcard, @NonNull CardView btnUser, @NonNull ImageButton ibSettings,
      @NonNull ImageView imageViewMainMenuImage, @NonNull ImageView ivCard,
      @NonNull ImageView ivChevron, @NonNull TextView moneyquantity, @NonNull TextView navEmail,
      @NonNull TextView navName, @NonNull NavigationItem navitemLogout,
      @NonNull TextView navitemMyAccountTextView, @NonNull NavigationItem niAddresses,
      @NonNull NavigationItem niCoupons, @NonNull NavigationItem niHelp,
      @NonNull ConstraintLayout niJeffCard, @NonNull NavigationItem niLanguage,
      @NonNull NavigationItem niLegal, @NonNull NavigationItem niOrders,
      @NonNull NavigationItem niPayments, @NonNull NavigationItem niProfile,
      @NonNull NavigationItem niQrPayment, @NonNull NavigationItem niReferral,
      @NonNull TextView textViewMainMenuImagePlaceholder, @NonNull TextView tvCard,
      @NonNull TextView tvVersionDate, @NonNull TextView tvVersionLabel) {
    this.rootView = rootView;
    this.badgedJeffcard = badgedJeffcard;
    this.btnUser = btnUser;
    this.ibSettings = ibSettings;
    this.imageViewMainMenuImage = imageViewMainMenuImage;
    this.ivCard = ivCard;
    this.ivChevron = ivChevron;
    this.moneyquantity = moneyquantity;
    this.navEmail = navEmail;
    this.navName = navName;
    this.navitemLogout = navitemLogout;
    this.navitemMyAccountTextView = navitemMyAccountTextView;
    this.niAddresses = niAddresses;
    this.niCoupons = niCoupons;
    this.niHelp = niHelp;
    this.niJeffCard = niJeffCard;
    this.niLanguage = niLanguage;
    this.niLegal = niLegal;
    this.niOrders = niOrders;
    this.niPayments = niPayments;
    this.niProfile = niProfile;
    this.niQrPayment = niQrPayment;
    this.niReferral = niReferral;
    this.textViewMainMenuImagePlaceholder = textViewMainMenuImagePlaceholder;
    this.tvCard = tvCard;
    this.tvVersionDate = tvVersionDate;
    this.tvVersionLabel = tvVersionLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout bind cast, never a new view.
    return rootView;
  }

  @NonNull
  public static FragmentJeffMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJeffMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which always gets false; parent only shapes
    // layout params until the explicit addView.
    View root = inflater.inflate(R.layout.fragment_jeff_main_menu, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException; the root is
      // attached before bind, so a later missing-id failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJeffMainMenuBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still names the failed lookup.
    int id;
    // Lookups run in field order and stop at the first null, so when both niHelp and tvCard are
    // absent the error names niHelp and nothing after it is looked up.
    missingId: {
      id = R.id.badged_jeffcard;
      // The result is typed by the local variable, so a view with the right id but an incompatible
      // class throws ClassCastException here instead of yielding null.
      View badgedJeffcard = ViewBindings.findChildViewById(rootView, id);
      if (badgedJeffcard == null) {
        break missingId;
      }

      id = R.id.btnUser;
      CardView btnUser = ViewBindings.findChildViewById(rootView, id);
      if (btnUser == null) {
        break missingId;
      }

      id = R.id.ibSettings;
      ImageButton ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.imageViewMainMenuImage;
      ImageView imageViewMainMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMainMenuImage == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.moneyquantity;
      TextView moneyquantity = ViewBindings.findChildViewById(rootView, id);
      if (moneyquantity == null) {
        break missingId;
      }

      id = R.id.navEmail;
      TextView navEmail = ViewBindings.findChildViewById(rootView, id);
      if (navEmail == null) {
        break missingId;
      }

      id = R.id.navName;
      TextView navName = ViewBindings.findChildViewById(rootView, id);
      if (navName == null) {
        break missingId;
      }

      id = R.id.navitemLogout;
      NavigationItem navitemLogout = ViewBindings.findChildViewById(rootView, id);
      if (navitemLogout == null) {
        break missingId;
      }

      id = R.id.navitemMyAccountTextView;
      TextView navitemMyAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (navitemMyAccountTextView == null) {
        break missingId;
      }

      id = R.id.niAddresses;
      NavigationItem niAddresses = ViewBindings.findChildViewById(rootView, id);
      if (niAddresses == null) {
        break missingId;
      }

      id = R.id.niCoupons;
      NavigationItem niCoupons = ViewBindings.findChildViewById(rootView, id);
      if (niCoupons == null) {
        break missingId;
      }

      id = R.id.niHelp;
      NavigationItem niHelp = ViewBindings.findChildViewById(rootView, id);
      if (niHelp == null) {
        break missingId;
      }

      id = R.id.niJeffCard;
      ConstraintLayout niJeffCard = ViewBindings.findChildViewById(rootView, id);
      if (niJeffCard == null) {
        break missingId;
      }

      id = R.id.niLanguage;
      NavigationItem niLanguage = ViewBindings.findChildViewById(rootView, id);
      if (niLanguage == null) {
        break missingId;
      }

      id = R.id.niLegal;
      NavigationItem niLegal = ViewBindings.findChildViewById(rootView, id);
      if (niLegal == null) {
        break missingId;
      }

      id = R.id.niOrders;
      NavigationItem niOrders = ViewBindings.findChildViewById(rootView, id);
      if (niOrders == null) {
        break missingId;
      }

      id = R.id.niPayments;
      NavigationItem niPayments = ViewBindings.findChildViewById(rootView, id);
      if (niPayments == null) {
        break missingId;
      }

      id = R.id.niProfile;
      NavigationItem niProfile = ViewBindings.findChildViewById(rootView, id);
      if (niProfile == null) {
        break missingId;
      }

      id = R.id.niQrPayment;
      NavigationItem niQrPayment = ViewBindings.findChildViewById(rootView, id);
      if (niQrPayment == null) {
        break missingId;
      }

      id = R.id.niReferral;
      NavigationItem niReferral = ViewBindings.findChildViewById(rootView, id);
      if (niReferral == null) {
        break missingId;
      }

      id = R.id.textViewMainMenuImagePlaceholder;
      TextView textViewMainMenuImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainMenuImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvVersionDate;
      TextView tvVersionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDate == null) {
        break missingId;
      }

      id = R.id.tvVersionLabel;
      TextView tvVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLabel == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeeded; the FrameLayout cast is the final check and
      // throws ClassCastException for any other root type.
      return new FragmentJeffMainMenuBinding((FrameLayout) rootView, badgedJeffcard, btnUser,
          ibSettings, imageViewMainMenuImage, ivCard, ivChevron, moneyquantity, navEmail, navName,
          navitemLogout, navitemMyAccountTextView, niAddresses, niCoupons, niHelp, niJeffCard,
          niLanguage, niLegal, niOrders, niPayments, niProfile, niQrPayment, niReferral,
          textViewMainMenuImagePlaceholder, tvCard, tvVersionDate, tvVersionLabel);
    }
    // Converts the failed id to package:id/entry form, so a missing badged_jeffcard gives a name
    // ending in :id/badged_jeffcard; an id unknown to the resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with that name appended, the same type
    // inflate callers receive.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
