/*
 * Holds typed references to the views of the section_hub_info_with_services layout: a CardView
 * root holding two Buttons, a ConstraintLayout, a TabLayout, two TabItems, three ImageViews, a
 * RecyclerView and six TextViews. Either inflate overload creates the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order and builds the holder
 * only when all of them are found. A missing child ends binding with a NullPointerException naming
 * the first absent id, and every field is final once the holder exists.
 */
package com.melnemex.feature.selecthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.melnemex.feature.selecthub.R;

public final class SectionHubInfoWithServicesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object as cvHubInfo, so both fields refer to
   * one CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSelectSaloonScheduledTurn;

  @NonNull
  public final ConstraintLayout clHubInfoInfoContainer;

  @NonNull
  public final TabLayout clSelectHubTabContainer;

  /**
   * Not found by id: bind takes the root itself, so changes made through this field affect the
   * whole section.
   */
  @NonNull
  public final CardView cvHubInfo;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final ImageView ivTimetable;

  @NonNull
  public final RecyclerView rvHubInfoService;

  @NonNull
  public final TabItem tiHubInfoInfo;

  @NonNull
  public final TabItem tiHubInfoServices;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimetable;

  @NonNull
  public final TextView tvTimetableLabel;

  @NonNull
  public final TextView tvWaitingTime;

  @NonNull
  public final TextView tvWaitingTimeLabel;

  /**
   * Private, so bind is the only way to get an instance, and every child view has passed its null
   * check before it arrives here.
   */
  private SectionHubInfoWithServicesBinding(@NonNull CardView rootView, @NonNull Button btnPrimary,
      @NonNull Button btnSelectSaloonScheduledTurn,
      @NonNull ConstraintLayout clHubInfoInfoContainer, @NonNull TabLayout clSelectHubTabContainer,
      @NonNull CardView cvHubInfo, @NonNull ImageView ivClock, @NonNull ImageView ivMarker,
      @NonNull ImageView ivTimetable, @NonNull RecyclerView rvHubInfoService,
      @NonNull TabItem tiHubInfoInfo, @NonNull TabItem tiHubInfoServices, @NonNull TextView tvAddress,
      @NonNull TextView tvName, @NonNull TextView tvTimetable, @NonNull TextView tvTimetableLabel,
      @NonNull TextView tvWaitingTime, @NonNull TextView tvWaitingTimeLabel) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSelectSaloonScheduledTurn = btnSelectSaloonScheduledTurn;
    this.clHubInfoInfoContainer = clHubInfoInfoContainer;
    this.clSelectHubTabContainer = clSelectHubTabContainer;
    this.cvHubInfo = cvHubInfo;
    this.ivClock = ivClock;
    this.ivMarker = ivMarker;
    this.ivTimetable = ivTimetable;
    this.rvHubInfoService = rvHubInfoService;
    this.tiHubInfoInfo = tiHubInfoInfo;
    this.tiHubInfoServices = tiHubInfoServices;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTimetable = tvTimetable;
    this.tvTimetableLabel = tvTimetableLabel;
    this.tvWaitingTime = tvWaitingTime;
    this.tvWaitingTimeLabel = tvWaitingTimeLabel;
  }

  /**
   * After the one-argument inflate, nothing attaches this view, so the caller must add it to a
   * container itself.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHubInfoWithServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHubInfoWithServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies LayoutParams for
    // the root, and addView below does the attaching; attachToParent true with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.section_hub_info_with_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child leaves the root already added to parent
    // when bind throws.
    return bind(root);
  }

  /**
   * rootView must be the card itself, not a container around it, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static SectionHubInfoWithServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. For example, if tvName and tvTimetable are both absent,
      // id still holds R.id.tvName when the block exits, so only that name appears in the message.
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSelectSaloonScheduledTurn;
      Button btnSelectSaloonScheduledTurn = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectSaloonScheduledTurn == null) {
        break missingId;
      }

      id = R.id.clHubInfoInfoContainer;
      ConstraintLayout clHubInfoInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHubInfoInfoContainer == null) {
        break missingId;
      }

      id = R.id.clSelectHubTabContainer;
      TabLayout clSelectHubTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSelectHubTabContainer == null) {
        break missingId;
      }

      // The root is cast here rather than searched, after the first four lookups have succeeded,
      // so a root of another type gets past those checks and fails only at this point.
      CardView cvHubInfo = (CardView) rootView;

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivMarker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.ivTimetable;
      ImageView ivTimetable = ViewBindings.findChildViewById(rootView, id);
      if (ivTimetable == null) {
        break missingId;
      }

      id = R.id.rvHubInfoService;
      RecyclerView rvHubInfoService = ViewBindings.findChildViewById(rootView, id);
      if (rvHubInfoService == null) {
        break missingId;
      }

      id = R.id.tiHubInfoInfo;
      TabItem tiHubInfoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tiHubInfoInfo == null) {
        break missingId;
      }

      id = R.id.tiHubInfoServices;
      TabItem tiHubInfoServices = ViewBindings.findChildViewById(rootView, id);
      if (tiHubInfoServices == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTimetable;
      TextView tvTimetable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimetable == null) {
        break missingId;
      }

      id = R.id.tvTimetableLabel;
      TextView tvTimetableLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimetableLabel == null) {
        break missingId;
      }

      id = R.id.tvWaitingTime;
      TextView tvWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTime == null) {
        break missingId;
      }

      id = R.id.tvWaitingTimeLabel;
      TextView tvWaitingTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTimeLabel == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // field.
      return new SectionHubInfoWithServicesBinding((CardView) rootView, btnPrimary,
          btnSelectSaloonScheduledTurn, clHubInfoInfoContainer, clSelectHubTabContainer, cvHubInfo,
          ivClock, ivMarker, ivTimetable, rvHubInfoService, tiHubInfoInfo, tiHubInfoServices,
          tvAddress, tvName, tvTimetable, tvTimetableLabel, tvWaitingTime, tvWaitingTimeLabel);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form that
    // Resources uses, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
