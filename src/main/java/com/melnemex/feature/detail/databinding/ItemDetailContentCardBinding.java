/*
 * Binds item_detail_content_card, a layout whose root is the project's Card view holding title,
 * subtitle and content TextViews. inflate creates the tree and passes it to bind. bind finds the
 * three texts in the order content, subtitle, title, and reports the first missing one by resource
 * name.
 */
package com.melnemex.feature.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.ds.atom.card.Card;
import com.melnemex.feature.detail.R;

public final class ItemDetailContentCardBinding implements ViewBinding {
  @NonNull
  private final Card rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after confirming all three TextViews exist.
   */
  private ItemDetailContentCardBinding(@NonNull Card rootView, @NonNull TextView tvContent,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Card getRoot() {
    // Typed as Card rather than View, because bind casts the root to Card.
    return rootView;
  }

  @NonNull
  public static ItemDetailContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the Card root is what comes back; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.item_detail_content_card, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailContentCardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run content, subtitle, title; if both tvContent and tvTitle are missing, only
    // tvContent's id is reported.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a Card throws ClassCastException at this cast.
      return new ItemDetailContentCardBinding((Card) rootView, tvContent, tvSubtitle, tvTitle);
    }
    // Only reached through a break, with id set to the absent TextView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
