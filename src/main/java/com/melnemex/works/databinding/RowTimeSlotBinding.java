/*
 * Binds a time-slot row: a Card root with a selection-check ImageView and a label TextView.
 * inflate reads R.layout.row_time_slot and delegates to bind. bind looks up
 * imageViewSelectedCheck, then tv, and either constructs the binding or throws a
 * NullPointerException naming the first missing one.
 */
package com.melnemex.works.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.ds.atom.card.Card;
import com.melnemex.works.R;

public final class RowTimeSlotBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  /**
   * Only a reference; nothing here changes its visibility or image, so showing or hiding the check
   * is up to callers.
   */
  @NonNull
  public final ImageView imageViewSelectedCheck;

  @NonNull
  public final TextView tv;

  private RowTimeSlotBinding(@NonNull Card rootView, @NonNull ImageView imageViewSelectedCheck,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.imageViewSelectedCheck = imageViewSelectedCheck;
    this.tv = tv;
  }

  @Override
  @NonNull
  public Card getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never lets the inflater attach; the root is added to parent only when attachToParent is true,
   * so that case needs a non-null parent.
   */
  @NonNull
  public static RowTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_time_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTimeSlotBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.imageViewSelectedCheck;
      ImageView imageViewSelectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectedCheck == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The Card cast runs after both lookups, so a missing child is reported before a wrong root
      // type.
      return new RowTimeSlotBinding((Card) rootView, imageViewSelectedCheck, tv);
    }
    // Reached only by a break; id still holds the ID of the lookup that returned null, and the
    // message ends in id/tv when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
