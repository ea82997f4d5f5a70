/*
 * Holds the background image, border image, icon container and widget container of the
 * layout_funny_electronic_view layout, with a FrameLayout at the root. Inflation always ends in
 * bind, which searches for each child by id in a fixed order. It returns a holder only when all
 * four are found; otherwise it throws for the first missing id. The fields are final, so the
 * references stay fixed for the holder's lifetime.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutFunnyElectronicViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final RelativeLayout iconRel;

  @NonNull
  public final RelativeLayout widgetContainer;

  private LayoutFunnyElectronicViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage,
      @NonNull RelativeLayout iconRel, @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.iconRel = iconRel;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunnyElectronicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunnyElectronicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand makes the method return
    // the inflated root in both cases. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_funny_electronic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunnyElectronicViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing, the first one here is the one
      // reported.
      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.border_image;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.iconRel;
      RelativeLayout iconRel = ViewBindings.findChildViewById(rootView, id);
      if (iconRel == null) {
        break missingId;
      }

      id = R.id.widget_container;
      RelativeLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a FrameLayout; otherwise a ClassCastException
      // is thrown.
      return new LayoutFunnyElectronicViewBinding((FrameLayout) rootView, bgImage, borderImage,
          iconRel, widgetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
