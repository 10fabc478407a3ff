/*
 * Holds typed references to the twelve child views of the user_referral_remainder_activity layout
 * and to its ConstraintLayout root, so callers can reach them without repeated lookups. An
 * instance comes from inflate, which builds the view tree and hands it to bind, or from bind
 * called directly on a tree inflated elsewhere. bind resolves each child in a fixed order and
 * fails fast with the resource name of the first absent view. Because the constructor is private
 * and called only after every lookup succeeded, every public field of a built binding is non-null.
 * The fields are final, so a binding never changes after construction.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class UserReferralRemainderActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView userReferralRemainderCodeTextView;

  @NonNull
  public final LinearLayout userReferralRemainderContent;

  @NonNull
  public final TextView userReferralRemainderCopyLayout;

  @NonNull
  public final Button userReferralRemainderOKButton;

  @NonNull
  public final ProgressBar userReferralRemainderProgressBar;

  @NonNull
  public final Button userReferralRemainderShareButton;

  @NonNull
  public final RelativeLayout userReferralRemainderShareCode;

  @NonNull
  public final TextView userReferralRemainderSloganBody;

  @NonNull
  public final TextView userReferralRemainderTitle;

  @NonNull
  public final LinearLayout userReferralRemainderTop;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every view has
   * been checked for null beforehand.
   */
  private UserReferralRemainderActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentView, @NonNull Toolbar tb,
      @NonNull TextView userReferralRemainderCodeTextView,
      @NonNull LinearLayout userReferralRemainderContent,
      @NonNull TextView userReferralRemainderCopyLayout, @NonNull Button userReferralRemainderOKButton,
      @NonNull ProgressBar userReferralRemainderProgressBar,
      @NonNull Button userReferralRemainderShareButton,
      @NonNull RelativeLayout userReferralRemainderShareCode,
      @NonNull TextView userReferralRemainderSloganBody, @NonNull TextView userReferralRemainderTitle,
      @NonNull LinearLayout userReferralRemainderTop) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.tb = tb;
    this.userReferralRemainderCodeTextView = userReferralRemainderCodeTextView;
    this.userReferralRemainderContent = userReferralRemainderContent;
    this.userReferralRemainderCopyLayout = userReferralRemainderCopyLayout;
    this.userReferralRemainderOKButton = userReferralRemainderOKButton;
    this.userReferralRemainderProgressBar = userReferralRemainderProgressBar;
    this.userReferralRemainderShareButton = userReferralRemainderShareButton;
    this.userReferralRemainderShareCode = userReferralRemainderShareCode;
    this.userReferralRemainderSloganBody = userReferralRemainderSloganBody;
    this.userReferralRemainderTitle = userReferralRemainderTitle;
    this.userReferralRemainderTop = userReferralRemainderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; the cast to ConstraintLayout already happened
    // there, so a wrong root type fails at bind time, not here.
    return rootView;
  }

  @NonNull
  public static UserReferralRemainderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no layout params from a container and
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserReferralRemainderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the layout's own root rather
    // than parent; parent is still passed so the root can take layout params from it.
    View root = inflater.inflate(R.layout.user_referral_remainder_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Resolving children right after inflation makes a layout that lacks a required id fail here
    // rather than at first use.
    return bind(root);
  }

  @NonNull
  public static UserReferralRemainderActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labelled block with id still holding the
    // failing id, skipping the constructor and reaching the error below. Because lookups run in
    // the order shown, only the first missing view is reported, even when several are absent.
    missingId: {
      id = com.melnemex.relax.R.id.contentView;
      // findChildViewById searches the descendants of rootView and its result is typed by this
      // assignment, so a view of another class under this id throws ClassCastException instead of
      // breaking out.
      ScrollView contentView = ViewBindings.findChildViewById(rootView, com.melnemex.relax.R.id.contentView);
      if (contentView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.tb);
      if (tb == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralRemainderCodeTextView;
      TextView userReferralRemainderCodeTextView = ViewBindings.findChildViewById(rootView,
          com.eltetix.app.R.id.userReferralRemainderCodeTextView);
      if (userReferralRemainderCodeTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralRemainderContent;
      LinearLayout userReferralRemainderContent = ViewBindings.findChildViewById(rootView,
          com.eltetix.app.R.id.userReferralRemainderContent);
      if (userReferralRemainderContent == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralRemainderCopyLayout;
      TextView userReferralRemainderCopyLayout = ViewBindings.findChildViewById(rootView,
          com.eltetix.app.R.id.userReferralRemainderCopyLayout);
      if (userReferralRemainderCopyLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralRemainderOKButton;
      Button userReferralRemainderOKButton = ViewBindings.findChildViewById(rootView,
          com.eltetix.app.R.id.userReferralRemainderOKButton);
      if (userReferralRemainderOKButton == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralRemainderProgressBar;
      ProgressBar userReferralRemainderProgressBar = ViewBindings.findChildViewById(rootView,
          com.eltetix.app.R.id.userReferralRemainderProgressBar);
      if (userReferralRemainderProgressBar == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralRemainderShareButton;
      Button userReferralRemainderShareButton = ViewBindings.findChildViewById(rootView,
          com.eltetix.app.R.id.userReferralRemainderShareButton);
      if (userReferralRemainderShareButton == null) {
        break missingId;
      }

      id = R.id.userReferralRemainderShareCode;
      RelativeLayout userReferralRemainderShareCode = ViewBindings.findChildViewById(rootView,
          R.id.userReferralRemainderShareCode);
      if (userReferralRemainderShareCode == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.userReferralRemainderSloganBody;
      TextView userReferralRemainderSloganBody = ViewBindings.findChildViewById(rootView,
          com.eltetix.app.R.id.userReferralRemainderSloganBody);
      if (userReferralRemainderSloganBody == null) {
        break missingId;
      }

      id = R.id.userReferralRemainderTitle;
      TextView userReferralRemainderTitle = ViewBindings.findChildViewById(rootView, R.id.userReferralRemainderTitle);
      if (userReferralRemainderTitle == null) {
        break missingId;
      }

      id = R.id.userReferralRemainderTop;
      LinearLayout userReferralRemainderTop = ViewBindings.findChildViewById(rootView, R.id.userReferralRemainderTop);
      if (userReferralRemainderTop == null) {
        break missingId;
      }

      // The root is cast only here, so a tree whose root is not a ConstraintLayout throws
      // ClassCastException after all twelve child lookups have succeeded.
      return new UserReferralRemainderActivityBinding((ConstraintLayout) rootView, contentView, tb,
          userReferralRemainderCodeTextView, userReferralRemainderContent,
          userReferralRemainderCopyLayout, userReferralRemainderOKButton,
          userReferralRemainderProgressBar, userReferralRemainderShareButton,
          userReferralRemainderShareCode, userReferralRemainderSloganBody,
          userReferralRemainderTitle, userReferralRemainderTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message, and throws Resources.NotFoundException if
    // rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the progress bar is absent, id holds userReferralRemainderProgressBar's id
    // and the message ends with that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
