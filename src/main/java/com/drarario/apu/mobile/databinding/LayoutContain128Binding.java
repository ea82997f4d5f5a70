/*
 * Binds layout_contain_128, whose root is a FrameLayout that holds a RelativeLayout with the id
 * widget_container. inflate creates the tree and calls bind. bind finds the container and casts
 * the root, failing if the container is missing. Callers place content in widgetContainer and add
 * getRoot to their own hierarchy.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutContain128Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout widgetContainer;

  private LayoutContain128Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContain128Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContain128Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used here for LayoutParams. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_contain_128, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContain128Binding bind(@NonNull View rootView) {
    // Only one view is required, so this uses a single check rather than a labelled block.
    int id = R.id.widget_container;
    RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
    if (widgetContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the resource name in package:type/entry form, ending in
      // id/widget_container.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The FrameLayout cast runs only after the lookup succeeds, so a root of another type that
    // does contain widget_container still fails, here with ClassCastException.
    return new LayoutContain128Binding((FrameLayout) rootView, widgetContainer);
  }
}
