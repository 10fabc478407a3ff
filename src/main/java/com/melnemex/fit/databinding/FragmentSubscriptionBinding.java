/*
 * Holds typed references to the fragment_subscription layout: a ConstraintLayout root and
 * seventeen required children, including buttons, three bullets, a card, a chip, a fragment
 * container, a scroll container, a progress bar and several text views. inflate builds the tree
 * and hands its root to bind, which looks each child up by id in declaration order. The first
 * lookup that fails ends bind with an exception naming that view. When all lookups succeed, the
 * views are passed to the private constructor in the same order.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melnemex.core.ds.atom.button.TextButton;
import com.melnemex.core.ds.atom.chip.Chip;
import com.melnemex.core.ds.molecules.banner.Banner;
import com.melnemex.core.resources.ui.customview.Bullet;
import com.melnemex.core.resources.ui.customview.HubInfo;
import com.melnemex.core.resources.ui.customview.TitledItem;
import com.melnemex.fit.R;

/**
 * Every field is final and non-null once bind returns, so callers need no null checks on these
 * views.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerRenewalError;

  @NonNull
  public final TextButton btnPrimary;

  @NonNull
  public final TextButton btnSecondary;

  @NonNull
  public final Bullet bullet1;

  @NonNull
  public final Bullet bullet2;

  @NonNull
  public final Bullet bullet3;

  @NonNull
  public final MaterialCardView cardSubscriptionPaymentContainer;

  @NonNull
  public final Chip chipCancelled;

  /**
   * Only the container view is held here; a fragment shown inside it is managed through a
   * FragmentManager, not through this class.
   */
  @NonNull
  public final FragmentContainerView fragmentTaxesDetail;

  @NonNull
  public final HubInfo hubInfo;

  @NonNull
  public final NestedScrollView nestedScrollSubscriptionContainer;

  @NonNull
  public final ContentLoadingProgressBar pb;

  @NonNull
  public final TextView textViewHubInfoTitle;

  @NonNull
  public final TitledItem tiPaymentMethod;

  @NonNull
  public final TextView tvRenewalMessage;

  @NonNull
  public final TextView tvSubsscriptionCoupon;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order matches the argument list at the return in bind; adding or removing a view
   * means changing the field, this list and that call together.
   */
  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerRenewalError, @NonNull TextButton btnPrimary,
      @NonNull TextButton btnSecondary, @NonNull Bullet bullet1, @NonNull Bullet bullet2,
      @NonNull Bullet bullet3, @NonNull MaterialCardView cardSubscriptionPaymentContainer,
      @NonNull Chip chipCancelled, @NonNull FragmentContainerView fragmentTaxesDetail,
      @NonNull HubInfo hubInfo, @NonNull NestedScrollView nestedScrollSubscriptionContainer,
      @NonNull ContentLoadingProgressBar pb, @NonNull TextView textViewHubInfoTitle,
      @NonNull TitledItem tiPaymentMethod, @NonNull TextView tvRenewalMessage,
      @NonNull TextView tvSubsscriptionCoupon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerRenewalError = bannerRenewalError;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.bullet1 = bullet1;
    this.bullet2 = bullet2;
    this.bullet3 = bullet3;
    this.cardSubscriptionPaymentContainer = cardSubscriptionPaymentContainer;
    this.chipCancelled = chipCancelled;
    this.fragmentTaxesDetail = fragmentTaxesDetail;
    this.hubInfo = hubInfo;
    this.nestedScrollSubscriptionContainer = nestedScrollSubscriptionContainer;
    this.pb = pb;
    this.textViewHubInfoTitle = textViewHubInfoTitle;
    this.tiPaymentMethod = tiPaymentMethod;
    this.tvRenewalMessage = tvRenewalMessage;
    this.tvSubsscriptionCoupon = tvSubsscriptionCoupon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this root rather than the parent; the parent still
    // supplies layout params, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to that view's id, so later lookups
    // are skipped and only the first missing view is reported.
    missingId: {
      id = R.id.bannerRenewalError;
      Banner bannerRenewalError = ViewBindings.findChildViewById(rootView, id);
      if (bannerRenewalError == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      TextButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      TextButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // Each of the three bullets has its own id and its own check; a layout with only two of them
      // fails at the missing one.
      id = R.id.bullet1;
      Bullet bullet1 = ViewBindings.findChildViewById(rootView, id);
      if (bullet1 == null) {
        break missingId;
      }

      id = R.id.bullet2;
      Bullet bullet2 = ViewBindings.findChildViewById(rootView, id);
      if (bullet2 == null) {
        break missingId;
      }

      id = R.id.bullet3;
      Bullet bullet3 = ViewBindings.findChildViewById(rootView, id);
      if (bullet3 == null) {
        break missingId;
      }

      id = R.id.cardSubscriptionPaymentContainer;
      // The cast to MaterialCardView is inferred from the declared type; a view of another type
      // under this id fails with ClassCastException rather than the missing-view message.
      MaterialCardView cardSubscriptionPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSubscriptionPaymentContainer == null) {
        break missingId;
      }

      id = R.id.chipCancelled;
      Chip chipCancelled = ViewBindings.findChildViewById(rootView, id);
      if (chipCancelled == null) {
        break missingId;
      }

      id = R.id.fragmentTaxesDetail;
      FragmentContainerView fragmentTaxesDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxesDetail == null) {
        break missingId;
      }

      id = R.id.hubInfo;
      HubInfo hubInfo = ViewBindings.findChildViewById(rootView, id);
      if (hubInfo == null) {
        break missingId;
      }

      id = R.id.nestedScrollSubscriptionContainer;
      NestedScrollView nestedScrollSubscriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollSubscriptionContainer == null) {
        break missingId;
      }

      // Here pb is a ContentLoadingProgressBar found directly, unlike FragmentPageBookingsBinding,
      // where pb wraps a nested binding.
      id = R.id.pb;
      ContentLoadingProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.textViewHubInfoTitle;
      TextView textViewHubInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHubInfoTitle == null) {
        break missingId;
      }

      id = R.id.tiPaymentMethod;
      TitledItem tiPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tiPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvRenewalMessage;
      TextView tvRenewalMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalMessage == null) {
        break missingId;
      }

      id = R.id.tvSubsscriptionCoupon;
      TextView tvSubsscriptionCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsscriptionCoupon == null) {
        break missingId;
      }

      // Last lookup; getting past it means all seventeen ids were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, bannerRenewalError,
          btnPrimary, btnSecondary, bullet1, bullet2, bullet3, cardSubscriptionPaymentContainer,
          chipCancelled, fragmentTaxesDetail, hubInfo, nestedScrollSubscriptionContainer, pb,
          textViewHubInfoTitle, tiPaymentMethod, tvRenewalMessage, tvSubsscriptionCoupon, tvTitle);
    }
    // If both hubInfo and tvTitle were missing, only hubInfo would be named, since it is checked
    // first; the message would end in ":id/hubInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
