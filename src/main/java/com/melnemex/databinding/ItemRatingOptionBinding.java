/*
 * Binds the item_rating_option layout: a LinearLayout root holding a CheckBox and a TextView for
 * one rating option. bind looks up the check box, takes the root itself as llRateServiceOption1,
 * and then looks up the text. If either lookup fails, it throws a NullPointerException naming that
 * id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ItemRatingOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRatingOption;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout llRateServiceOption1;

  @NonNull
  public final TextView tvRatingOption;

  private ItemRatingOptionBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRatingOption, @NonNull LinearLayout llRateServiceOption1,
      @NonNull TextView tvRatingOption) {
    this.rootView = rootView;
    this.cbRatingOption = cbRatingOption;
    this.llRateServiceOption1 = llRateServiceOption1;
    this.tvRatingOption = tvRatingOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the LinearLayout root reaches bind; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_rating_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource ids are snake_case while the fields are camelCase, so renaming an id in the
      // layout means changing the R.id reference here, not the field.
      id = R.id.cb_rating_option;
      CheckBox cbRatingOption = ViewBindings.findChildViewById(rootView, id);
      if (cbRatingOption == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, because findChildViewById never returns the root
      // itself. It throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after cb_rating_option was found.
      LinearLayout llRateServiceOption1 = (LinearLayout) rootView;

      id = R.id.tv_rating_option;
      TextView tvRatingOption = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingOption == null) {
        break missingId;
      }

      return new ItemRatingOptionBinding((LinearLayout) rootView, cbRatingOption,
          llRateServiceOption1, tvRatingOption);
    }
    // id holds R.id.cb_rating_option or R.id.tv_rating_option, whichever lookup returned null, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
