/*
 * Binds the four views of the dsm_banner_with_button layout: a primary button, an icon and title
 * and body text views. inflate adds the layout's views into a required parent and then binds
 * against that parent, so getRoot is the caller's container. bind resolves the children by id in a
 * fixed order and throws NullPointerException with the name of the first id that is absent. bind
 * can also be used on any container that already holds these views.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

import java.util.Objects;

public final class DsmBannerWithButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnBannerPrimary;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final TextView tvBannerBody;

  @NonNull
  public final TextView tvBannerTitle;

  private DsmBannerWithButtonBinding(@NonNull View rootView, @NonNull Button btnBannerPrimary,
      @NonNull ImageView ivBannerIcon, @NonNull TextView tvBannerBody,
      @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
    this.btnBannerPrimary = btnBannerPrimary;
    this.ivBannerIcon = ivBannerIcon;
    this.tvBannerBody = tvBannerBody;
    this.tvBannerTitle = tvBannerTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DsmBannerWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    Objects.requireNonNull(parent, "parent");
    // Views are attached directly to parent by this two-argument inflate, which is why bind below
    // receives parent rather than an inflated root.
    inflater.inflate(R.layout.dsm_banner_with_button, parent);
    return bind(parent);
  }

  @NonNull
  public static DsmBannerWithButtonBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnBannerPrimary;
      // The button is looked up first, so a layout lacking both the button and the icon reports
      // the button's id.
      Button btnBannerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerPrimary == null) {
        break missingId;
      }

      id = R.id.ivBannerIcon;
      ImageView ivBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIcon == null) {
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

      // rootView goes in uncast as a plain View, so no ConstraintLayout requirement applies to the
      // container.
      return new DsmBannerWithButtonBinding(rootView, btnBannerPrimary, ivBannerIcon, tvBannerBody,
          tvBannerTitle);
    }
    // For example, if only tvBannerTitle is missing, id is R.id.tvBannerTitle when the loop block
    // is left, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
