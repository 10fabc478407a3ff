/*
 * Binds the item_taxes_detail layout: an info ImageButton, title and amount text views, a
 * separator View and a ConstraintLayout Group, all under a ConstraintLayout root. The inflate
 * overloads create the tree and hand its root to bind. bind looks up every child by id in a fixed
 * order. It throws NullPointerException naming the first id it cannot find.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

public final class ItemTaxesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final Group groupForSeparator;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator;

  private ItemTaxesDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnInfo,
      @NonNull Group groupForSeparator, @NonNull TextView tvAmount, @NonNull TextView tvTitle,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.groupForSeparator = groupForSeparator;
    this.tvAmount = tvAmount;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the item root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that bind receives the item root; addView runs only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_taxes_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxesDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnInfo;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.groupForSeparator;
      // The Group is fetched by id like any other child and must be present, or binding fails on
      // this id.
      Group groupForSeparator = ViewBindings.findChildViewById(rootView, id);
      if (groupForSeparator == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      // The separator is typed as a plain View, so any view class under this id is accepted
      // without a cast failure.
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root cast runs last, after every lookup has succeeded, so a wrong root type is
      // reported only when all children exist.
      return new ItemTaxesDetailBinding((ConstraintLayout) rootView, btnInfo, groupForSeparator,
          tvAmount, tvTitle, vSeparator);
    }
    // For example, if btnInfo and groupForSeparator are found but tvAmount is missing, id is
    // R.id.tvAmount and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
