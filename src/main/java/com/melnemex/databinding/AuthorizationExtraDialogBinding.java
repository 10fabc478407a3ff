/*
 * Gives code typed, final references to the views of the authorization_extra_dialog layout, whose
 * root is a RelativeLayout. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and hand the root to bind. bind looks up each required child by
 * ID in a fixed order and either builds the binding or throws on the first view it cannot find. A
 * binding is tied to one inflated tree, because its fields are set once in the private constructor
 * and never reassigned.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Instances exist only through bind, whether called directly or through inflate, so every public
 * field has passed the null checks there before the object is built.
 */
public final class AuthorizationExtraDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDenyProduct;

  @NonNull
  public final Button extraClothesConfirmProductsButton;

  @NonNull
  public final ImageView extraClothesDialogCloseImageView;

  @NonNull
  public final TextView extraClothesDialogConfirmationText;

  @NonNull
  public final ImageView extraClothesDialogIconImageView;

  @NonNull
  public final TextView extraClothesDialogQuestion;

  @NonNull
  public final TextView extraClothesDialogTitle;

  @NonNull
  public final ScrollView extraClothesScrollview;

  @NonNull
  public final RecyclerView listItemsExtra;

  @NonNull
  public final ProgressBar progressBarConfirmAuthorizations;

  /**
   * Only stores views that bind has already found and null-checked; it does no lookups of its own.
   */
  private AuthorizationExtraDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDenyProduct, @NonNull Button extraClothesConfirmProductsButton,
      @NonNull ImageView extraClothesDialogCloseImageView,
      @NonNull TextView extraClothesDialogConfirmationText,
      @NonNull ImageView extraClothesDialogIconImageView,
      @NonNull TextView extraClothesDialogQuestion, @NonNull TextView extraClothesDialogTitle,
      @NonNull ScrollView extraClothesScrollview, @NonNull RecyclerView listItemsExtra,
      @NonNull ProgressBar progressBarConfirmAuthorizations) {
    this.rootView = rootView;
    this.btnDenyProduct = btnDenyProduct;
    this.extraClothesConfirmProductsButton = extraClothesConfirmProductsButton;
    this.extraClothesDialogCloseImageView = extraClothesDialogCloseImageView;
    this.extraClothesDialogConfirmationText = extraClothesDialogConfirmationText;
    this.extraClothesDialogIconImageView = extraClothesDialogIconImageView;
    this.extraClothesDialogQuestion = extraClothesDialogQuestion;
    this.extraClothesDialogTitle = extraClothesDialogTitle;
    this.extraClothesScrollview = extraClothesScrollview;
    this.listItemsExtra = listItemsExtra;
    this.progressBarConfirmAuthorizations = progressBarConfirmAuthorizations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthorizationExtraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizationExtraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A non-null parent only supplies layout parameters for the root
    // here, and attaching happens below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.authorization_extra_dialog, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizationExtraDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // Any missing view breaks out of this labeled block with id still holding the ID that failed,
    // so the code after the block reports that exact view. Reaching the end of the block returns
    // the finished binding instead.
    missingId: {
      // Each ID constant is read from the R class written on its line. The inflated layout must
      // contain a view with that same numeric ID, or the lookup returns null and bind stops here.
      id = com.eltetix.app.R.id.btnDenyProduct;
      Button btnDenyProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnDenyProduct == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.extraClothesConfirmProductsButton;
      Button extraClothesConfirmProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (extraClothesConfirmProductsButton == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.extraClothesDialogCloseImageView;
      ImageView extraClothesDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (extraClothesDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.extraClothesDialogConfirmationText;
      TextView extraClothesDialogConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (extraClothesDialogConfirmationText == null) {
        break missingId;
      }

      id = R.id.extraClothesDialogIconImageView;
      ImageView extraClothesDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (extraClothesDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.extraClothesDialogQuestion;
      TextView extraClothesDialogQuestion = ViewBindings.findChildViewById(rootView, id);
      if (extraClothesDialogQuestion == null) {
        break missingId;
      }

      id = R.id.extraClothesDialogTitle;
      TextView extraClothesDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraClothesDialogTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.extraClothesScrollview;
      ScrollView extraClothesScrollview = ViewBindings.findChildViewById(rootView, id);
      if (extraClothesScrollview == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.list_items_extra;
      RecyclerView listItemsExtra = ViewBindings.findChildViewById(rootView, id);
      if (listItemsExtra == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.progressBarConfirmAuthorizations;
      ProgressBar progressBarConfirmAuthorizations = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConfirmAuthorizations == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after all ten child lookups have succeeded.
      return new AuthorizationExtraDialogBinding((RelativeLayout) rootView, btnDenyProduct,
          extraClothesConfirmProductsButton, extraClothesDialogCloseImageView,
          extraClothesDialogConfirmationText, extraClothesDialogIconImageView,
          extraClothesDialogQuestion, extraClothesDialogTitle, extraClothesScrollview,
          listItemsExtra, progressBarConfirmAuthorizations);
    }
    // getResourceName turns the failing numeric ID into its full resource name so the exception
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
