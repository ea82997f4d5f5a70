/*
 * Wraps a layout whose root is a single ImageView. inflate() builds the view from
 * R.layout.layout_icon_56 and hands it to bind(), which exposes that one view through getRoot()
 * and as shortcutAppIcon.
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

public final class LayoutIcon56Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView shortcutAppIcon;

  private LayoutIcon56Binding(@NonNull ImageView rootView, @NonNull ImageView shortcutAppIcon) {
    this.rootView = rootView;
    this.shortcutAppIcon = shortcutAppIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIcon56Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIcon56Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate() return the new view rather than the parent,
    // which bind() needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_icon_56, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIcon56Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here because the icon is the root itself, so shortcutAppIcon and
    // rootView are the same object. A root of any other type fails with ClassCastException.
    ImageView shortcutAppIcon = (ImageView) rootView;

    return new LayoutIcon56Binding((ImageView) rootView, shortcutAppIcon);
  }
}
