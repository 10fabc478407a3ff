/*
 * Wraps the top-start onboarding tooltip layout and keeps typed references to its title and
 * message text views. Creation runs inflate, then bind, then the private constructor; bind alone
 * serves callers that already have the inflated view. Both children must be present and the root
 * must be a ConstraintLayout, or no instance is produced.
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

public final class CellOnboardingTopStartTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellBubbleTooltipMessageTextView;

  @NonNull
  public final TextView cellBubbleTooltipTitleTextView;

  private CellOnboardingTopStartTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellBubbleTooltipMessageTextView,
      @NonNull TextView cellBubbleTooltipTitleTextView) {
    this.rootView = rootView;
    this.cellBubbleTooltipMessageTextView = cellBubbleTooltipMessageTextView;
    this.cellBubbleTooltipTitleTextView = cellBubbleTooltipTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CellOnboardingTopStartTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOnboardingTopStartTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_onboarding_top_start_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOnboardingTopStartTooltipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new CellOnboardingTopStartTooltipBinding((ConstraintLayout) rootView,
          cellBubbleTooltipMessageTextView, cellBubbleTooltipTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
