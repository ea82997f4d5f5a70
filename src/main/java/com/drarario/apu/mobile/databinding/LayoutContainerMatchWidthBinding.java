/*
 * Wraps a layout whose root RelativeLayout is exposed through getRoot and through the public
 * field, both being the same view. The inflate overloads build the tree and pass it to bind; bind
 * casts the root and creates the holder, and it also works on a view inflated elsewhere.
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

public final class LayoutContainerMatchWidthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerMatchWidth;

  /**
   * Only bind calls this, passing the one root view for both parameters.
   */
  private LayoutContainerMatchWidthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerMatchWidth) {
    this.rootView = rootView;
    this.containerMatchWidth = containerMatchWidth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerMatchWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerMatchWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params; whether it is attached depends on the flag, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_container_match_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerMatchWidthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup: the field is the root cast once more, so a root that is not a RelativeLayout
    // fails with ClassCastException.
    RelativeLayout containerMatchWidth = (RelativeLayout) rootView;

    return new LayoutContainerMatchWidthBinding((RelativeLayout) rootView, containerMatchWidth);
  }
}
