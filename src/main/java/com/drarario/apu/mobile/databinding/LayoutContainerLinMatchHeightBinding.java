/*
 * Wraps a layout whose root LinearLayout is the one bound view, reachable through getRoot and the
 * public field alike. The inflate overloads create the tree, attach it only on request, and pass
 * it to bind, which casts the root and constructs the holder. No other state is kept.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarario.apu.mobile.R;

public final class LayoutContainerLinMatchHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerMatchHeight;

  private LayoutContainerLinMatchHeightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerMatchHeight) {
    this.rootView = rootView;
    this.containerMatchHeight = containerMatchHeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerLinMatchHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with default layout params because no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerLinMatchHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent gives the root layout params fitting that parent while deferring
    // attachment to the flag; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_container_lin_match_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerLinMatchHeightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root itself, so nothing is looked up; a root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout containerMatchHeight = (LinearLayout) rootView;

    return new LayoutContainerLinMatchHeightBinding((LinearLayout) rootView, containerMatchHeight);
  }
}
