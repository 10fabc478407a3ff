/*
 * Binds a layout that is inflated into a caller-supplied parent and exposes two
 * FloatingActionButtons, an icon image view, and a title and a subtitle text view. inflate
 * requires the parent, adds the layout's views to it and binds it, so the parent serves as the
 * root. bind resolves the five ids in a fixed order and throws on the first one it cannot find, so
 * a returned binding always has all five views.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnemex.core.resources.R;

import java.util.Objects;

public final class CustomHubInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton iconButtonFirst;

  @NonNull
  public final FloatingActionButton iconButtonSecond;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private so that an instance exists only after bind has found every view.
   */
  private CustomHubInfoBinding(@NonNull View rootView,
      @NonNull FloatingActionButton iconButtonFirst,
      @NonNull FloatingActionButton iconButtonSecond, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.iconButtonFirst = iconButtonFirst;
    this.iconButtonSecond = iconButtonSecond;
    this.imageViewIcon = imageViewIcon;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Returns the parent that was passed to bind. With inflate, that is the caller's container.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nowhere to put the layout's views and no root to bind, so null is
    // rejected at once.
    Objects.requireNonNull(parent, "parent");
    // Non-null root means this inflate call attaches the inflated views to parent.
    inflater.inflate(R.layout.custom_hub_info, parent);
    // parent is bound as the root, so the lookups below search among its children.
    return bind(parent);
  }

  @NonNull
  public static CustomHubInfoBinding bind(@NonNull View rootView) {
    int id;
    // The buttons are checked first and the title last. Whichever lookup returns null first breaks
    // out with its id still stored.
    missingId: {
      id = R.id.iconButtonFirst;
      FloatingActionButton iconButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonFirst == null) {
        break missingId;
      }

      id = R.id.iconButtonSecond;
      FloatingActionButton iconButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonSecond == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new CustomHubInfoBinding(rootView, iconButtonFirst, iconButtonSecond, imageViewIcon,
          textViewSubtitle, textViewTitle);
    }
    // Turns the missing id into its resource name; an id the root's resources do not know makes
    // this throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
