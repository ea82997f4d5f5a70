/*
 * Gives typed access to the icon image and its overlay inside the layout_funny_electronic_icon45
 * layout. Either inflate overload passes the new tree to bind. bind looks up each child by id in a
 * fixed order and returns a holder only when both are present; a missing one ends in an exception
 * naming its id.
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

public final class LayoutFunnyElectronicIcon45Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView iconOverlay;

  private LayoutFunnyElectronicIcon45Binding(@NonNull FrameLayout rootView,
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
  public static LayoutFunnyElectronicIcon45Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunnyElectronicIcon45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Adding the root by hand afterwards keeps the inflated view as
    // the result, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_funny_electronic_icon45, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunnyElectronicIcon45Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so the code after the labeled block can report which id failed.
    int id;
    missingId: {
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

      // The cast requires the layout's top view to be a FrameLayout.
      return new LayoutFunnyElectronicIcon45Binding((FrameLayout) rootView, iconImage, iconOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
