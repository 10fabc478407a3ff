/*
 * Holds typed references into the activity_turn_detail layout, whose root FrameLayout is also the
 * only bound view. inflate builds the view tree and passes it to bind, which wraps it; callers use
 * getRoot for the whole tree and flTurnCancellationFragmentContainer for the same FrameLayout.
 */
package com.melnemex.feature.turndetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.feature.turndetail.R;

public final class ActivityTurnDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTurnCancellationFragmentContainer;

  /**
   * When built by bind, both arguments are the same object.
   */
  private ActivityTurnDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTurnCancellationFragmentContainer) {
    this.rootView = rootView;
    this.flTurnCancellationFragmentContainer = flTurnCancellationFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params, and bind always
    // receives the layout root rather than the parent; attaching is done below instead. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_turn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is itself the container, so no child lookup happens. A root that is not a
    // FrameLayout makes this cast throw ClassCastException.
    FrameLayout flTurnCancellationFragmentContainer = (FrameLayout) rootView;

    return new ActivityTurnDetailBinding((FrameLayout) rootView,
        flTurnCancellationFragmentContainer);
  }
}
