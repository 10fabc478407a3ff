/*
 * Holds typed references to the views of a dialog layout whose root is a RelativeLayout: a
 * TextInputEditText, an add button, two text views for info and subtitle, an icon and a close
 * image view, and a title. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves each view by id and returns a binding only when all seven are present; otherwise
 * it throws and names the first missing id.
 */
package com.melnemex.core.payments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melnemex.core.payments.R;

public final class CvvNeededDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText CVVEditText;

  @NonNull
  public final Button CVVaddButton;

  @NonNull
  public final TextView CVVinfoTextView;

  @NonNull
  public final TextView CVVsubtitleTextView;

  @NonNull
  public final ImageView confirmProviderDialogIconImageView;

  @NonNull
  public final ImageView deleteCouponCloseImageView;

  @NonNull
  public final TextView deleteCouponDialogTitle;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private CvvNeededDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText CVVEditText, @NonNull Button CVVaddButton,
      @NonNull TextView CVVinfoTextView, @NonNull TextView CVVsubtitleTextView,
      @NonNull ImageView confirmProviderDialogIconImageView,
      @NonNull ImageView deleteCouponCloseImageView, @NonNull TextView deleteCouponDialogTitle) {
    this.rootView = rootView;
    this.CVVEditText = CVVEditText;
    this.CVVaddButton = CVVaddButton;
    this.CVVinfoTextView = CVVinfoTextView;
    this.CVVsubtitleTextView = CVVsubtitleTextView;
    this.confirmProviderDialogIconImageView = confirmProviderDialogIconImageView;
    this.deleteCouponCloseImageView = deleteCouponCloseImageView;
    this.deleteCouponDialogTitle = deleteCouponDialogTitle;
  }

  /**
   * Returns the RelativeLayout root that bind received. This is the view to hand to a dialog or
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvvNeededDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps only the layout params declared
    // in its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvvNeededDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent,
    // which bind then casts to RelativeLayout. The optional parent only provides layout params.
    View root = inflater.inflate(R.layout.cvv_needed_dialog, parent, false);
    // Attaching requires a non-null parent; a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvvNeededDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block while id still holds the id that failed.
    // Lookups follow this order, so if both CVVEditText and CVVaddButton were missing, the error
    // would name CVVEditText.
    missingId: {
      id = R.id.CVVEditText;
      TextInputEditText CVVEditText = ViewBindings.findChildViewById(rootView, id);
      if (CVVEditText == null) {
        break missingId;
      }

      id = R.id.CVVaddButton;
      Button CVVaddButton = ViewBindings.findChildViewById(rootView, id);
      if (CVVaddButton == null) {
        break missingId;
      }

      id = R.id.CVVinfoTextView;
      TextView CVVinfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (CVVinfoTextView == null) {
        break missingId;
      }

      id = R.id.CVVsubtitleTextView;
      TextView CVVsubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (CVVsubtitleTextView == null) {
        break missingId;
      }

      id = R.id.confirmProviderDialogIconImageView;
      ImageView confirmProviderDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.deleteCouponCloseImageView;
      ImageView deleteCouponCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteCouponCloseImageView == null) {
        break missingId;
      }

      id = R.id.deleteCouponDialogTitle;
      TextView deleteCouponDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteCouponDialogTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new CvvNeededDialogBinding((RelativeLayout) rootView, CVVEditText, CVVaddButton,
          CVVinfoTextView, CVVsubtitleTextView, confirmProviderDialogIconImageView,
          deleteCouponCloseImageView, deleteCouponDialogTitle);
    }
    // Resolves the failing id to its resource name; an id unknown to the root's resources makes
    // this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
