/*
 * Wraps the layout_widget_border layout, whose root is itself the border ImageView, in a binding
 * object. The inflate overloads build the view and hand it to bind. bind casts the root rather
 * than searching its children, so getRoot and borderImage refer to the same view.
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

public final class LayoutWidgetBorderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView borderImage;

  private LayoutWidgetBorderBinding(@NonNull ImageView rootView, @NonNull ImageView borderImage) {
    this.rootView = rootView;
    this.borderImage = borderImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widget_border, parent, false);
    // A non-null parent is required whenever attachToParent is true. The view is added after
    // inflation because inflating with attach set to false returns the new view, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetBorderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView borderImage = (ImageView) rootView;

    return new LayoutWidgetBorderBinding((ImageView) rootView, borderImage);
  }
}
