/*
 * Binds the five views of the dsm_banner_with_body layout: action, icon and separator images plus
 * title and body text views. inflate requires a parent, adds the layout's views directly into it,
 * and binds against that parent. The binding's root is therefore the caller's container and not a
 * view created here. bind resolves each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. It can also be used on a container
 * filled by other means.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

import java.util.Objects;

public final class DsmBannerWithBodyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBannerAction;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final ImageView ivBannerSeparator;

  @NonNull
  public final TextView tvBannerBody;

  @NonNull
  public final TextView tvBannerTitle;

  private DsmBannerWithBodyBinding(@NonNull View rootView, @NonNull ImageView ivBannerAction,
      @NonNull ImageView ivBannerIcon, @NonNull ImageView ivBannerSeparator,
      @NonNull TextView tvBannerBody, @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.ivBannerAction = ivBannerAction;
    this.ivBannerIcon = ivBannerIcon;
    this.ivBannerSeparator = ivBannerSeparator;
    this.tvBannerBody = tvBannerBody;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DsmBannerWithBodyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since both the inflation and the
    // bind below need it.
    Objects.requireNonNull(parent, "parent");
    // This inflate overload attaches the new views to parent. Because no separate root is returned
    // for binding, bind is given parent itself.
    inflater.inflate(R.layout.dsm_banner_with_body, parent);
    return bind(parent);
  }

  @NonNull
  public static DsmBannerWithBodyBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order action, icon, separator, body, title. When several views are
      // missing, only the earliest in this order is reported.
      id = R.id.ivBannerAction;
      ImageView ivBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerAction == null) {
        break missingId;
      }

      id = R.id.ivBannerIcon;
      ImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIcon == null) {
        break missingId;
      }

      id = R.id.ivBannerSeparator;
      ImageView ivBannerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerSeparator == null) {
        break missingId;
      }

      id = R.id.tvBannerBody;
      TextView tvBannerBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerBody == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      // The root is stored uncast, so no type check is made on the container, unlike bindings
      // whose root must be a ConstraintLayout.
      return new DsmBannerWithBodyBinding(rootView, ivBannerAction, ivBannerIcon, ivBannerSeparator,
          tvBannerBody, tvBannerTitle);
    }
    // For example, with ivBannerAction present and ivBannerIcon missing, id is R.id.ivBannerIcon
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
