/*
 * Binds a service item whose FrameLayout root contains one included view, wrapped in its own
 * ViewHorizontalDetailBinding. bind finds that child by id, binds it with the nested type, and
 * stores the nested binding rather than the raw view. A missing child raises an error naming its
 * resource.
 */
package com.melnemex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.beauty.R;
import com.melnemex.feature.detail.databinding.ViewHorizontalDetailBinding;

public final class ItemBeautyServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewHorizontalDetailBinding viewHorizontalService;

  private ItemBeautyServiceBinding(@NonNull FrameLayout rootView,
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
  public static ItemBeautyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_beauty_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyServiceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.viewHorizontalService;
      // Typed as a plain View because it is handed straight to the nested binding below.
      View viewHorizontalService = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalService == null) {
        break missingId;
      }
      // Callers reach the included view's children through viewHorizontalService, not through
      // fields of this class.
      ViewHorizontalDetailBinding binding_viewHorizontalService = ViewHorizontalDetailBinding.bind(viewHorizontalService);

      // The cast requires the layout's top element to be a FrameLayout.
      return new ItemBeautyServiceBinding((FrameLayout) rootView, binding_viewHorizontalService);
    }
    // id can only be viewHorizontalService here; the nested bind above does not go through this
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
