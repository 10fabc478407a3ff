/*
 * Binds a country row whose root is a RelativeLayout holding a flag image and a display name text.
 * bind looks up the flag and the name by id and throws, naming the missing one, if either is
 * absent. The rlCountry field is not looked up at all: it is the root view itself, so getRoot()
 * and rlCountry return the same object.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ItemUserCountryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final RelativeLayout rlCountry;

  @NonNull
  public final TextView tvCountryDisplayName;

  private ItemUserCountryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCountryFlag,
      @NonNull RelativeLayout rlCountry, @NonNull TextView tvCountryDisplayName) {
    this.rootView = rootView;
    this.ivCountryFlag = ivCountryFlag;
    this.rlCountry = rlCountry;
    this.tvCountryDisplayName = tvCountryDisplayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row root for bind; attaching with a null parent would
    // fail in addView.
    View root = inflater.inflate(R.layout.item_user_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCountryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.ivCountryFlag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      // The root doubles as rlCountry, so this step needs no lookup and cannot break out. It does
      // throw ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlCountry = (RelativeLayout) rootView;

      id = com.eltetix.app.R.id.tvCountryDisplayName;
      TextView tvCountryDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryDisplayName == null) {
        break missingId;
      }

      return new ItemUserCountryBinding((RelativeLayout) rootView, ivCountryFlag, rlCountry,
          tvCountryDisplayName);
    }
    // Only the flag or name lookups can reach this line, since the rlCountry step never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
