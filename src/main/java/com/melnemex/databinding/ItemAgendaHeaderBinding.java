package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.R;

/**
 * A view binding for item_agenda_header.xml.
 */
public final class ItemAgendaHeaderBinding implements ViewBinding {
  /**
   * The root view of item_agenda_header.xml.
   */
  @NonNull
  private final TextView rootView;

  /**
   * The associated field for tvHeader.
   */
  @NonNull
  public final TextView tvHeader;

  /**
   * The root and tvHeader are the same TextView, because the layout consists of that one view.
   */
  private ItemAgendaHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates ItemAgendaHeaderBinding from root of item layout.
   */
  @NonNull
  public static ItemAgendaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ItemAgendaHeaderBinding from root of item layout.
   */
  @NonNull
  public static ItemAgendaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view. If attachToParent is true, parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_agenda_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds views with root of item layout.
   */
  @NonNull
  public static ItemAgendaHeaderBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException.
    TextView tvHeader = (TextView) rootView;
    return new ItemAgendaHeaderBinding((TextView) rootView, tvHeader);
  }
}
