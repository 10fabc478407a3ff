/*
 * Binds the three views of the dsm_banner layout: an icon image and title and body text views.
 * Unlike a stand-alone layout, the inflate method adds the layout's views straight into a
 * caller-supplied parent. It then binds against that parent, so the binding's root is the caller's
 * container. bind throws NullPointerException naming the first of the three ids it cannot find.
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

public final class DsmBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBannerIcon;

  @NonNull
  public final TextView tvBannerBody;

  @NonNull
  public final TextView tvBannerTitle;

  private DsmBannerBinding(@NonNull View rootView, @NonNull ImageView ivBannerIcon,
      @NonNull TextView tvBannerBody, @NonNull TextView tvBannerTitle) {
    this.rootView = rootView;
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
  public static DsmBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation is
    // attempted.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. bind then searches from
    // parent, so getRoot returns the caller's container rather than a new view.
    inflater.inflate(R.layout.dsm_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static DsmBannerBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // rootView is kept as a plain View with no cast, so any view type that contains the three
      // children can be bound.
      return new DsmBannerBinding(rootView, ivBannerIcon, tvBannerBody, tvBannerTitle);
    }
    // For example, if the icon is found but tvBannerBody is not, id holds R.id.tvBannerBody, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
