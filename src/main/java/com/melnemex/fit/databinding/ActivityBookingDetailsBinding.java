/*
 * Wraps the activity_booking_details layout, rooted at a CoordinatorLayout, and exposes twenty-two
 * typed members. These are plain views, views from the project's own packages such as Chip,
 * IconButton and AttendantStackView, and one nested binding for the class detail card. Both
 * inflate overloads end in bind, which resolves the children in a fixed order, binds the nested
 * card as soon as its view is found, and builds the object only after every lookup succeeds. The
 * root is stored twice, as the private rootView and as the public coordinator field, so both refer
 * to one object. A missing child aborts binding with an exception naming its id.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.ds.atom.button.IconButton;
import com.melnemex.core.ds.atom.chip.Chip;
import com.melnemex.feature.detail.databinding.ViewHorizontalDetailBinding;
import com.melnemex.fit.R;
import com.melnemex.fit.ui.view.AttendantStackView;

public final class ActivityBookingDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final FrameLayout cancelContainer;

  /**
   * Holds a binding object for the included card rather than the card's view. Its own child
   * references come from ViewHorizontalDetailBinding.bind.
   */
  @NonNull
  public final ViewHorizontalDetailBinding cardClassDetail;

  @NonNull
  public final Chip chipClassTrainer;

  @NonNull
  public final AttendantStackView chipGroupClassDetailAttendants;

  @NonNull
  public final ConstraintLayout classAssistantContainer;

  @NonNull
  public final ConstraintLayout classDetailsContainer;

  @NonNull
  public final ConstraintLayout classTrainerContainer;

  @NonNull
  public final ConstraintLayout containerOnline;

  @NonNull
  public final ConstraintLayout containerTitle;

  @NonNull
  public final NestedScrollView content;

  /**
   * Same object as rootView. bind assigns it by casting the root rather than by id lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final IconButton largeIconButtonOnlineLink;

  @NonNull
  public final TextView textViewClassAttendantsTitle;

  @NonNull
  public final TextView textViewClassDetailTitle;

  @NonNull
  public final TextView textViewClassTrainerTitle;

  @NonNull
  public final TextView textViewDateTime;

  @NonNull
  public final TextView textViewOnlineLink;

  @NonNull
  public final TextView textViewOnlineTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Twenty-three arguments in the order bind supplies them. They are stored without checks because
   * bind has already rejected every null.
   */
  private ActivityBookingDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonCancel, @NonNull FrameLayout cancelContainer,
      @NonNull ViewHorizontalDetailBinding cardClassDetail, @NonNull Chip chipClassTrainer,
      @NonNull AttendantStackView chipGroupClassDetailAttendants,
      @NonNull ConstraintLayout classAssistantContainer,
      @NonNull ConstraintLayout classDetailsContainer,
      @NonNull ConstraintLayout classTrainerContainer, @NonNull ConstraintLayout containerOnline,
      @NonNull ConstraintLayout containerTitle, @NonNull NestedScrollView content,
      @NonNull CoordinatorLayout coordinator, @NonNull IconButton largeIconButtonOnlineLink,
      @NonNull TextView textViewClassAttendantsTitle, @NonNull TextView textViewClassDetailTitle,
      @NonNull TextView textViewClassTrainerTitle, @NonNull TextView textViewDateTime,
      @NonNull TextView textViewOnlineLink, @NonNull TextView textViewOnlineTitle,
      @NonNull TextView textViewTitle, @NonNull TextView textViewToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.cancelContainer = cancelContainer;
    this.cardClassDetail = cardClassDetail;
    this.chipClassTrainer = chipClassTrainer;
    this.chipGroupClassDetailAttendants = chipGroupClassDetailAttendants;
    this.classAssistantContainer = classAssistantContainer;
    this.classDetailsContainer = classDetailsContainer;
    this.classTrainerContainer = classTrainerContainer;
    this.containerOnline = containerOnline;
    this.containerTitle = containerTitle;
    this.content = content;
    this.coordinator = coordinator;
    this.largeIconButtonOnlineLink = largeIconButtonOnlineLink;
    this.textViewClassAttendantsTitle = textViewClassAttendantsTitle;
    this.textViewClassDetailTitle = textViewClassDetailTitle;
    this.textViewClassTrainerTitle = textViewClassTrainerTitle;
    this.textViewDateTime = textViewDateTime;
    this.textViewOnlineLink = textViewOnlineLink;
    this.textViewOnlineTitle = textViewOnlineTitle;
    this.textViewTitle = textViewTitle;
    this.textViewToolbarTitle = textViewToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent layout parameters, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater. When attachToParent is true the parent must be
    // non-null, since addView is called on it below.
    View root = inflater.inflate(R.layout.activity_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means a missing child throws while the view is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBookingDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    // Each break leaves this block with id set to the lookup that failed. Falling through to the
    // return means every child was found.
    missingId: {
      // Lookups follow field order. If chipClassTrainer and toolbar are both absent, the message
      // names only chipClassTrainer, because the block is left at the first null.
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.cancelContainer;
      FrameLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.cardClassDetail;
      // Typed only as View, because the nested binding rather than this class handles the card's
      // internal children.
      View cardClassDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardClassDetail == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining lookups. Any exception it throws
      // leaves this method directly instead of through the missingId path below, and the later ids
      // are never checked.
      ViewHorizontalDetailBinding binding_cardClassDetail = ViewHorizontalDetailBinding.bind(cardClassDetail);

      id = R.id.chipClassTrainer;
      Chip chipClassTrainer = ViewBindings.findChildViewById(rootView, id);
      if (chipClassTrainer == null) {
        break missingId;
      }

      id = R.id.chipGroupClassDetailAttendants;
      AttendantStackView chipGroupClassDetailAttendants = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupClassDetailAttendants == null) {
        break missingId;
      }

      id = R.id.classAssistantContainer;
      ConstraintLayout classAssistantContainer = ViewBindings.findChildViewById(rootView, id);
      if (classAssistantContainer == null) {
        break missingId;
      }

      id = R.id.classDetailsContainer;
      ConstraintLayout classDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (classDetailsContainer == null) {
        break missingId;
      }

      id = R.id.classTrainerContainer;
      ConstraintLayout classTrainerContainer = ViewBindings.findChildViewById(rootView, id);
      if (classTrainerContainer == null) {
        break missingId;
      }

      id = R.id.containerOnline;
      ConstraintLayout containerOnline = ViewBindings.findChildViewById(rootView, id);
      if (containerOnline == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      ConstraintLayout containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No lookup and no break here: the root is cast as it is. A root that is not a
      // CoordinatorLayout fails at this point with ClassCastException, before the later children
      // are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.largeIconButtonOnlineLink;
      IconButton largeIconButtonOnlineLink = ViewBindings.findChildViewById(rootView, id);
      if (largeIconButtonOnlineLink == null) {
        break missingId;
      }

      id = R.id.textViewClassAttendantsTitle;
      TextView textViewClassAttendantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewClassAttendantsTitle == null) {
        break missingId;
      }

      id = R.id.textViewClassDetailTitle;
      TextView textViewClassDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewClassDetailTitle == null) {
        break missingId;
      }

      id = R.id.textViewClassTrainerTitle;
      TextView textViewClassTrainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewClassTrainerTitle == null) {
        break missingId;
      }

      id = R.id.textViewDateTime;
      TextView textViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateTime == null) {
        break missingId;
      }

      id = R.id.textViewOnlineLink;
      TextView textViewOnlineLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnlineLink == null) {
        break missingId;
      }

      id = R.id.textViewOnlineTitle;
      TextView textViewOnlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnlineTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewToolbarTitle;
      TextView textViewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again for the private field, and coordinator carries the same reference.
      return new ActivityBookingDetailsBinding((CoordinatorLayout) rootView, buttonCancel,
          cancelContainer, binding_cardClassDetail, chipClassTrainer, chipGroupClassDetailAttendants,
          classAssistantContainer, classDetailsContainer, classTrainerContainer, containerOnline,
          containerTitle, content, coordinator, largeIconButtonOnlineLink,
          textViewClassAttendantsTitle, textViewClassDetailTitle, textViewClassTrainerTitle,
          textViewDateTime, textViewOnlineLink, textViewOnlineTitle, textViewTitle,
          textViewToolbarTitle, toolbar);
    }
    // Only reached via a break. The id still holds the value assigned just before the failed
    // lookup and is resolved to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
