/*
 * Binds a layout that is inflated straight into a caller-supplied parent and exposes et and tv.
 * inflate adds the layout's views to parent and then binds parent itself, so parent becomes the
 * root. bind throws if either id is absent under the root it is given.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

import java.util.Objects;

public final class CustomEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tv;

  /**
   * Private; instances come only from bind once both lookups have returned views.
   */
  private CustomEditTextBinding(@NonNull View rootView, @NonNull EditText et,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.et = et;
    this.tv = tv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views go into it and it is used as the root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload attaches the inflated views to parent.
    inflater.inflate(R.layout.custom_edit_text, parent);
    // Binding parent makes getRoot return the caller's container.
    return bind(parent);
  }

  @NonNull
  public static CustomEditTextBinding bind(@NonNull View rootView) {
    int id;
    // et is looked up before tv, so if both are missing the error names et.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new CustomEditTextBinding(rootView, et, tv);
    }
    // Builds the error message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
