/*
 * Binds the provider_outside_dialog_change_direction layout, whose root is a ScrollView, to a
 * close image, an icon image, a subtitle, a button and a title. The inflate overloads create the
 * tree and funnel into bind, which is also the entry point for an already inflated view. bind
 * checks the five ids one after another and builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id that was not found. The fields
 * are final and never reassigned, so each binding stays tied to the one view tree it was made
 * from.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ProviderOutsideDialogChangeDirectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView providerOutsideDialogCloseImageView;

  @NonNull
  public final ImageView providerOutsideDialogIconImageView;

  @NonNull
  public final TextView providerOutsideDialogSubtitle;

  @NonNull
  public final Button providerOutsideDialogTakeMyselfButton;

  @NonNull
  public final TextView providerOutsideDialogTitle;

  private ProviderOutsideDialogChangeDirectionBinding(@NonNull ScrollView rootView,
      @NonNull ImageView providerOutsideDialogCloseImageView,
      @NonNull ImageView providerOutsideDialogIconImageView,
      @NonNull TextView providerOutsideDialogSubtitle,
      @NonNull Button providerOutsideDialogTakeMyselfButton,
      @NonNull TextView providerOutsideDialogTitle) {
    this.rootView = rootView;
    this.providerOutsideDialogCloseImageView = providerOutsideDialogCloseImageView;
    this.providerOutsideDialogIconImageView = providerOutsideDialogIconImageView;
    this.providerOutsideDialogSubtitle = providerOutsideDialogSubtitle;
    this.providerOutsideDialogTakeMyselfButton = providerOutsideDialogTakeMyselfButton;
    this.providerOutsideDialogTitle = providerOutsideDialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProviderOutsideDialogChangeDirectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProviderOutsideDialogChangeDirectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachToRoot false gives the root layout params that fit the
    // parent. The separate addView then attaches the view only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.provider_outside_dialog_change_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProviderOutsideDialogChangeDirectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Each step first stores the id it is about to search for, so that after a break id names
    // exactly the view that failed. For example, if only the subtitle is missing, the close and
    // icon lookups pass and id holds the subtitle id.
    missingId: {
      id = com.eltetix.app.R.id.providerOutsideDialogCloseImageView;
      // findChildViewById returns null when nothing under rootView carries the id. A view of
      // another type with this id fails instead with ClassCastException at this assignment.
      ImageView providerOutsideDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (providerOutsideDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.providerOutsideDialogIconImageView;
      ImageView providerOutsideDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (providerOutsideDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.providerOutsideDialogSubtitle;
      TextView providerOutsideDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (providerOutsideDialogSubtitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.providerOutsideDialogTakeMyselfButton;
      Button providerOutsideDialogTakeMyselfButton = ViewBindings.findChildViewById(rootView, id);
      if (providerOutsideDialogTakeMyselfButton == null) {
        break missingId;
      }

      id = R.id.providerOutsideDialogTitle;
      TextView providerOutsideDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (providerOutsideDialogTitle == null) {
        break missingId;
      }

      // This is reached only after all five lookups returned non-null, so every @NonNull field
      // really holds a view.
      return new ProviderOutsideDialogChangeDirectionBinding((ScrollView) rootView,
          providerOutsideDialogCloseImageView, providerOutsideDialogIconImageView,
          providerOutsideDialogSubtitle, providerOutsideDialogTakeMyselfButton,
          providerOutsideDialogTitle);
    }
    // getResourceName converts the stored id to its package:id/entry name. The name then becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
