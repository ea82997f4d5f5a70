/*
 * Gives typed access to the layout_widget_icon_fill layout, whose root ImageView is the only view
 * it binds. Callers either inflate the layout through the inflate methods or pass an existing root
 * to bind. Both paths return a binding in which getRoot and shortcutAppIcon are the same
 * ImageView.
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

public final class LayoutWidgetIconFillBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView shortcutAppIcon;

  private LayoutWidgetIconFillBinding(@NonNull ImageView rootView,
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
  public static LayoutWidgetIconFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetIconFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new ImageView. Parent is used only to
    // compute its layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_widget_icon_fill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetIconFillBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView shortcutAppIcon = (ImageView) rootView;

    return new LayoutWidgetIconFillBinding((ImageView) rootView, shortcutAppIcon);
  }
}
