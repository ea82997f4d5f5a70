/*
 * Holds a typed reference to a layout made of a single FrameLayout, which serves as both root and
 * bound field. inflate builds the view tree and optionally attaches it, then hands it to bind, the
 * only path to an instance.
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

public final class LayoutContainVerSpaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout widgetSplitVertical;

  /**
   * Both arguments receive the same view from bind.
   */
  private LayoutContainVerSpaceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout widgetSplitVertical) {
    this.rootView = rootView;
    this.widgetSplitVertical = widgetSplitVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainVerSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent: the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainVerSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done separately and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_contain_ver_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainVerSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast of the root itself rather than a search, so a root that is not a FrameLayout fails with
    // ClassCastException.
    FrameLayout widgetSplitVertical = (FrameLayout) rootView;

    return new LayoutContainVerSpaceBinding((FrameLayout) rootView, widgetSplitVertical);
  }
}
