/*
 * Gives typed access to the views of the section_hub_info layout, whose root is a CardView.
 * inflate() creates the layout and optionally attaches it, then calls bind(). bind() collects the
 * primary button, three icons and six text views by id and exposes the root a second time as
 * cvHubInfo. The constructor is private and reached only from bind(), which throws on the first
 * missing view, so every public field is non-null in any instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.selecthub.R;

public final class SectionHubInfoBinding implements ViewBinding {
  /**
   * The same object as cvHubInfo, because bind() passes the root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPrimary;

  /**
   * Not looked up by id: bind() takes it from the root itself. Reading it is the same as calling
   * getRoot().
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
   * Receives eleven views for eleven public fields; rootView and cvHubInfo arrive as the same
   * CardView.
   */
  private SectionHubInfoBinding(@NonNull CardView rootView, @NonNull Button btnPrimary,
      @NonNull CardView cvHubInfo, @NonNull ImageView ivClock, @NonNull ImageView ivMarker,
      @NonNull ImageView ivTimetable, @NonNull TextView tvAddress, @NonNull TextView tvName,
      @NonNull TextView tvTimetable, @NonNull TextView tvTimetableLabel,
      @NonNull TextView tvWaitingTime, @NonNull TextView tvWaitingTimeLabel) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.cvHubInfo = cvHubInfo;
    this.ivClock = ivClock;
    this.ivMarker = ivMarker;
    this.ivTimetable = ivTimetable;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTimetable = tvTimetable;
    this.tvTimetableLabel = tvTimetableLabel;
    this.tvWaitingTime = tvWaitingTime;
    this.tvWaitingTimeLabel = tvWaitingTimeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHubInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHubInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the card itself, and the explicit addView
    // handles attaching. Passing parent still supplies layout params for the card.
    View root = inflater.inflate(R.layout.section_hub_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHubInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten lookups run inside this block; cvHubInfo needs none. A miss breaks out with id set to
    // the view that failed.
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      // The card is the root view, so it is cast rather than searched for. A root of another type
      // fails here with a ClassCastException, after btnPrimary has already been found.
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

      // Reached only when all ten lookups succeeded. The second cast repeats the one done for
      // cvHubInfo on the same view.
      return new SectionHubInfoBinding((CardView) rootView, btnPrimary, cvHubInfo, ivClock,
          ivMarker, ivTimetable, tvAddress, tvName, tvTimetable, tvTimetableLabel, tvWaitingTime,
          tvWaitingTimeLabel);
    }
    // Names the first missing view only. For example, a layout lacking both ivClock and tvName
    // reports ivClock, because lookup stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
