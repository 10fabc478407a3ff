/*
 * Binds the fragment_page_turn_scheduled layout, a ConstraintLayout root with a loading image, a
 * RecyclerView of turns and an included empty-state block. Unlike the flat bindings here, one
 * field is itself a binding. bind finds the included layout's root and hands it to
 * LayoutEmptyTimetablesBinding.bind, so callers reach the empty-state views through
 * clEmptyTimetables rather than through fields of this class.
 */
package com.melnemex.feature.turnscheduled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.turnscheduled.R;

public final class FragmentPageTurnScheduledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding rather than a View; its getRoot gives the included
   * ConstraintLayout.
   */
  @NonNull
  public final LayoutEmptyTimetablesBinding clEmptyTimetables;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RecyclerView rvTurns;

  private FragmentPageTurnScheduledBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyTimetablesBinding clEmptyTimetables, @NonNull ImageView ivLoading,
      @NonNull RecyclerView rvTurns) {
    this.rootView = rootView;
    this.clEmptyTimetables = clEmptyTimetables;
    this.ivLoading = ivLoading;
    this.rvTurns = rvTurns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageTurnScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageTurnScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_turn_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageTurnScheduledBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clEmptyTimetables;
      // Fetched as a plain View, because only its children are needed as typed fields; the nested
      // binding wraps it next.
      View clEmptyTimetables = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyTimetables == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own NullPointerException. That error
      // names the inner view, such as tvClosedTitle, rather than clEmptyTimetables, and it
      // bypasses the missingId path below. The nested bind also casts this view to
      // ConstraintLayout.
      LayoutEmptyTimetablesBinding binding_clEmptyTimetables = LayoutEmptyTimetablesBinding.bind(clEmptyTimetables);

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.rvTurns;
      RecyclerView rvTurns = ViewBindings.findChildViewById(rootView, id);
      if (rvTurns == null) {
        break missingId;
      }

      // The cast requires the page layout's root to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new FragmentPageTurnScheduledBinding((ConstraintLayout) rootView,
          binding_clEmptyTimetables, ivLoading, rvTurns);
    }
    // Reached only when clEmptyTimetables, ivLoading or rvTurns itself is missing, not when a view
    // inside the included block is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
