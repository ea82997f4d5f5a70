/*
 * Binds an icon layout with a FrameLayout root and two ImageViews, icon_image and icon_overlay.
 * Both inflate overloads build the tree from R.layout.layout_funny_electronic_heart_icon135 and
 * pass its root to bind. bind returns a binding only if both children are found by id; otherwise
 * it throws NullPointerException naming the first missing id.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutFunnyElectronicHeartIcon135Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView iconOverlay;

  private LayoutFunnyElectronicHeartIcon135Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconImage, @NonNull ImageView iconOverlay) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconOverlay = iconOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunnyElectronicHeartIcon135Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunnyElectronicHeartIcon135Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater never adds root. addView below does that only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_funny_electronic_heart_icon135, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunnyElectronicHeartIcon135Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the absent view. For
      // example, if only icon_overlay is missing, the message uses R.id.icon_overlay.
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.icon_overlay;
      ImageView iconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (iconOverlay == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a FrameLayout throws ClassCastException.
      return new LayoutFunnyElectronicHeartIcon135Binding((FrameLayout) rootView, iconImage,
          iconOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
