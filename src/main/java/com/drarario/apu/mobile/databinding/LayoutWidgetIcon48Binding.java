/*
 * Binds the layout_widget_icon_48 layout, which consists of one ImageView at its root. inflate
 * builds the tree from the fixed layout id and delegates to bind. bind casts the root view to
 * ImageView, so the same instance serves as both getRoot and shortcutAppIcon.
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

public final class LayoutWidgetIcon48Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView shortcutAppIcon;

  private LayoutWidgetIcon48Binding(@NonNull ImageView rootView,
      @NonNull ImageView shortcutAppIcon) {
    this.rootView = rootView;
    this.shortcutAppIcon = shortcutAppIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetIcon48Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to apply to, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetIcon48Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widget_icon_48, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetIcon48Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView shortcutAppIcon = (ImageView) rootView;

    return new LayoutWidgetIcon48Binding((ImageView) rootView, shortcutAppIcon);
  }
}
