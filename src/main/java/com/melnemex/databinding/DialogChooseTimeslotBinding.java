/*
 * Holds the views of the dialog_choose_timeslot layout, whose root is a LinearLayout. The layout
 * has a button, two images, two RecyclerViews and a title text. Callers get an instance by
 * inflating the layout or by binding a tree that already exists. In both cases bind checks each
 * view by id before building the instance. The RecyclerViews are only located here: no adapter or
 * layout manager is set on them, so the code that uses this binding must configure both lists.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class DialogChooseTimeslotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChooseTimeSlot;

  @NonNull
  public final ImageView ivChooseTimeSlotClose;

  @NonNull
  public final ImageView ivChooseTimeSlotLoading;

  @NonNull
  public final RecyclerView rvChooseTimeSlotDates;

  @NonNull
  public final RecyclerView rvChooseTimeSlotHours;

  @NonNull
  public final TextView tvChooseTimeSlotTitle;

  /**
   * Private, so an instance exists only after bind has found all six views; the references are
   * stored as given.
   */
  private DialogChooseTimeslotBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChooseTimeSlot, @NonNull ImageView ivChooseTimeSlotClose,
      @NonNull ImageView ivChooseTimeSlotLoading, @NonNull RecyclerView rvChooseTimeSlotDates,
      @NonNull RecyclerView rvChooseTimeSlotHours, @NonNull TextView tvChooseTimeSlotTitle) {
    this.rootView = rootView;
    this.btnChooseTimeSlot = btnChooseTimeSlot;
    this.ivChooseTimeSlotClose = ivChooseTimeSlotClose;
    this.ivChooseTimeSlotLoading = ivChooseTimeSlotLoading;
    this.rvChooseTimeSlotDates = rvChooseTimeSlotDates;
    this.rvChooseTimeSlotHours = rvChooseTimeSlotHours;
    this.tvChooseTimeSlotTitle = tvChooseTimeSlotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root received by bind, which callers attach or show as the dialog
    // content.
    return rootView;
  }

  @NonNull
  public static DialogChooseTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; attaching, if asked for, is
    // done next by hand.
    View root = inflater.inflate(R.layout.dialog_choose_timeslot, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseTimeslotBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.btnChooseTimeSlot;
      // The search covers rootView's descendants but not rootView itself, and returns null for an
      // id with no match.
      Button btnChooseTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseTimeSlot == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivChooseTimeSlotClose;
      ImageView ivChooseTimeSlotClose = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTimeSlotClose == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivChooseTimeSlotLoading;
      ImageView ivChooseTimeSlotLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTimeSlotLoading == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.rvChooseTimeSlotDates;
      RecyclerView rvChooseTimeSlotDates = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseTimeSlotDates == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.rvChooseTimeSlotHours;
      RecyclerView rvChooseTimeSlotHours = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseTimeSlotHours == null) {
        break missingId;
      }

      // Only this id comes from com.melnemex.R. The others use the app R class, and the lookup sees
      // only the int.
      id = R.id.tvChooseTimeSlotTitle;
      TextView tvChooseTimeSlotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTimeSlotTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view; a rootView that is not a LinearLayout
      // makes the cast throw ClassCastException.
      return new DialogChooseTimeslotBinding((LinearLayout) rootView, btnChooseTimeSlot,
          ivChooseTimeSlotClose, ivChooseTimeSlotLoading, rvChooseTimeSlotDates,
          rvChooseTimeSlotHours, tvChooseTimeSlotTitle);
    }
    // id is the last value assigned before the break, that is, the missing view, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing early keeps the @NonNull fields honest: no instance is ever built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
