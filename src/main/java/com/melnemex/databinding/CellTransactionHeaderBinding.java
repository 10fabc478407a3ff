/*
 * Binds the cell_transaction_header layout: a LinearLayout root with a single text view,
 * textHeaderDate. inflate builds the views and bind looks up that one child. The binding exists
 * only when the child is found; otherwise an exception names its ID.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellTransactionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHeaderDate;

  private CellTransactionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textHeaderDate) {
    this.rootView = rootView;
    this.textHeaderDate = textHeaderDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the header row is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_transaction_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTransactionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup exists, so when the block is left early, id can only be textHeaderDate.
      id = com.eltetix.app.R.id.textHeaderDate;
      TextView textHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderDate == null) {
        break missingId;
      }

      // The cast requires the header layout's root to be a LinearLayout.
      return new CellTransactionHeaderBinding((LinearLayout) rootView, textHeaderDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
