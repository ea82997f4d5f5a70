/*
 * Binds the layout_funny_wooden_fish_image layout, a RelativeLayout root with one required
 * ImageView child. inflate creates the tree and hands the root to bind. bind finds the image by id
 * and builds the instance through the private constructor, or throws a NullPointerException naming
 * the id if the image is absent.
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

public final class LayoutFunnyWoodenFishImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found below the root by id; the root itself is reached through getRoot().
   */
  @NonNull
  public final ImageView iconImage;

  private LayoutFunnyWoodenFishImageBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutFunnyWoodenFishImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunnyWoodenFishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; parent, if given, only
    // supplies LayoutParams, and attaching needs it non-null.
    View root = inflater.inflate(R.layout.layout_funny_wooden_fish_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunnyWoodenFishImageBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon_image;
      // A view with this id that is not an ImageView throws ClassCastException on assignment.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a non-RelativeLayout root throws ClassCastException
      // only when the image was found.
      return new LayoutFunnyWoodenFishImageBinding((RelativeLayout) rootView, iconImage);
    }
    // id is icon_image here, the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
