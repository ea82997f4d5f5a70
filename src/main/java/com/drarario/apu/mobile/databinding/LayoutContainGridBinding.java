/*
 * Binds layout_contain_grid, whose root is a GridView that also serves as the widget container, so
 * both fields refer to one object. inflate builds the tree and passes it to bind. bind needs no
 * lookup; it checks the root for null and casts it to GridView.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarario.apu.mobile.R;

public final class LayoutContainGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView widgetContainerGrid;

  private LayoutContainGridBinding(@NonNull GridView rootView,
      @NonNull GridView widgetContainerGrid) {
    this.rootView = rootView;
    this.widgetContainerGrid = widgetContainerGrid;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the GridView root is returned instead of parent. An attach
    // requested through attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_contain_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainGridBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and produce a binding with null fields, so it is
    // rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException at this cast.
    GridView widgetContainerGrid = (GridView) rootView;

    return new LayoutContainGridBinding((GridView) rootView, widgetContainerGrid);
  }
}
