/*
 * Holds the four TextViews of a summary row under a ConstraintLayout root: a main name/value pair
 * and a subtitle name/value pair. inflate reads R.layout.row_summary_item and passes the root to
 * bind. bind walks the four IDs in order and calls the private constructor only when every one
 * resolves. Any absent view stops the walk and raises a NullPointerException carrying its resource
 * name.
 */
package com.melnemex.works.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.works.R;

public final class RowSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Paired with tvMainPropertyValue, while the two subtitle fields form the second pair; all four
   * are non-null once bind has returned.
   */
  @NonNull
  public final TextView tvMainPropertyName;

  @NonNull
  public final TextView tvMainPropertyValue;

  @NonNull
  public final TextView tvSubtitlePropertyName;

  @NonNull
  public final TextView tvSubtitlePropertyValue;

  private RowSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMainPropertyName, @NonNull TextView tvMainPropertyValue,
      @NonNull TextView tvSubtitlePropertyName, @NonNull TextView tvSubtitlePropertyValue) {
    this.rootView = rootView;
    this.tvMainPropertyName = tvMainPropertyName;
    this.tvMainPropertyValue = tvMainPropertyValue;
    this.tvSubtitlePropertyName = tvSubtitlePropertyName;
    this.tvSubtitlePropertyValue = tvSubtitlePropertyValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters because the inflater always gets attach false; the root
   * joins parent only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static RowSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSummaryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // The checks run main name, main value, subtitle name, subtitle value. If both main views are
    // present but both subtitle views are absent, the message names only tvSubtitlePropertyName.
    missingId: {
      id = R.id.tvMainPropertyName;
      TextView tvMainPropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPropertyName == null) {
        break missingId;
      }

      id = R.id.tvMainPropertyValue;
      TextView tvMainPropertyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPropertyValue == null) {
        break missingId;
      }

      id = R.id.tvSubtitlePropertyName;
      TextView tvSubtitlePropertyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePropertyName == null) {
        break missingId;
      }

      id = R.id.tvSubtitlePropertyValue;
      TextView tvSubtitlePropertyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitlePropertyValue == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed.
      return new RowSummaryItemBinding((ConstraintLayout) rootView, tvMainPropertyName,
          tvMainPropertyValue, tvSubtitlePropertyName, tvSubtitlePropertyValue);
    }
    // getResourceName turns the ID left in id into its package:id/entry form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
