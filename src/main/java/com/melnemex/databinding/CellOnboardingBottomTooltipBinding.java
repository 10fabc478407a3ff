/*
 * Holds ready references to the title and message text views of the bottom onboarding tooltip
 * layout, so callers can fill them without repeated ID lookups. Both inflate overloads inflate the
 * layout and pass its root to bind, which resolves each child and builds the instance through the
 * private constructor. bind can also wrap a view inflated elsewhere. The references are final, so
 * one instance stays tied to one view tree.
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

public final class CellOnboardingBottomTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellBubbleTooltipMessageTextView;

  @NonNull
  public final TextView cellBubbleTooltipTitleTextView;

  private CellOnboardingBottomTooltipBinding(@NonNull ConstraintLayout rootView,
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
  public static CellOnboardingBottomTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOnboardingBottomTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_onboarding_bottom_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOnboardingBottomTooltipBinding bind(@NonNull View rootView) {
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

      return new CellOnboardingBottomTooltipBinding((ConstraintLayout) rootView,
          cellBubbleTooltipMessageTextView, cellBubbleTooltipTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
