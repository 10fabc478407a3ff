/*
 * Inflates the layout identified by geolocation_provider_not_found and binds thirteen required
 * descendant views, plus its ConstraintLayout root, into final fields. Two of those views are
 * themselves ConstraintLayouts looked up inside the root. Both inflate overloads route through
 * bind. bind walks the IDs in a fixed order and builds the object only if all are found, otherwise
 * it throws a NullPointerException naming the first one missing. The finished binding never
 * changes its references.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Implements ViewBinding so generic hosting code can obtain the root through getRoot.
 */
public final class GeolocationProviderNotFoundBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to ConstraintLayout and exposed only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this one is final and assigned only after a successful
   * non-null lookup in bind.
   */
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ConstraintLayout emailNotFoundcontainer;

  @NonNull
  public final ConstraintLayout emailSentContainer;

  @NonNull
  public final TextView emailSentLegend;

  @NonNull
  public final TextView emailSentTitle;

  @NonNull
  public final ImageView geolocationProviderNotFoundDialogCloseImageView;

  @NonNull
  public final ImageView icEmail;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ProgressBar progressSendEmail;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView title;

  /**
   * Performs plain assignments without checks; bind is its sole caller and guarantees non-null
   * arguments in this order.
   */
  private GeolocationProviderNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnSend,
      @NonNull ConstraintLayout emailNotFoundcontainer,
      @NonNull ConstraintLayout emailSentContainer, @NonNull TextView emailSentLegend,
      @NonNull TextView emailSentTitle,
      @NonNull ImageView geolocationProviderNotFoundDialogCloseImageView,
      @NonNull ImageView icEmail, @NonNull ImageView imageView2,
      @NonNull ProgressBar progressSendEmail, @NonNull TextView subtitle,
      @NonNull TextView textView7, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSend = btnSend;
    this.emailNotFoundcontainer = emailNotFoundcontainer;
    this.emailSentContainer = emailSentContainer;
    this.emailSentLegend = emailSentLegend;
    this.emailSentTitle = emailSentTitle;
    this.geolocationProviderNotFoundDialogCloseImageView = geolocationProviderNotFoundDialogCloseImageView;
    this.icEmail = icEmail;
    this.imageView2 = imageView2;
    this.progressSendEmail = progressSendEmail;
    this.subtitle = subtitle;
    this.textView7 = textView7;
    this.title = title;
  }

  /**
   * Returns the same ConstraintLayout instance that bind received, typed narrowly so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeolocationProviderNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the caller responsible for adding getRoot() to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeolocationProviderNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always declines attachment so the parent only provides layout params; the explicit addView
    // below performs the attach.
    View root = inflater.inflate(R.layout.geolocation_provider_not_found, parent, false);
    // With attachToParent true the parent must be non-null, because otherwise parent.addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID below rootView in declaration order. The generic return of findChildViewById
   * means a view of the wrong class under an ID throws ClassCastException at its assignment
   * instead of breaking out.
   */
  @NonNull
  public static GeolocationProviderNotFoundBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any break exits with id set to the ID that just failed. A full pass returns from inside, so
    // the lines after the block run only on a miss.
    missingId: {
      id = com.melnemex.relax.R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.emailNotFoundcontainer;
      // A lookup typed as ConstraintLayout still searches the whole tree below rootView. If
      // btnClose and btnSend were found but this ID was not, the message names
      // emailNotFoundcontainer and the ten later IDs are skipped.
      ConstraintLayout emailNotFoundcontainer = ViewBindings.findChildViewById(rootView, id);
      if (emailNotFoundcontainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.emailSentContainer;
      ConstraintLayout emailSentContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailSentContainer == null) {
        break missingId;
      }

      id = R.id.emailSentLegend;
      TextView emailSentLegend = ViewBindings.findChildViewById(rootView, id);
      if (emailSentLegend == null) {
        break missingId;
      }

      id = R.id.emailSentTitle;
      TextView emailSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailSentTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.geolocationProviderNotFoundDialogCloseImageView;
      ImageView geolocationProviderNotFoundDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (geolocationProviderNotFoundDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.icEmail;
      ImageView icEmail = ViewBindings.findChildViewById(rootView, id);
      if (icEmail == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.progressSendEmail;
      ProgressBar progressSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (progressSendEmail == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = coil.base.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; any other type throws
      // ClassCastException here after all thirteen lookups passed.
      return new GeolocationProviderNotFoundBinding((ConstraintLayout) rootView, btnClose, btnSend,
          emailNotFoundcontainer, emailSentContainer, emailSentLegend, emailSentTitle,
          geolocationProviderNotFoundDialogCloseImageView, icEmail, imageView2, progressSendEmail,
          subtitle, textView7, title);
    }
    // Converts the failed numeric ID into its package:type/entry name, such as one ending in
    // id/emailNotFoundcontainer. An ID unknown to these resources makes getResourceName throw
    // NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull promise, since no path returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
