/*
 * Gives typed access to the empty-agenda layout: a button, an image, and title and subtitle texts
 * under a ConstraintLayout root. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * every lookup succeeds. If a child is absent, bind throws at the first gap and names that id, so
 * a built binding never holds a null view.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class LayoutAgendaEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAgendaEmpty;

  /**
   * Not a child: bind fills this with the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final ImageView ivAgendaEmpty;

  @NonNull
  public final TextView tvAgendaEmptySubtitle;

  @NonNull
  public final TextView tvAgendaEmptyTitle;

  private LayoutAgendaEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAgendaEmpty, @NonNull ConstraintLayout clEmptyView,
      @NonNull ImageView ivAgendaEmpty, @NonNull TextView tvAgendaEmptySubtitle,
      @NonNull TextView tvAgendaEmptyTitle) {
    this.rootView = rootView;
    this.btnAgendaEmpty = btnAgendaEmpty;
    this.clEmptyView = clEmptyView;
    this.ivAgendaEmpty = ivAgendaEmpty;
    this.tvAgendaEmptySubtitle = tvAgendaEmptySubtitle;
    this.tvAgendaEmptyTitle = tvAgendaEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgendaEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgendaEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root rather than the
    // parent; a given parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_agenda_empty_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgendaEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnAgendaEmpty;
      Button btnAgendaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnAgendaEmpty == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of any other view type makes bind throw
      // ClassCastException.
      ConstraintLayout clEmptyView = (ConstraintLayout) rootView;

      id = R.id.ivAgendaEmpty;
      ImageView ivAgendaEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivAgendaEmpty == null) {
        break missingId;
      }

      id = R.id.tvAgendaEmptySubtitle;
      TextView tvAgendaEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgendaEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tvAgendaEmptyTitle;
      TextView tvAgendaEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgendaEmptyTitle == null) {
        break missingId;
      }

      return new LayoutAgendaEmptyViewBinding((ConstraintLayout) rootView, btnAgendaEmpty,
          clEmptyView, ivAgendaEmpty, tvAgendaEmptySubtitle, tvAgendaEmptyTitle);
    }
    // Example: if the button and image are found but tvAgendaEmptySubtitle is not, id still holds
    // that constant, and the message ends with its resource name in the form
    // package:id/tvAgendaEmptySubtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
