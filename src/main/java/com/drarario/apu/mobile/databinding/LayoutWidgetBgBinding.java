/*
 * Wraps the layout_widget_bg layout, whose tree is one ImageView. That view is exposed both
 * through getRoot() and as containerBgImage, which are the same object.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarario.apu.mobile.R;

public final class LayoutWidgetBgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView containerBgImage;

  private LayoutWidgetBgBinding(@NonNull ImageView rootView,
      @NonNull ImageView containerBgImage) {
    this.rootView = rootView;
    this.containerBgImage = containerBgImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widget_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetBgBinding bind(@NonNull View rootView) {
    // No child lookup follows to catch a null view, and casting null succeeds, so this check stops
    // a binding from being built around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView containerBgImage = (ImageView) rootView;

    return new LayoutWidgetBgBinding((ImageView) rootView, containerBgImage);
  }
}
