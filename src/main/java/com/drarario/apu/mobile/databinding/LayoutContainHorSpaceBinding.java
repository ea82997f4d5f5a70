/*
 * Gives typed access to a layout whose root FrameLayout is the only bound view. The inflate
 * overloads build the view tree and pass it to bind, which casts the root and wraps it. bind also
 * accepts a view that was inflated elsewhere.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarario.apu.mobile.R;

public final class LayoutContainHorSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout widgetSplitHorizontal;

  /**
   * Private, so instances come only from bind, which passes the same object for both arguments.
   */
  private LayoutContainHorSpaceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout widgetSplitHorizontal) {
    this.rootView = rootView;
    this.widgetSplitHorizontal = widgetSplitHorizontal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainHorSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainHorSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root gets layout params that suit it, while attaching
    // waits for the flag below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_contain_hor_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainHorSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the field is the root itself, and a root that is not a FrameLayout
    // fails here with ClassCastException.
    FrameLayout widgetSplitHorizontal = (FrameLayout) rootView;

    return new LayoutContainHorSpaceBinding((FrameLayout) rootView, widgetSplitHorizontal);
  }
}
