/*
 * Binds a layout that is inflated into a caller-supplied parent and exposes iv and tv. inflate
 * attaches the layout's views to parent and binds parent, which becomes the root. bind throws if
 * either id cannot be found under its root.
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

public final class CustomImageTextItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * Private; only bind creates instances, after both lookups return views.
   */
  private CustomImageTextItemBinding(@NonNull View rootView, @NonNull ImageView iv,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent cannot be null, since it receives the inflated views and is used as the root.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, this inflate call attaches the views to it.
    inflater.inflate(R.layout.custom_image_text_item, parent);
    // getRoot will return this parent.
    return bind(parent);
  }

  @NonNull
  public static CustomImageTextItemBinding bind(@NonNull View rootView) {
    int id;
    // iv is checked before tv, so if both are absent the error names iv.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new CustomImageTextItemBinding(rootView, iv, tv);
    }
    // The failing id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
