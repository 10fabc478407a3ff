/*
 * Gives typed access to the image layout's views: inflate creates the tree and passes it to bind,
 * which resolves iconButton and then iv by id. The first lookup that fails stops the search and
 * becomes a NullPointerException naming that id, so a layout lacking either view cannot produce a
 * holder.
 */
package com.melnemex.feature.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.ds.atom.button.IconButton;
import com.melnemex.feature.detail.R;

/**
 * Binds item_detail_content_image: the image and the optional icon button laid over it.
 */
public final class ItemDetailContentImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconButton iconButton;

  @NonNull
  public final ImageView iv;

  private ItemDetailContentImageBinding(@NonNull FrameLayout rootView, @NonNull IconButton iconButton, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.iv = iv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent, while the
    // parent still supplies layout parameters; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_detail_content_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailContentImageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iconButton;
      IconButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new ItemDetailContentImageBinding((FrameLayout) rootView, iconButton, iv);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, for example
    // one ending in id/iv when only the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
