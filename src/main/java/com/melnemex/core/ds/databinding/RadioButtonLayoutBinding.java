/*
 * View binding for the radio button layout, holding its image and its title and subtitle text.
 * inflate adds the layout's views to the required parent and then binds that parent as the root.
 * bind checks the image, subtitle and title in that order and builds the binding only when all
 * three exist.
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

public final class RadioButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private RadioButtonLayoutBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with a message naming it, before any inflation, since the views are
    // attached to the parent and looked up through it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.radio_button_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RadioButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = rootView.findViewById(id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new RadioButtonLayoutBinding(rootView, imageView, textViewSubtitle, textViewTitle);
    }
    // Reached only after a break, with id holding the ID of the view that was not found. For
    // example, it holds the subtitle ID when the image exists but the subtitle does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
