/*
 * Binds a layout made of a single ImageView that is both the root and the only field. bind casts
 * the given view to an ImageView instead of searching by ID, and both inflate overloads end in
 * bind.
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

public final class LayoutIcon25Binding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView. bind sets both from one cast, so the layout has no separate child.
   */
  @NonNull
  public final ImageView shortcutAppIcon;

  private LayoutIcon25Binding(@NonNull ImageView rootView, @NonNull ImageView shortcutAppIcon) {
    this.rootView = rootView;
    this.shortcutAppIcon = shortcutAppIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIcon25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIcon25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_icon_25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No ID lookups happen in bind, so the only failures are a null view and a root that is not an
    // ImageView.
    return bind(root);
  }

  @NonNull
  public static LayoutIcon25Binding bind(@NonNull View rootView) {
    // This explicit check turns a null argument into a NullPointerException whose message is
    // "rootView", before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not an ImageView. There is no missing-ID message,
    // because nothing is looked up.
    ImageView shortcutAppIcon = (ImageView) rootView;

    return new LayoutIcon25Binding((ImageView) rootView, shortcutAppIcon);
  }
}
