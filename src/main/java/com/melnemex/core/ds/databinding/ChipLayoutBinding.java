/*
 * View binding for the chip layout, exposing its image and text views. inflate places the layout's
 * views inside the non-null parent and binds against that parent, which then serves as the root.
 * bind works on any view that already contains both children.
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

public final class ChipLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageChip;

  @NonNull
  public final TextView textChip;

  private ChipLayoutBinding(@NonNull View rootView, @NonNull ImageView imageChip,
      @NonNull TextView textChip) {
    this.rootView = rootView;
    this.imageChip = imageChip;
    this.textChip = textChip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.chip_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ChipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so leaving the labeled block early lets
    // the code below report exactly which view was absent.
    missingId: {
      id = R.id.imageChip;
      ImageView imageChip = rootView.findViewById(id);
      if (imageChip == null) {
        break missingId;
      }

      id = R.id.textChip;
      TextView textChip = rootView.findViewById(id);
      if (textChip == null) {
        break missingId;
      }

      return new ChipLayoutBinding(rootView, imageChip, textChip);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
