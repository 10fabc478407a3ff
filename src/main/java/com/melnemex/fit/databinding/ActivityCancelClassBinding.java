/*
 * Wraps the activity_cancel_class layout, rooted at a ConstraintLayout. It exposes a button, a
 * Toolbar, a TitleBodyImage, a date TextView, and two nested bindings: an ItemClassBinding and a
 * ProgressBarBinding. Both inflate overloads end in bind, which checks the children in a fixed
 * order and binds each nested layout as soon as its view is found. A missing child stops binding
 * with an exception naming the first absent id.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.databinding.ProgressBarBinding;
import com.melnemex.core.resources.ui.customview.TitleBodyImage;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.fit.R;

public final class ActivityCancelClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrimary;

  /**
   * Nested binding rather than a view, built from the child found under its id.
   */
  @NonNull
  public final ItemClassBinding itemClass;

  @NonNull
  public final ProgressBarBinding pb;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TitleBodyImage tbi;

  @NonNull
  public final TextView tvDate;

  private ActivityCancelClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPrimary, @NonNull ItemClassBinding itemClass,
      @NonNull ProgressBarBinding pb, @NonNull Toolbar tb, @NonNull TitleBodyImage tbi,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.itemClass = itemClass;
    this.pb = pb;
    this.tb = tb;
    this.tbi = tbi;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelClassBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_cancel_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelClassBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    // Breaking out carries the failing id to the error path, and completing the block returns the
    // finished binding.
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.itemClass;
      View itemClass = ViewBindings.findChildViewById(rootView, id);
      if (itemClass == null) {
        break missingId;
      }
      // Bound before pb is even looked up, so an exception from ItemClassBinding.bind escapes
      // directly and the later ids are never checked.
      ItemClassBinding binding_itemClass = ItemClassBinding.bind(itemClass);

      id = R.id.pb;
      View pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }
      ProgressBarBinding binding_pb = ProgressBarBinding.bind(pb);

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tbi;
      TitleBodyImage tbi = ViewBindings.findChildViewById(rootView, id);
      if (tbi == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type raises ClassCastException after
      // all lookups have passed.
      return new ActivityCancelClassBinding((ConstraintLayout) rootView, btnPrimary,
          binding_itemClass, binding_pb, tb, tbi, tvDate);
    }
    // Turns the failing id into its resource name so the exception identifies which child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
