/*
 * Maps the relax service list item, a FrameLayout root wrapping one included detail view. Instead
 * of storing that view, bind() finds it by id and wraps it in its own ViewHorizontalDetailBinding,
 * which it exposes as viewHorizontalService. inflate() builds the layout and passes the root to
 * bind(). A missing included view makes bind() throw a NullPointerException with its id.
 */
package com.melnemex.relax.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.detail.databinding.ViewHorizontalDetailBinding;
import com.melnemex.relax.R;

public final class ItemRelaxServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewHorizontalDetailBinding viewHorizontalService;

  private ItemRelaxServiceBinding(@NonNull FrameLayout rootView,
      @NonNull ViewHorizontalDetailBinding viewHorizontalService) {
    this.rootView = rootView;
    this.viewHorizontalService = viewHorizontalService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelaxServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelaxServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root; when attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_relax_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelaxServiceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Only the included view's id is checked here. Once it is found, any later failure comes from
    // the nested bind call, not from this block.
    missingId: {
      id = R.id.viewHorizontalService;
      View viewHorizontalService = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalService == null) {
        break missingId;
      }
      // The found view is handed to ViewHorizontalDetailBinding.bind, so the field holds a nested
      // binding rather than a plain View. Whatever that call throws propagates out of this method
      // unchanged.
      ViewHorizontalDetailBinding binding_viewHorizontalService = ViewHorizontalDetailBinding.bind(viewHorizontalService);

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemRelaxServiceBinding((FrameLayout) rootView, binding_viewHorizontalService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
