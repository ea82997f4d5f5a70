/*
 * Binds a layout whose RelativeLayout root holds one required image child, icon_image. The inflate
 * overloads build the tree and hand it to bind. bind checks for the child and keeps it in
 * iconImage, so callers need no further lookups.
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

public final class LayoutFunnyWoodenFishImageAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  private LayoutFunnyWoodenFishImageAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunnyWoodenFishImageAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunnyWoodenFishImageAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent is used only for layout params, and
    // adding to it is done below when asked.
    View root = inflater.inflate(R.layout.layout_funny_wooden_fish_image_anim, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunnyWoodenFishImageAnimBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a RelativeLayout
      // fails with a ClassCastException, not the missing-view error.
      return new LayoutFunnyWoodenFishImageAnimBinding((RelativeLayout) rootView, iconImage);
    }
    // This is reached only when icon_image is missing, so the message always names that one ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
