/*
 * Binds a layout whose root must be a RelativeLayout, and keeps typed references to six child
 * views found by ID plus the root itself. Both inflate overloads build the view tree and then pass
 * it to bind, so every instance is made through bind. bind finds each child once and calls the
 * private constructor. Callers then read the public final fields instead of searching the tree
 * again.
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

public final class LayoutFunnySongDeskBinding implements ViewBinding {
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
   * Not a child view: bind fills this with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout littleContainer;

  private LayoutFunnySongDeskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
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
  public static LayoutFunnySongDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunnySongDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, but parent still supplies layout
    // params. Attaching happens below, so bind always gets the layout's own root and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_funny_song_desk, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws a
      // NullPointerException even though the parameter is marked @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunnySongDeskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw with id still set to the ID that failed.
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

      // Casting the root throws a ClassCastException if the layout's root is not a RelativeLayout,
      // and that happens before any binding is built.
      RelativeLayout littleContainer = (RelativeLayout) rootView;

      return new LayoutFunnySongDeskBinding((RelativeLayout) rootView, bgImage, borderImage, iconBg,
          iconFloat, iconImage, iconRel, littleContainer);
    }
    // For example, if icon_float and icon_image are both absent, the lookups stop at icon_float,
    // so only icon_float's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
