/*
 * Binds the confirm_provider_dialog layout, whose root is a ScrollView holding seven required
 * children. The children are two image views, three text views and two buttons, named for favorite
 * and no-favorite. inflate builds the tree and bind resolves the children one at a time in field
 * order. The first absent view ends binding with a NullPointerException carrying its resource
 * name. The binding object keeps the resolved views in final fields and has no other state.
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

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views of
 * one inflated tree.
 */
public final class ConfirmProviderDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView confirmProviderDialogCloseImageView;

  @NonNull
  public final TextView confirmProviderDialogConfirmationText;

  @NonNull
  public final Button confirmProviderDialogFavoriteButton;

  @NonNull
  public final ImageView confirmProviderDialogIconImageView;

  @NonNull
  public final Button confirmProviderDialogNoFavoriteButton;

  @NonNull
  public final TextView confirmProviderDialogProvider;

  @NonNull
  public final TextView confirmProviderDialogTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found under the
   * root.
   */
  private ConfirmProviderDialogBinding(@NonNull ScrollView rootView,
      @NonNull ImageView confirmProviderDialogCloseImageView,
      @NonNull TextView confirmProviderDialogConfirmationText,
      @NonNull Button confirmProviderDialogFavoriteButton,
      @NonNull ImageView confirmProviderDialogIconImageView,
      @NonNull Button confirmProviderDialogNoFavoriteButton,
      @NonNull TextView confirmProviderDialogProvider,
      @NonNull TextView confirmProviderDialogTitle) {
    this.rootView = rootView;
    this.confirmProviderDialogCloseImageView = confirmProviderDialogCloseImageView;
    this.confirmProviderDialogConfirmationText = confirmProviderDialogConfirmationText;
    this.confirmProviderDialogFavoriteButton = confirmProviderDialogFavoriteButton;
    this.confirmProviderDialogIconImageView = confirmProviderDialogIconImageView;
    this.confirmProviderDialogNoFavoriteButton = confirmProviderDialogNoFavoriteButton;
    this.confirmProviderDialogProvider = confirmProviderDialogProvider;
    this.confirmProviderDialogTitle = confirmProviderDialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmProviderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller attaches the ScrollView itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmProviderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always receives the ScrollView itself.
    View root = inflater.inflate(R.layout.confirm_provider_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmProviderDialogBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in sequence, and each overwrites id before searching. After a break, id
    // names the view that ended the sequence, and later views are not searched at all.
    missingId: {
      id = com.eltetix.app.R.id.confirmProviderDialogCloseImageView;
      ImageView confirmProviderDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogCloseImageView == null) {
        break missingId;
      }

      // This lookup and the icon and title lookups use com.melnemex.R IDs, while the others use a
      // different R class. Each ID must match a view in the inflated tree for the lookup to
      // succeed.
      id = R.id.confirmProviderDialogConfirmationText;
      TextView confirmProviderDialogConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogConfirmationText == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.confirmProviderDialogFavoriteButton;
      Button confirmProviderDialogFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogFavoriteButton == null) {
        break missingId;
      }

      // The icon ID name also appears in both delete dialog bindings, where it is looked up the
      // same way under their own roots.
      id = R.id.confirmProviderDialogIconImageView;
      ImageView confirmProviderDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogIconImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.confirmProviderDialogNoFavoriteButton;
      Button confirmProviderDialogNoFavoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogNoFavoriteButton == null) {
        break missingId;
      }

      // If every earlier view exists but this text view does not, the exception message names
      // confirmProviderDialogProvider.
      id = com.eltetix.app.R.id.confirmProviderDialogProvider;
      TextView confirmProviderDialogProvider = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogProvider == null) {
        break missingId;
      }

      id = R.id.confirmProviderDialogTitle;
      TextView confirmProviderDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView. All seven children are non-null here,
      // matching the constructor's @NonNull parameters.
      return new ConfirmProviderDialogBinding((ScrollView) rootView,
          confirmProviderDialogCloseImageView, confirmProviderDialogConfirmationText,
          confirmProviderDialogFavoriteButton, confirmProviderDialogIconImageView,
          confirmProviderDialogNoFavoriteButton, confirmProviderDialogProvider,
          confirmProviderDialogTitle);
    }
    // Only reached through a break. getResourceName resolves the failing id, and the
    // NullPointerException carries that name so the missing view can be located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
