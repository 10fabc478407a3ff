/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, which then
 * serves as the binding's root. It holds iv, tvBody and tvSubtitle. inflate must receive a parent;
 * bind looks up the three ids under whatever root it is given and throws on the first one missing.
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

public final class CustomBulletBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private so that bind is the only way to build an instance; rootView here is the parent, not a
   * view the layout created.
   */
  private CustomBulletBinding(@NonNull View rootView, @NonNull ImageView iv,
      @NonNull TextView tvBody, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvBody = tvBody;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBulletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added into it and it becomes the
    // root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, because parent is non-null.
    inflater.inflate(R.layout.custom_bullet, parent);
    // bind receives parent itself, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static CustomBulletBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go through the root's child views in order, so a view already in parent with the
    // same id, in an earlier child, would be found before the new one.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when iv, tvBody and tvSubtitle were all found.
      return new CustomBulletBinding(rootView, iv, tvBody, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
