/*
 * Binds the item_agenda_event layout, whose root is a CardView with an icon ImageView and three
 * TextViews found beneath it. inflate builds the layout and calls bind, which finds ivIcon,
 * tvBody1, tvBody2 and tvTitle in that order and builds the binding only if all four are found.
 * The first missing one ends the search and is named by its resource name in a
 * NullPointerException.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ItemAgendaEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBody1;

  @NonNull
  public final TextView tvBody2;

  @NonNull
  public final TextView tvTitle;

  private ItemAgendaEventBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvBody1, @NonNull TextView tvBody2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvBody1 = tvBody1;
    this.tvBody2 = tvBody2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root, not parent, is what bind receives; parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.item_agenda_event, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaEventBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; for example, if tvBody2 is absent, the break skips tvTitle
    // and the message names tvBody2.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvBody1;
      TextView tvBody1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBody1 == null) {
        break missingId;
      }

      id = R.id.tvBody2;
      TextView tvBody2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBody2 == null) {
        break missingId;
      }

      // This id comes from com.melnemex.relax.R, while the other three use com.melnemex.R.
      id = com.melnemex.relax.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child lookup succeeds, so a root of another
      // type throws ClassCastException here.
      return new ItemAgendaEventBinding((CardView) rootView, ivIcon, tvBody1, tvBody2, tvTitle);
    }
    // Reached only by a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
