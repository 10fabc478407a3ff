/*
 * Binds the order history list layout, whose root is a SwipeRefreshLayout, to typed fields. Either
 * inflate overload inflates R.layout.fragment_order_history_list and passes the root to bind. bind
 * looks up each child by id in field order and throws, naming the first one it cannot find; if all
 * are found, it builds the binding. The root is exposed both through getRoot() and as
 * srlOrderHistoryList.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentOrderHistoryListBinding implements ViewBinding {
  /**
   * The layout's root view; it is the same object as srlOrderHistoryList.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FrameLayout flOrderHistoryLoading;

  /**
   * A ConstraintLayout Group. It is found like any other child, so its id must be present in the
   * layout or bind fails.
   */
  @NonNull
  public final Group groupOrderHistoryEmpty;

  @NonNull
  public final ImageView ivEmptyOrderHistory;

  @NonNull
  public final ImageView ivOrderHistoryLoading;

  @NonNull
  public final ProgressBar pbOrderHistoryNextPageLoading;

  @NonNull
  public final RecyclerView rvOrderHistory;

  /**
   * Filled by casting the root rather than by a lookup, since findChildViewById never matches
   * rootView itself.
   */
  @NonNull
  public final SwipeRefreshLayout srlOrderHistoryList;

  @NonNull
  public final TextView tvEmptyOrderHistory;

  private FragmentOrderHistoryListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FrameLayout flOrderHistoryLoading, @NonNull Group groupOrderHistoryEmpty,
      @NonNull ImageView ivEmptyOrderHistory, @NonNull ImageView ivOrderHistoryLoading,
      @NonNull ProgressBar pbOrderHistoryNextPageLoading, @NonNull RecyclerView rvOrderHistory,
      @NonNull SwipeRefreshLayout srlOrderHistoryList, @NonNull TextView tvEmptyOrderHistory) {
    this.rootView = rootView;
    this.flOrderHistoryLoading = flOrderHistoryLoading;
    this.groupOrderHistoryEmpty = groupOrderHistoryEmpty;
    this.ivEmptyOrderHistory = ivEmptyOrderHistory;
    this.ivOrderHistoryLoading = ivOrderHistoryLoading;
    this.pbOrderHistoryNextPageLoading = pbOrderHistoryNextPageLoading;
    this.rvOrderHistory = rvOrderHistory;
    this.srlOrderHistoryList = srlOrderHistoryList;
    this.tvEmptyOrderHistory = tvEmptyOrderHistory;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is set to false so that the inflater returns the layout root, not parent, for bind.
   * Passing true with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static FragmentOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are read from both com.eltetix.app.R and com.melnemex.R. Each must match the id used in
      // the inflated layout, or the lookup returns null.
      id = com.eltetix.app.R.id.flOrderHistoryLoading;
      FrameLayout flOrderHistoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (flOrderHistoryLoading == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.groupOrderHistoryEmpty;
      Group groupOrderHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.ivEmptyOrderHistory;
      ImageView ivEmptyOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyOrderHistory == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivOrderHistoryLoading;
      ImageView ivOrderHistoryLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderHistoryLoading == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.pbOrderHistoryNextPageLoading;
      ProgressBar pbOrderHistoryNextPageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbOrderHistoryNextPageLoading == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.rvOrderHistory;
      RecyclerView rvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderHistory == null) {
        break missingId;
      }

      // Cast with no null check. A root that is not a SwipeRefreshLayout throws here, after six
      // children have already been found.
      SwipeRefreshLayout srlOrderHistoryList = (SwipeRefreshLayout) rootView;

      id = R.id.tvEmptyOrderHistory;
      TextView tvEmptyOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyOrderHistory == null) {
        break missingId;
      }

      return new FragmentOrderHistoryListBinding((SwipeRefreshLayout) rootView,
          flOrderHistoryLoading, groupOrderHistoryEmpty, ivEmptyOrderHistory,
          ivOrderHistoryLoading, pbOrderHistoryNextPageLoading, rvOrderHistory,
          srlOrderHistoryList, tvEmptyOrderHistory);
    }
    // Only reached after a break; id is the failed lookup. For example, if rvOrderHistory is
    // absent, the message names com.eltetix.app's id/rvOrderHistory entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
