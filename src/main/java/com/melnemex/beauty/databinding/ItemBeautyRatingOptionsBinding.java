/*
 * Binds an option row whose RelativeLayout root holds a CheckBox and a TextView. bind finds cb and
 * then tv by id and throws, naming the first one absent. The mainItemCancelTurn field is not
 * looked up at all but taken from the root. As a result, that field and getRoot return the same
 * view.
 */
package com.melnemex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.beauty.R;

public final class ItemBeautyRatingOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final RelativeLayout mainItemCancelTurn;

  @NonNull
  public final TextView tv;

  private ItemBeautyRatingOptionsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cb,
      @NonNull RelativeLayout mainItemCancelTurn, @NonNull TextView tv) {
    this.rootView = rootView;
    this.cb = cb;
    this.mainItemCancelTurn = mainItemCancelTurn;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyRatingOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyRatingOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind always receives the inflated root, because attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_beauty_rating_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyRatingOptionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is used, so this step cannot fail and id keeps the
      // cb id until tv is looked up.
      RelativeLayout mainItemCancelTurn = (RelativeLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast twice to the same type; both casts require the layout's top element to be
      // a RelativeLayout.
      return new ItemBeautyRatingOptionsBinding((RelativeLayout) rootView, cb, mainItemCancelTurn,
          tv);
    }
    // Only cb or tv can be named here, since the root step never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
