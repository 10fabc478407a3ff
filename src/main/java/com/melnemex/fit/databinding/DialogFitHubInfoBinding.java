/*
 * Binds R.layout.dialog_fit_hub_info to typed final fields: a button, three ImageViews and five
 * TextViews under a ConstraintLayout root. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and then passes the root to bind. bind looks up the nine
 * children in a fixed order and constructs the object only when all are found. Otherwise it throws
 * a NullPointerException naming the first id it could not find.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.fit.R;

public final class DialogFitHubInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * The constructor only stores references; bind has already checked each of them for null.
   */
  private DialogFitHubInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ImageView ivAddress, @NonNull ImageView ivCross, @NonNull ImageView ivPhone,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivAddress = ivAddress;
    this.ivCross = ivCross;
    this.ivPhone = ivPhone;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFitHubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFitHubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, not the parent, so bind gets the right
    // view; any attaching is done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fit_hub_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFitHubInfoBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is missing.
    int id;
    // Order matters only for the error message: id is set before each lookup, so if, say, ivCross
    // and tvName are both missing, the exception names ivCross because it is checked first.
    missingId: {
      id = R.id.btn;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // child has the id.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when all
      // nine children exist.
      return new DialogFitHubInfoBinding((ConstraintLayout) rootView, btn, ivAddress, ivCross,
          ivPhone, tvAddress, tvAddressTitle, tvName, tvPhone, tvPhoneTitle);
    }
    // getResourceName turns the integer id into its full resource name, of the form
    // package:id/name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
