/*
 * Binds the fragment_turn_cancellation_main layout: two buttons, four check boxes, a text field, a
 * loading image, a linear layout, a scroll view and the core toolbar, each held as a non-null
 * final field. bind resolves all eleven children by id in a fixed order and constructs the binding
 * only if each one exists, so a caller holding an instance can use any field without null checks.
 * inflate always goes through bind; bind alone serves a view tree inflated elsewhere.
 */
package com.melnemex.feature.turndetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.feature.turndetail.R;

public final class FragmentTurnCancellationMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelTurn;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final CheckBox cbCannotGo;

  @NonNull
  public final CheckBox cbFarAway;

  @NonNull
  public final CheckBox cbJustTried;

  @NonNull
  public final CheckBox cbWaitToMuch;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ScrollView scrollView;

  /**
   * tb is the Toolbar class from com.melnemex.core.resources, not the platform or androidx one. The
   * layout must declare that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar tb;

  /**
   * Parameters are positional and several share a type (two Buttons, four CheckBoxes). Reordering
   * them here or in the call in bind would swap views without a compile error.
   */
  private FragmentTurnCancellationMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelTurn, @NonNull Button btnClose, @NonNull CheckBox cbCannotGo,
      @NonNull CheckBox cbFarAway, @NonNull CheckBox cbJustTried, @NonNull CheckBox cbWaitToMuch,
      @NonNull EditText etComments, @NonNull ImageView ivLoading, @NonNull LinearLayout llParent,
      @NonNull ScrollView scrollView, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.btnCancelTurn = btnCancelTurn;
    this.btnClose = btnClose;
    this.cbCannotGo = cbCannotGo;
    this.cbFarAway = cbFarAway;
    this.cbJustTried = cbJustTried;
    this.cbWaitToMuch = cbWaitToMuch;
    this.etComments = etComments;
    this.ivLoading = ivLoading;
    this.llParent = llParent;
    this.scrollView = scrollView;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTurnCancellationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTurnCancellationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added afterwards,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_turn_cancellation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTurnCancellationMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup leaves through this one exit, and break leaves id set to the absent
    // view's id. For example, with btnCancelTurn and btnClose present but cbCannotGo absent, three
    // lookups run and the error names cbCannotGo.
    missingId: {
      id = R.id.btnCancelTurn;
      Button btnCancelTurn = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTurn == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cbCannotGo;
      // The four check boxes are looked up one after another. Even if several are absent, only the
      // first absent one is reported.
      CheckBox cbCannotGo = ViewBindings.findChildViewById(rootView, id);
      if (cbCannotGo == null) {
        break missingId;
      }

      id = R.id.cbFarAway;
      CheckBox cbFarAway = ViewBindings.findChildViewById(rootView, id);
      if (cbFarAway == null) {
        break missingId;
      }

      id = R.id.cbJustTried;
      CheckBox cbJustTried = ViewBindings.findChildViewById(rootView, id);
      if (cbJustTried == null) {
        break missingId;
      }

      id = R.id.cbWaitToMuch;
      CheckBox cbWaitToMuch = ViewBindings.findChildViewById(rootView, id);
      if (cbWaitToMuch == null) {
        break missingId;
      }

      id = R.id.etComments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // findChildViewById searches beneath rootView and casts to the local's type. A view with a
      // matching id but another class throws ClassCastException before the null check.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed. The root itself is cast to ConstraintLayout,
      // which throws ClassCastException if the layout root is another class.
      return new FragmentTurnCancellationMainBinding((ConstraintLayout) rootView, btnCancelTurn,
          btnClose, cbCannotGo, cbFarAway, cbJustTried, cbWaitToMuch, etComments, ivLoading,
          llParent, scrollView, tb);
    }
    // The id is turned into its package:type/entry name so the exception identifies the view by
    // its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
