/*
 * Holds the views of the layout_funny_song layout in final fields: a RelativeLayout root, five
 * image views and an icon container. Inflation always goes through bind, which looks up each child
 * by id in a fixed order. It returns a holder only if every child exists; for the first missing
 * id, it turns the id into its resource name and throws. Every field is non-null in a returned
 * holder.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutFunnySongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final ImageView iconFloat;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout iconRel;

  /**
   * Refers to the root, not to a child. bind assigns the cast root view here, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout littleContainer;

  private LayoutFunnySongBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView borderImage, @NonNull ImageView iconBg, @NonNull ImageView iconFloat,
      @NonNull ImageView iconImage, @NonNull RelativeLayout iconRel,
      @NonNull RelativeLayout littleContainer) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.iconBg = iconBg;
    this.iconFloat = iconFloat;
    this.iconImage = iconImage;
    this.iconRel = iconRel;
    this.littleContainer = littleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunnySongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunnySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only afterwards and only on request. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_funny_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunnySongBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block for use in the message.
    int id;
    missingId: {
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

      // Lookup order decides what is reported: if icon_bg and iconRel are both absent, the message
      // names icon_bg.
      id = R.id.icon_bg;
      ImageView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.icon_float;
      ImageView iconFloat = ViewBindings.findChildViewById(rootView, id);
      if (iconFloat == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconRel;
      RelativeLayout iconRel = ViewBindings.findChildViewById(rootView, id);
      if (iconRel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with a ClassCastException before the holder
      // is built.
      RelativeLayout littleContainer = (RelativeLayout) rootView;

      return new LayoutFunnySongBinding((RelativeLayout) rootView, bgImage, borderImage, iconBg,
          iconFloat, iconImage, iconRel, littleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
