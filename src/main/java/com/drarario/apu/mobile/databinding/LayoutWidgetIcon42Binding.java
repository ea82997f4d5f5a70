/*
 * Holds the single ImageView that makes up the whole layout_widget_icon_42 layout. Inflation ends
 * in bind, which casts the root itself to ImageView, so shortcutAppIcon and getRoot return one
 * object. A root of any other type fails with ClassCastException.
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

public final class LayoutWidgetIcon42Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView shortcutAppIcon;

  private LayoutWidgetIcon42Binding(@NonNull ImageView rootView,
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
  public static LayoutWidgetIcon42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetIcon42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widget_icon_42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetIcon42Binding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast below, and the binding would hold null
    // views despite the NonNull annotations; instead the exception message names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView shortcutAppIcon = (ImageView) rootView;

    return new LayoutWidgetIcon42Binding((ImageView) rootView, shortcutAppIcon);
  }
}
