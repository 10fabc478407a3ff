/*
 * Binds item_detail_content_bullets, exposing a ComposeView, which hosts Compose UI inside a
 * classic view tree, beneath a ConstraintLayout root. inflate inflates the layout detached,
 * optionally attaches it to a parent, then hands the root to bind. bind looks up the one child and
 * fails with its resource name if the child is absent.
 */
package com.melnemex.feature.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.detail.R;

public final class ItemDetailContentBulletsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private ItemDetailContentBulletsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailContentBulletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailContentBulletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; attaching is done by the
    // addView below instead.
    View root = inflater.inflate(R.layout.item_detail_content_bullets, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailContentBulletsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null ComposeView breaks out of this block, leaving id set to R.id.composeView for the
    // error message.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
      if (composeView == null) {
        break missingId;
      }

      // Root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new ItemDetailContentBulletsBinding((ConstraintLayout) rootView, composeView);
    }
    // Resources.getResourceName yields the full package:type/entry name, which reads more clearly
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
