/*
 * Gives typed access to the six views of the address_without_number_dialog layout, whose root is a
 * ScrollView. The layout can be inflated through either inflate() overload or bound from an
 * existing root with bind(), and the inflate() overloads also finish in bind(). bind() is the only
 * place instances are built: it finds each view by id, starting with
 * addressWithoutNumberDialogAddNumberButton and ending with addressWithoutNumberDialogTitle. It
 * stops with a NullPointerException at the first view it cannot find.
 */
package com.melnemex.feature.selecthub.databinding;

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

import com.melnemex.feature.selecthub.R;

public final class AddressWithoutNumberDialogBinding implements ViewBinding {
  /**
   * Held as the ScrollView that bind() casts from its argument. getRoot() returns it, and it is
   * the view added to a parent when inflate() attaches.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addressWithoutNumberDialogAddNumberButton;

  @NonNull
  public final ImageView addressWithoutNumberDialogCloseImageView;

  @NonNull
  public final ImageView addressWithoutNumberDialogIconImageView;

  @NonNull
  public final TextView addressWithoutNumberDialogSubtitle;

  /**
   * Bound by its own id, separate from addressWithoutNumberDialogSubtitle, so the layout must
   * define both ids or bind() throws.
   */
  @NonNull
  public final TextView addressWithoutNumberDialogSubtitle2;

  @NonNull
  public final TextView addressWithoutNumberDialogTitle;

  /**
   * Takes views that bind() has already checked. The ordering of parameters matches the order of
   * the lookups in bind().
   */
  private AddressWithoutNumberDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button addressWithoutNumberDialogAddNumberButton,
      @NonNull ImageView addressWithoutNumberDialogCloseImageView,
      @NonNull ImageView addressWithoutNumberDialogIconImageView,
      @NonNull TextView addressWithoutNumberDialogSubtitle,
      @NonNull TextView addressWithoutNumberDialogSubtitle2,
      @NonNull TextView addressWithoutNumberDialogTitle) {
    this.rootView = rootView;
    this.addressWithoutNumberDialogAddNumberButton = addressWithoutNumberDialogAddNumberButton;
    this.addressWithoutNumberDialogCloseImageView = addressWithoutNumberDialogCloseImageView;
    this.addressWithoutNumberDialogIconImageView = addressWithoutNumberDialogIconImageView;
    this.addressWithoutNumberDialogSubtitle = addressWithoutNumberDialogSubtitle;
    this.addressWithoutNumberDialogSubtitle2 = addressWithoutNumberDialogSubtitle2;
    this.addressWithoutNumberDialogTitle = addressWithoutNumberDialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressWithoutNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attach. Because the parent
    // is null, the inflater has no parent to derive layout params for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressWithoutNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's root; attaching is left to
    // the addView call that follows.
    View root = inflater.inflate(R.layout.address_without_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressWithoutNumberDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Six lookups run in sequence inside this labeled block. The first null breaks out, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.addressWithoutNumberDialogAddNumberButton;
      Button addressWithoutNumberDialogAddNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (addressWithoutNumberDialogAddNumberButton == null) {
        break missingId;
      }

      id = R.id.addressWithoutNumberDialogCloseImageView;
      ImageView addressWithoutNumberDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressWithoutNumberDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.addressWithoutNumberDialogIconImageView;
      ImageView addressWithoutNumberDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressWithoutNumberDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.addressWithoutNumberDialogSubtitle;
      TextView addressWithoutNumberDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressWithoutNumberDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.addressWithoutNumberDialogSubtitle2;
      TextView addressWithoutNumberDialogSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (addressWithoutNumberDialogSubtitle2 == null) {
        break missingId;
      }

      id = R.id.addressWithoutNumberDialogTitle;
      TextView addressWithoutNumberDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressWithoutNumberDialogTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all six lookups succeed, so a missing view is reported
      // before a wrong root type.
      return new AddressWithoutNumberDialogBinding((ScrollView) rootView,
          addressWithoutNumberDialogAddNumberButton, addressWithoutNumberDialogCloseImageView,
          addressWithoutNumberDialogIconImageView, addressWithoutNumberDialogSubtitle,
          addressWithoutNumberDialogSubtitle2, addressWithoutNumberDialogTitle);
    }
    // For example, if only addressWithoutNumberDialogSubtitle2 is absent, the five lookups before
    // it pass, and id is left as R.id.addressWithoutNumberDialogSubtitle2 for this name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
