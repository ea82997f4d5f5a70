/*
 * Gives typed access to a layout whose root RelativeLayout is also its single bound field. inflate
 * produces the view tree, adds it to the parent only when asked, and delegates to bind, which
 * casts the root and builds the holder.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarario.apu.mobile.R;

public final class LayoutContainerMatchHeightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerMatchHeight;

  /**
   * Private; bind supplies the same RelativeLayout as both the root and the bound field.
   */
  private LayoutContainerMatchHeightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerMatchHeight) {
    this.rootView = rootView;
    this.containerMatchHeight = containerMatchHeight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerMatchHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerMatchHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching happens below when attachToParent is
    // true, and in that case a null parent would fail.
    View root = inflater.inflate(R.layout.layout_container_match_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerMatchHeightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the bound field rather than searched for, and a root of another type
    // throws ClassCastException.
    RelativeLayout containerMatchHeight = (RelativeLayout) rootView;

    return new LayoutContainerMatchHeightBinding((RelativeLayout) rootView, containerMatchHeight);
  }
}
