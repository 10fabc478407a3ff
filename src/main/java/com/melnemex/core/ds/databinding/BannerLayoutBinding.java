/*
 * View binding for the banner layout, holding direct references to its arrow and icon images and
 * its title and body text. inflate adds the layout's views into the given parent and then binds
 * against that parent, so the parent itself becomes the binding's root. bind can also be used on a
 * view that already holds those children, and it refuses to build a binding unless all four are
 * found by ID.
 */
package com.melnemex.core.ds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melnemex.core.ds.R;

import java.util.Objects;

public final class BannerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewBody;

  @NonNull
  public final TextView textViewTitle;

  private BannerLayoutBinding(@NonNull View rootView, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewBody,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.imageViewIcon = imageViewIcon;
    this.textViewBody = textViewBody;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it is what bind
    // searches. A null parent fails here with a message naming the parameter.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.banner_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = rootView.findViewById(id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = rootView.findViewById(id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewBody;
      TextView textViewBody = rootView.findViewById(id);
      if (textViewBody == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new BannerLayoutBinding(rootView, imageViewArrow, imageViewIcon, textViewBody,
          textViewTitle);
    }
    // Only the first missing view in lookup order is reported, because id still holds the ID that
    // was being searched when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
