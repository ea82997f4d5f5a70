/*
 * Binds the layout_widget_selected_border layout, in which the whole tree is one ImageView used as
 * selectedBorder. inflate creates the view, optionally adds it to parent, and then calls bind.
 * bind rejects a null root and casts it, so selectedBorder and getRoot always return the same
 * view.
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

public final class LayoutWidgetSelectedBorderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView selectedBorder;

  private LayoutWidgetSelectedBorderBinding(@NonNull ImageView rootView,
      @NonNull ImageView selectedBorder) {
    this.rootView = rootView;
    this.selectedBorder = selectedBorder;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetSelectedBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetSelectedBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_widget_selected_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetSelectedBorderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup here; a root that is not an ImageView throws ClassCastException.
    ImageView selectedBorder = (ImageView) rootView;

    return new LayoutWidgetSelectedBorderBinding((ImageView) rootView, selectedBorder);
  }
}
