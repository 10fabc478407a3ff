/*
 * Holds the three text views and one image view of the cell_transaction layout, under a
 * LinearLayout root. inflate produces the view tree and bind resolves the children in a fixed
 * order. bind also works on a root that was inflated elsewhere, as long as it has the same IDs.
 * Reading a field needs no null check, because construction only succeeds once every lookup has
 * returned a view.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountMoneyTransaction;

  @NonNull
  public final TextView balanceMoneyTransaction;

  @NonNull
  public final ImageView iconMoneymovement;

  @NonNull
  public final TextView typeTransaction;

  private CellTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountMoneyTransaction, @NonNull TextView balanceMoneyTransaction,
      @NonNull ImageView iconMoneymovement, @NonNull TextView typeTransaction) {
    this.rootView = rootView;
    this.amountMoneyTransaction = amountMoneyTransaction;
    this.balanceMoneyTransaction = balanceMoneyTransaction;
    this.iconMoneymovement = iconMoneymovement;
    this.typeTransaction = typeTransaction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; the caller attaches it, for example when a list adapter hands it to
    // its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; adding to it is left to the branch
    // below, so the returned root is always the row itself.
    View root = inflater.inflate(R.layout.cell_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the statement after this block is only possible through a break, so falling through
    // to the exception always means a lookup failed.
    missingId: {
      id = com.eltetix.app.R.id.amountMoneyTransaction;
      TextView amountMoneyTransaction = ViewBindings.findChildViewById(rootView, id);
      if (amountMoneyTransaction == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.balanceMoneyTransaction;
      TextView balanceMoneyTransaction = ViewBindings.findChildViewById(rootView, id);
      if (balanceMoneyTransaction == null) {
        break missingId;
      }

      // The layout ID is icon_moneymovement, with an underscore, while the field is
      // iconMoneymovement; renaming the ID in the layout means changing this line as well.
      id = com.eltetix.app.R.id.icon_moneymovement;
      ImageView iconMoneymovement = ViewBindings.findChildViewById(rootView, id);
      if (iconMoneymovement == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.typeTransaction;
      TextView typeTransaction = ViewBindings.findChildViewById(rootView, id);
      if (typeTransaction == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, which matches the type getRoot
      // declares.
      return new CellTransactionBinding((LinearLayout) rootView, amountMoneyTransaction,
          balanceMoneyTransaction, iconMoneymovement, typeTransaction);
    }
    // Builds the error from the id of the first failed lookup. For example, if typeTransaction
    // alone is absent, the message names typeTransaction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
