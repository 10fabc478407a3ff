/*
 * Holds typed references to the views of the activity_address_map layout so callers reach them
 * without repeated lookups. inflate builds the layout from a LayoutInflater and hands its root to
 * bind. bind finds every required child by id in a fixed order, wraps the two included address
 * rows in ItemAddressBinding, and only then calls the private constructor, so a binding never
 * exists with a missing view. The root must be a CoordinatorLayout, and that same object is also
 * exposed as clAddressMap.
 */
package com.melnemex.laundry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.core.ds.atom.button.TextButton;
import com.melnemex.core.ds.atom.card.Card;
import com.melnemex.core.ds.molecules.banner.Banner;
import com.melnemex.core.resources.ui.customview.ElevationImageView;
import com.melnemex.core.resources.ui.customview.MaxHeightLinearLayout;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.laundry.R;

public final class ActivityAddressMapBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot; it is the same object stored in clAddressMap.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding over an included item_address layout, not a plain view; its ivIcon,
   * tvSubTitle and tvTitle are reached through it.
   */
  @NonNull
  public final ItemAddressBinding actvAddressSearch;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner bannerMessage;

  @NonNull
  public final TextButton btnAddAddress;

  @NonNull
  public final FloatingActionButton btnAutoLocation;

  @NonNull
  public final TextButton btnSetPoint;

  /**
   * Not looked up by id: bind casts the root itself to CoordinatorLayout and stores it here.
   */
  @NonNull
  public final CoordinatorLayout clAddressMap;

  @NonNull
  public final FrameLayout cvSummaryFooter;

  @NonNull
  public final Card cvTooltipMarker;

  @NonNull
  public final TextInputEditText etAddressDetails;

  @NonNull
  public final EditText etAddressSearch;

  @NonNull
  public final LinearLayout flAddress;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ElevationImageView iVMapMarker;

  @NonNull
  public final MaxHeightLinearLayout llSummaryBottomSheet;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final Group markerArrowsGroup;

  /**
   * This is the custom Toolbar from the core resources package, not the androidx one used in
   * ActivitySearchAddressBinding.
   */
  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextInputLayout tilAddressDetails;

  /**
   * A second nested item_address binding, built the same way as actvAddressSearch but over a
   * different include root.
   */
  @NonNull
  public final ItemAddressBinding tooltipMarker;

  @NonNull
  public final TextView tvAddressCaption;

  @NonNull
  public final TextView tvDetailsCaption;

  @NonNull
  public final View vArrowLeft;

  @NonNull
  public final View vArrowRight;

  @NonNull
  public final View viewDraggableIndicator;

  /**
   * Private, so instances come only from bind after every required view has been found non-null.
   */
  private ActivityAddressMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemAddressBinding actvAddressSearch, @NonNull AppBarLayout appBar,
      @NonNull Banner bannerMessage, @NonNull TextButton btnAddAddress,
      @NonNull FloatingActionButton btnAutoLocation, @NonNull TextButton btnSetPoint,
      @NonNull CoordinatorLayout clAddressMap, @NonNull FrameLayout cvSummaryFooter,
      @NonNull Card cvTooltipMarker, @NonNull TextInputEditText etAddressDetails,
      @NonNull EditText etAddressSearch, @NonNull LinearLayout flAddress,
      @NonNull Guideline guideline14, @NonNull Guideline guideline2,
      @NonNull ElevationImageView iVMapMarker, @NonNull MaxHeightLinearLayout llSummaryBottomSheet,
      @NonNull LinearLayout llText, @NonNull FragmentContainerView map,
      @NonNull Group markerArrowsGroup, @NonNull Toolbar tb,
      @NonNull TextInputLayout tilAddressDetails, @NonNull ItemAddressBinding tooltipMarker,
      @NonNull TextView tvAddressCaption, @NonNull TextView tvDetailsCaption,
      @NonNull View vArrowLeft, @NonNull View vArrowRight, @NonNull View viewDraggableIndicator) {
    this.rootView = rootView;
    this.actvAddressSearch = actvAddressSearch;
    this.appBar = appBar;
    this.bannerMessage = bannerMessage;
    this.btnAddAddress = btnAddAddress;
    this.btnAutoLocation = btnAutoLocation;
    this.btnSetPoint = btnSetPoint;
    this.clAddressMap = clAddressMap;
    this.cvSummaryFooter = cvSummaryFooter;
    this.cvTooltipMarker = cvTooltipMarker;
    this.etAddressDetails = etAddressDetails;
    this.etAddressSearch = etAddressSearch;
    this.flAddress = flAddress;
    this.guideline14 = guideline14;
    this.guideline2 = guideline2;
    this.iVMapMarker = iVMapMarker;
    this.llSummaryBottomSheet = llSummaryBottomSheet;
    this.llText = llText;
    this.map = map;
    this.markerArrowsGroup = markerArrowsGroup;
    this.tb = tb;
    this.tilAddressDetails = tilAddressDetails;
    this.tooltipMarker = tooltipMarker;
    this.tvAddressCaption = tvAddressCaption;
    this.tvDetailsCaption = tvDetailsCaption;
    this.vArrowLeft = vArrowLeft;
    this.vArrowRight = vArrowRight;
    this.viewDraggableIndicator = viewDraggableIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no parent layout params and the
    // caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent, when given, only supplies layout params for
    // the root, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_address_map, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because it is
    // dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required view, after the root may already have
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressMapBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it below.
    int id;
    // Because id is assigned before each lookup, a break leaves it naming exactly the failing
    // view; later views are never checked, so a layout missing both appBar and map reports only
    // appBar.
    missingId: {
      id = R.id.actvAddressSearch;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no view carries this id.
      View actvAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (actvAddressSearch == null) {
        break missingId;
      }
      // The include's root is handed to ItemAddressBinding.bind, which throws its own
      // NullPointerException if ivIcon, tvSubTitle or tvTitle is absent inside it.
      ItemAddressBinding binding_actvAddressSearch = ItemAddressBinding.bind(actvAddressSearch);

      id = R.id.appBar;
      // The lookup's return type is inferred from the variable, so a view with this id but a
      // different class fails with ClassCastException instead of the missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bannerMessage;
      Banner bannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (bannerMessage == null) {
        break missingId;
      }

      id = R.id.btnAddAddress;
      TextButton btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      // Unlike the other ids this one uses underscores, so search the layout for btn_auto_location
      // rather than btnAutoLocation.
      id = R.id.btn_auto_location;
      FloatingActionButton btnAutoLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoLocation == null) {
        break missingId;
      }

      id = R.id.btnSetPoint;
      TextButton btnSetPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPoint == null) {
        break missingId;
      }

      // No lookup here: a root that is not a CoordinatorLayout fails with ClassCastException at
      // this cast, before the remaining children are checked.
      CoordinatorLayout clAddressMap = (CoordinatorLayout) rootView;

      id = R.id.cvSummaryFooter;
      FrameLayout cvSummaryFooter = ViewBindings.findChildViewById(rootView, id);
      if (cvSummaryFooter == null) {
        break missingId;
      }

      id = R.id.cvTooltipMarker;
      Card cvTooltipMarker = ViewBindings.findChildViewById(rootView, id);
      if (cvTooltipMarker == null) {
        break missingId;
      }

      id = R.id.etAddressDetails;
      TextInputEditText etAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetails == null) {
        break missingId;
      }

      id = R.id.etAddressSearch;
      EditText etAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (etAddressSearch == null) {
        break missingId;
      }

      id = R.id.flAddress;
      LinearLayout flAddress = ViewBindings.findChildViewById(rootView, id);
      if (flAddress == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iVMapMarker;
      ElevationImageView iVMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (iVMapMarker == null) {
        break missingId;
      }

      id = R.id.llSummaryBottomSheet;
      MaxHeightLinearLayout llSummaryBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryBottomSheet == null) {
        break missingId;
      }

      id = R.id.llText;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.map;
      // Only the container view is bound; whatever fragment it hosts is not part of this binding.
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.markerArrowsGroup;
      Group markerArrowsGroup = ViewBindings.findChildViewById(rootView, id);
      if (markerArrowsGroup == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tilAddressDetails;
      TextInputLayout tilAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressDetails == null) {
        break missingId;
      }

      id = R.id.tooltipMarker;
      // Kept as a plain View because only its subtree is needed for the nested binding below.
      View tooltipMarker = ViewBindings.findChildViewById(rootView, id);
      if (tooltipMarker == null) {
        break missingId;
      }
      // A missing child inside this second include also aborts the whole bind, even though all
      // outer views were found.
      ItemAddressBinding binding_tooltipMarker = ItemAddressBinding.bind(tooltipMarker);

      id = R.id.tvAddressCaption;
      TextView tvAddressCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressCaption == null) {
        break missingId;
      }

      id = R.id.tvDetailsCaption;
      TextView tvDetailsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsCaption == null) {
        break missingId;
      }

      id = R.id.vArrowLeft;
      View vArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (vArrowLeft == null) {
        break missingId;
      }

      id = R.id.vArrowRight;
      View vArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (vArrowRight == null) {
        break missingId;
      }

      id = R.id.viewDraggableIndicator;
      View viewDraggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewDraggableIndicator == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // clAddressMap.
      return new ActivityAddressMapBinding((CoordinatorLayout) rootView, binding_actvAddressSearch,
          appBar, bannerMessage, btnAddAddress, btnAutoLocation, btnSetPoint, clAddressMap,
          cvSummaryFooter, cvTooltipMarker, etAddressDetails, etAddressSearch, flAddress,
          guideline14, guideline2, iVMapMarker, llSummaryBottomSheet, llText, map, markerArrowsGroup,
          tb, tilAddressDetails, binding_tooltipMarker, tvAddressCaption, tvDetailsCaption,
          vArrowLeft, vArrowRight, viewDraggableIndicator);
    }
    // Converts the numeric id into its full resource name, in package:type/entry form, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type is thrown for every missing view, so the resource name in the
    // message is the only way to tell which one failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
