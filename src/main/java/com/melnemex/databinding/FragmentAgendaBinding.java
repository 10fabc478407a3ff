/*
 * Holds typed references to the agenda fragment layout, whose root is a CoordinatorLayout. The
 * children are a custom empty view, a RecyclerView, a toolbar and a title text. The inflate
 * overloads create the tree and call bind. bind finds each child by id, reuses the root itself for
 * the coordinatorLayout field, and either builds the instance or throws a NullPointerException
 * naming the first id not found.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.melnemex.R;
import com.eltetix.ui.jeffmain.presentation.agenda.AgendaEmptyView;

public final class FragmentAgendaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AgendaEmptyView agendaEmptyViewFull;

  /**
   * The same object as rootView, exposed publicly under its own name. It is never looked up as a
   * child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView rvAgenda;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FragmentAgendaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AgendaEmptyView agendaEmptyViewFull, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView rvAgenda, @NonNull MaterialToolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.agendaEmptyViewFull = agendaEmptyViewFull;
    this.coordinatorLayout = coordinatorLayout;
    this.rvAgenda = rvAgenda;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A parent only supplies layout params unless attachToParent is
    // true, in which case it must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgendaBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // A break carries the most recently assigned id to the error path below. That id is the first
    // view, in this order, that was missing.
    missingId: {
      id = R.id.agendaEmptyViewFull;
      AgendaEmptyView agendaEmptyViewFull = ViewBindings.findChildViewById(rootView, id);
      if (agendaEmptyViewFull == null) {
        break missingId;
      }

      // The root itself fills this field, so it cannot be missing and needs no null check. The
      // cast throws ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.rvAgenda;
      RecyclerView rvAgenda = ViewBindings.findChildViewById(rootView, id);
      if (rvAgenda == null) {
        break missingId;
      }

      // The ids come from three different R classes. A lookup succeeds only when the id's int
      // value equals the one set on a view in the inflated layout.
      id = com.melnemex.works.R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinatorLayout.
      return new FragmentAgendaBinding((CoordinatorLayout) rootView, agendaEmptyViewFull,
          coordinatorLayout, rvAgenda, toolbar, tvTitle);
    }
    // Reached only through a break. The id's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
