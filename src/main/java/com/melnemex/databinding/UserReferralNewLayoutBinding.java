/*
 * Binds user_referral_new_layout, a FrameLayout root with seventeen required child views: mostly
 * TextViews, plus a ScrollView, a ProgressBar, a ConstraintLayout, a LinearLayout and a Button.
 * inflate builds the tree and optionally attaches it, then bind resolves the children in field
 * order and returns one binding holding them all. Any absent child stops the lookup at once and
 * raises NullPointerException naming that child's resource, so callers never receive a partly
 * filled binding.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class UserReferralNewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView, so the view under this id must be a TextView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final TextView noConnectionDescription;

  @NonNull
  public final TextView noConnectionTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewAcumulatedFunds;

  @NonNull
  public final ConstraintLayout timeoutContainer;

  @NonNull
  public final TextView userReferralClaim1;

  @NonNull
  public final TextView userReferralClaim2;

  @NonNull
  public final TextView userReferralClaim3;

  @NonNull
  public final TextView userReferralCodeTextView;

  @NonNull
  public final TextView userReferralCopyLayout;

  @NonNull
  public final LinearLayout userReferralFinallyCartShareContent;

  @NonNull
  public final TextView userReferralReferralSloganBody;

  @NonNull
  public final TextView userReferralReferralSloganShare;

  @NonNull
  public final TextView userReferralReferralSloganTitle;

  @NonNull
  public final Button userReferralShareButton;

  /**
   * Takes the eighteen views in the same order as the fields; because many neighbours share the
   * TextView type, swapping two arguments would still compile and bind the wrong views.
   */
  private UserReferralNewLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView btnRetry,
      @NonNull ScrollView contentView, @NonNull TextView noConnectionDescription,
      @NonNull TextView noConnectionTitle, @NonNull ProgressBar progressBar,
      @NonNull TextView textViewAcumulatedFunds, @NonNull ConstraintLayout timeoutContainer,
      @NonNull TextView userReferralClaim1, @NonNull TextView userReferralClaim2,
      @NonNull TextView userReferralClaim3, @NonNull TextView userReferralCodeTextView,
      @NonNull TextView userReferralCopyLayout,
      @NonNull LinearLayout userReferralFinallyCartShareContent,
      @NonNull TextView userReferralReferralSloganBody,
      @NonNull TextView userReferralReferralSloganShare,
      @NonNull TextView userReferralReferralSloganTitle, @NonNull Button userReferralShareButton) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.contentView = contentView;
    this.noConnectionDescription = noConnectionDescription;
    this.noConnectionTitle = noConnectionTitle;
    this.progressBar = progressBar;
    this.textViewAcumulatedFunds = textViewAcumulatedFunds;
    this.timeoutContainer = timeoutContainer;
    this.userReferralClaim1 = userReferralClaim1;
    this.userReferralClaim2 = userReferralClaim2;
    this.userReferralClaim3 = userReferralClaim3;
    this.userReferralCodeTextView = userReferralCodeTextView;
    this.userReferralCopyLayout = userReferralCopyLayout;
    this.userReferralFinallyCartShareContent = userReferralFinallyCartShareContent;
    this.userReferralReferralSloganBody = userReferralReferralSloganBody;
    this.userReferralReferralSloganShare = userReferralReferralSloganShare;
    this.userReferralReferralSloganTitle = userReferralReferralSloganTitle;
    this.userReferralShareButton = userReferralShareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserReferralNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReferralNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, which keeps the returned view as the layout root that bind
    // casts to FrameLayout; the manual addView then throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.user_referral_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserReferralNewLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.btnRetry;
      // findChildViewById returns null when the root is not a ViewGroup, so a bare view fails here
      // on btnRetry, the first id checked, rather than at the later cast.
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Ids in this method are read from three different R classes; only the integer value
      // matters, both to the lookup and to getResourceName in the error path.
      id = com.melnemex.relax.R.id.contentView;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.noConnectionDescription;
      TextView noConnectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionDescription == null) {
        break missingId;
      }

      id = R.id.noConnectionTitle;
      TextView noConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textViewAcumulatedFunds;
      TextView textViewAcumulatedFunds = ViewBindings.findChildViewById(rootView, id);
      if (textViewAcumulatedFunds == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.timeoutContainer;
      // Worked order: if timeoutContainer and userReferralClaim2 are both absent, the lookup stops
      // here and the message names timeoutContainer, and claim2 is never checked.
      ConstraintLayout timeoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeoutContainer == null) {
        break missingId;
      }

      id = R.id.userReferralClaim1;
      TextView userReferralClaim1 = ViewBindings.findChildViewById(rootView, id);
      if (userReferralClaim1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralClaim2;
      TextView userReferralClaim2 = ViewBindings.findChildViewById(rootView, id);
      if (userReferralClaim2 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralClaim3;
      TextView userReferralClaim3 = ViewBindings.findChildViewById(rootView, id);
      if (userReferralClaim3 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralCodeTextView;
      TextView userReferralCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userReferralCodeTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralCopyLayout;
      TextView userReferralCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (userReferralCopyLayout == null) {
        break missingId;
      }

      // The resource id keeps its underscore form while the field uses camelCase, and the error
      // message reports the resource name, not the field name.
      id = com.eltetix.app.R.id.userReferralFinally_cart_share_content;
      LinearLayout userReferralFinallyCartShareContent = ViewBindings.findChildViewById(rootView, id);
      if (userReferralFinallyCartShareContent == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralReferralSloganBody;
      TextView userReferralReferralSloganBody = ViewBindings.findChildViewById(rootView, id);
      if (userReferralReferralSloganBody == null) {
        break missingId;
      }

      id = R.id.userReferralReferralSloganShare;
      TextView userReferralReferralSloganShare = ViewBindings.findChildViewById(rootView, id);
      if (userReferralReferralSloganShare == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralReferralSloganTitle;
      TextView userReferralReferralSloganTitle = ViewBindings.findChildViewById(rootView, id);
      if (userReferralReferralSloganTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralShareButton;
      Button userReferralShareButton = ViewBindings.findChildViewById(rootView, id);
      if (userReferralShareButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded; the cast to FrameLayout is the
      // last check and throws ClassCastException for any other root type.
      return new UserReferralNewLayoutBinding((FrameLayout) rootView, btnRetry, contentView,
          noConnectionDescription, noConnectionTitle, progressBar, textViewAcumulatedFunds,
          timeoutContainer, userReferralClaim1, userReferralClaim2, userReferralClaim3,
          userReferralCodeTextView, userReferralCopyLayout, userReferralFinallyCartShareContent,
          userReferralReferralSloganBody, userReferralReferralSloganShare,
          userReferralReferralSloganTitle, userReferralShareButton);
    }
    // id still holds the last value assigned before the break, which is the id of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // No null is dereferenced, yet the missing view is reported as NullPointerException, which
    // handlers catching other exception types will not intercept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
