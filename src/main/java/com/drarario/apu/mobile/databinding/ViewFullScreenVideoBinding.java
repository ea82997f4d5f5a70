/*
 * Binds the view_full_screen_video layout: a root RelativeLayout holding a thumbnail ImageView, a
 * thumb RelativeLayout and a FrameLayout surface container. inflate creates the tree from the
 * fixed layout id and passes it to bind. bind looks up the three children by id in a fixed order
 * and reuses the root as parentRl. The first id that is not found stops the lookup and is reported
 * by resource name in a NullPointerException. The binding is built only when all three are
 * present.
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

public final class ViewFullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivThumbImage;

  @NonNull
  public final RelativeLayout parentRl;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  private ViewFullScreenVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivThumbImage, @NonNull RelativeLayout parentRl,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb) {
    this.rootView = rootView;
    this.ivThumbImage = ivThumbImage;
    this.parentRl = parentRl;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullScreenVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if iv_thumbImage is found but surface_container is not, id still holds
    // surface_container at the break, so the message names that id and the thumb lookup never
    // runs.
    missingId: {
      id = R.id.iv_thumbImage;
      ImageView ivThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbImage == null) {
        break missingId;
      }

      // parentRl needs no lookup because it is the root itself; a root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining ids are checked.
      RelativeLayout parentRl = (RelativeLayout) rootView;

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      return new ViewFullScreenVideoBinding((RelativeLayout) rootView, ivThumbImage, parentRl,
          surfaceContainer, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
