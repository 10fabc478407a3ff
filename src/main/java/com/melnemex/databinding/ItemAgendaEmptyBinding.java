package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.R;
import com.eltetix.ui.jeffmain.presentation.agenda.AgendaEmptyView;

/**
 * A view binding for item_agenda_empty.xml.
 */
public final class ItemAgendaEmptyBinding implements ViewBinding {
  /**
   * The root view of item_agenda_empty.xml.
   */
  @NonNull
  private final AgendaEmptyView rootView;

  /**
   * The associated field for agendaEmptyViewItem.
   */
  @NonNull
  public final AgendaEmptyView agendaEmptyViewItem;

  /**
   * The root and agendaEmptyViewItem are one object, because the layout is a single
   * AgendaEmptyView with no children to look up.
   */
  private ItemAgendaEmptyBinding(@NonNull AgendaEmptyView rootView,
      @NonNull AgendaEmptyView agendaEmptyViewItem) {
    this.rootView = rootView;
    this.agendaEmptyViewItem = agendaEmptyViewItem;
  }

  @Override
  @NonNull
  public AgendaEmptyView getRoot() {
    return rootView;
  }

  /**
   * Inflates ItemAgendaEmptyBinding from root of item layout.
   */
  @NonNull
  public static ItemAgendaEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ItemAgendaEmptyBinding from root of item layout.
   */
  @NonNull
  public static ItemAgendaEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. If attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_agenda_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views with root of item layout.
   */
  @NonNull
  public static ItemAgendaEmptyBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException.
    AgendaEmptyView agendaEmptyViewItem = (AgendaEmptyView) rootView;
    return new ItemAgendaEmptyBinding((AgendaEmptyView) rootView, agendaEmptyViewItem);
  }
}
