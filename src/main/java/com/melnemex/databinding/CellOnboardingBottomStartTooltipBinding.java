/*
 * Binds the onboarding tooltip cell layout, a ConstraintLayout root holding a title text and a
 * message text. inflate creates the view tree and passes its root to bind. bind finds both texts
 * by ID and returns a binding only if both exist; otherwise it throws naming the one that was not
 * found.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellOnboardingBottomStartTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellBubbleTooltipMessageTextView;

  @NonNull
  public final TextView cellBubbleTooltipTitleTextView;

  /**
   * Private; bind calls it only once both texts are known to be non-null.
   */
  private CellOnboardingBottomStartTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellBubbleTooltipMessageTextView,
      @NonNull TextView cellBubbleTooltipTitleTextView) {
    this.rootView = rootView;
    this.cellBubbleTooltipMessageTextView = cellBubbleTooltipMessageTextView;
    this.cellBubbleTooltipTitleTextView = cellBubbleTooltipTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOnboardingBottomStartTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout attributes stay unresolved until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOnboardingBottomStartTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done separately below, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.cell_onboarding_bottom_start_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOnboardingBottomStartTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The message text is looked up first, so if both texts are absent the exception names
      // cellBubbleTooltipMessageTextView.
      id = R.id.cellBubbleTooltipMessageTextView;
      TextView cellBubbleTooltipMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellBubbleTooltipMessageTextView == null) {
        break missingId;
      }

      id = R.id.cellBubbleTooltipTitleTextView;
      TextView cellBubbleTooltipTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellBubbleTooltipTitleTextView == null) {
        break missingId;
      }

      // The root cast runs after both lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new CellOnboardingBottomStartTooltipBinding((ConstraintLayout) rootView,
          cellBubbleTooltipMessageTextView, cellBubbleTooltipTitleTextView);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
