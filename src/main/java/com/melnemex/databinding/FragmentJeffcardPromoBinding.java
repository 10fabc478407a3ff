/*
 * Holds typed references to a scrollable promotions and recharge screen: six recharge cards with
 * six balance text views, a recharge button, a payment-method section, headers, layouts and a
 * promotions RecyclerView. inflate loads fragment_jeffcard_promo and passes its root to bind,
 * which searches for each child by id in field order and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. The payment section is found as a plain View
 * and then wrapped by CellPayMethodBinding.bind, so this binding exposes a nested binding rather
 * than the view. nestedscrollviewPromos is never looked up: it is the root itself, so it and
 * getRoot return the same object.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentJeffcardPromoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout btnMoreinfo;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final CardView cardRecharge1;

  @NonNull
  public final CardView cardRecharge2;

  @NonNull
  public final CardView cardRecharge3;

  @NonNull
  public final CardView cardRecharge4;

  @NonNull
  public final CardView cardRecharge5;

  @NonNull
  public final CardView cardRecharge6;

  /**
   * Nested binding for the payment-method section; that section's own views are reached through
   * this object, not through fields of this class.
   */
  @NonNull
  public final CellPayMethodBinding checkoutPaymentContainer;

  @NonNull
  public final TextView headerPromoJeffcard;

  @NonNull
  public final TextView jeffCardPromoTermsTextVew;

  /**
   * Same object as rootView, since bind takes it from the root instead of searching the children.
   */
  @NonNull
  public final NestedScrollView nestedscrollviewPromos;

  @NonNull
  public final LinearLayout paymentRechargeStack;

  @NonNull
  public final LinearLayout priceswithoutfree;

  @NonNull
  public final AppCompatTextView rechageBalance1;

  @NonNull
  public final AppCompatTextView rechageBalance2;

  @NonNull
  public final AppCompatTextView rechageBalance3;

  @NonNull
  public final AppCompatTextView rechageBalance4;

  @NonNull
  public final AppCompatTextView rechageBalance5;

  @NonNull
  public final AppCompatTextView rechageBalance6;

  @NonNull
  public final RecyclerView recyclerPromotions;

  private FragmentJeffcardPromoBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout btnMoreinfo, @NonNull Button btnRecharge,
      @NonNull CardView cardRecharge1, @NonNull CardView cardRecharge2,
      @NonNull CardView cardRecharge3, @NonNull CardView cardRecharge4,
      @NonNull CardView cardRecharge5, @NonNull CardView cardRecharge6,
      @NonNull CellPayMethodBinding checkoutPaymentContainer, @NonNull TextView headerPromoJeffcard,
      @NonNull TextView jeffCardPromoTermsTextVew, @NonNull NestedScrollView nestedscrollviewPromos,
      @NonNull LinearLayout paymentRechargeStack, @NonNull LinearLayout priceswithoutfree,
      @NonNull AppCompatTextView rechageBalance1, @NonNull AppCompatTextView rechageBalance2,
      @NonNull AppCompatTextView rechageBalance3, @NonNull AppCompatTextView rechageBalance4,
      @NonNull AppCompatTextView rechageBalance5, @NonNull AppCompatTextView rechageBalance6,
      @NonNull RecyclerView recyclerPromotions) {
    this.rootView = rootView;
    this.btnMoreinfo = btnMoreinfo;
    this.btnRecharge = btnRecharge;
    this.cardRecharge1 = cardRecharge1;
    this.cardRecharge2 = cardRecharge2;
    this.cardRecharge3 = cardRecharge3;
    this.cardRecharge4 = cardRecharge4;
    this.cardRecharge5 = cardRecharge5;
    this.cardRecharge6 = cardRecharge6;
    this.checkoutPaymentContainer = checkoutPaymentContainer;
    this.headerPromoJeffcard = headerPromoJeffcard;
    this.jeffCardPromoTermsTextVew = jeffCardPromoTermsTextVew;
    this.nestedscrollviewPromos = nestedscrollviewPromos;
    this.paymentRechargeStack = paymentRechargeStack;
    this.priceswithoutfree = priceswithoutfree;
    this.rechageBalance1 = rechageBalance1;
    this.rechageBalance2 = rechageBalance2;
    this.rechageBalance3 = rechageBalance3;
    this.rechageBalance4 = rechageBalance4;
    this.rechageBalance5 = rechageBalance5;
    this.rechageBalance6 = rechageBalance6;
    this.recyclerPromotions = recyclerPromotions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJeffcardPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment; the caller is responsible for adding the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJeffcardPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation rather than by the inflater, so parent only
    // supplies layout params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_jeffcard_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJeffcardPromoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is reassigned before each search so that a break leaves it pointing at the view that
    // failed; with cardRecharge4 absent, the first five lookups pass, id is set to cardRecharge4,
    // the search returns null, and the message names that id.
    missingId: {
      id = com.eltetix.app.R.id.btn_moreinfo;
      LinearLayout btnMoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreinfo == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnRecharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cardRecharge1;
      CardView cardRecharge1 = ViewBindings.findChildViewById(rootView, id);
      if (cardRecharge1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cardRecharge2;
      CardView cardRecharge2 = ViewBindings.findChildViewById(rootView, id);
      if (cardRecharge2 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cardRecharge3;
      CardView cardRecharge3 = ViewBindings.findChildViewById(rootView, id);
      if (cardRecharge3 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cardRecharge4;
      CardView cardRecharge4 = ViewBindings.findChildViewById(rootView, id);
      if (cardRecharge4 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cardRecharge5;
      CardView cardRecharge5 = ViewBindings.findChildViewById(rootView, id);
      if (cardRecharge5 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cardRecharge6;
      CardView cardRecharge6 = ViewBindings.findChildViewById(rootView, id);
      if (cardRecharge6 == null) {
        break missingId;
      }

      id = R.id.checkoutPaymentContainer;
      View checkoutPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPaymentContainer == null) {
        break missingId;
      }
      // Wraps the found container in its own binding; any exception thrown by that bind propagates
      // straight out of this method instead of going through the missingId path below.
      CellPayMethodBinding binding_checkoutPaymentContainer = CellPayMethodBinding.bind(checkoutPaymentContainer);

      id = com.eltetix.app.R.id.headerPromoJeffcard;
      TextView headerPromoJeffcard = ViewBindings.findChildViewById(rootView, id);
      if (headerPromoJeffcard == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.jeffCardPromoTermsTextVew;
      TextView jeffCardPromoTermsTextVew = ViewBindings.findChildViewById(rootView, id);
      if (jeffCardPromoTermsTextVew == null) {
        break missingId;
      }

      // No lookup and no null check here: the root view itself fills this field, and the cast
      // throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView nestedscrollviewPromos = (NestedScrollView) rootView;

      id = com.eltetix.app.R.id.paymentRechargeStack;
      LinearLayout paymentRechargeStack = ViewBindings.findChildViewById(rootView, id);
      if (paymentRechargeStack == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.priceswithoutfree;
      LinearLayout priceswithoutfree = ViewBindings.findChildViewById(rootView, id);
      if (priceswithoutfree == null) {
        break missingId;
      }

      // The six balance views are searched in order from 1 to 6, so if both rechageBalance2 and
      // rechageBalance5 are missing, the error names rechageBalance2.
      id = R.id.rechageBalance1;
      AppCompatTextView rechageBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (rechageBalance1 == null) {
        break missingId;
      }

      id = R.id.rechageBalance2;
      AppCompatTextView rechageBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (rechageBalance2 == null) {
        break missingId;
      }

      id = R.id.rechageBalance3;
      AppCompatTextView rechageBalance3 = ViewBindings.findChildViewById(rootView, id);
      if (rechageBalance3 == null) {
        break missingId;
      }

      id = R.id.rechageBalance4;
      AppCompatTextView rechageBalance4 = ViewBindings.findChildViewById(rootView, id);
      if (rechageBalance4 == null) {
        break missingId;
      }

      id = R.id.rechageBalance5;
      AppCompatTextView rechageBalance5 = ViewBindings.findChildViewById(rootView, id);
      if (rechageBalance5 == null) {
        break missingId;
      }

      id = R.id.rechageBalance6;
      AppCompatTextView rechageBalance6 = ViewBindings.findChildViewById(rootView, id);
      if (rechageBalance6 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.recyclerPromotions;
      RecyclerView recyclerPromotions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPromotions == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the same rootView is passed
      // both as the root and as nestedscrollviewPromos.
      return new FragmentJeffcardPromoBinding((NestedScrollView) rootView, btnMoreinfo, btnRecharge,
          cardRecharge1, cardRecharge2, cardRecharge3, cardRecharge4, cardRecharge5, cardRecharge6,
          binding_checkoutPaymentContainer, headerPromoJeffcard, jeffCardPromoTermsTextVew,
          nestedscrollviewPromos, paymentRechargeStack, priceswithoutfree, rechageBalance1,
          rechageBalance2, rechageBalance3, rechageBalance4, rechageBalance5, rechageBalance6,
          recyclerPromotions);
    }
    // Only the first missing id is reported, even when several views are absent, because every
    // search after the break is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
