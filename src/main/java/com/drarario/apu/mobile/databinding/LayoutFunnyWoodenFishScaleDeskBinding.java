/*
 * Binds the desk scale layout: a RelativeLayout root with two images, a count text, an icon
 * container, a scale text, its animated copy, and a container for the scale text. The inflate
 * overloads always end in bind. bind resolves eight children by ID in fixed order plus the root
 * cast, then builds the binding. A missing child stops bind at that point with an exception naming
 * its resource. After that, callers use the public fields for direct access.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutFunnyWoodenFishScaleDeskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout iconRel;

  /**
   * This is the root view itself, cast in bind rather than looked up, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout littleContainer;

  @NonNull
  public final TextView scaleText;

  @NonNull
  public final TextView scaleTextAnim;

  /**
   * Filled by the final lookup in bind, using the scaleTextRel ID.
   */
  @NonNull
  public final RelativeLayout scaleTextRel;

  private LayoutFunnyWoodenFishScaleDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage, @NonNull TextView countText,
      @NonNull ImageView iconImage, @NonNull RelativeLayout iconRel,
      @NonNull RelativeLayout littleContainer, @NonNull TextView scaleText,
      @NonNull TextView scaleTextAnim, @NonNull RelativeLayout scaleTextRel) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.countText = countText;
    this.iconImage = iconImage;
    this.iconRel = iconRel;
    this.littleContainer = littleContainer;
    this.scaleText = scaleText;
    this.scaleTextAnim = scaleTextAnim;
    this.scaleTextRel = scaleTextRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunnyWoodenFishScaleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunnyWoodenFishScaleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own root as the result. Attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.layout_funny_wooden_fish_scale_desk, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunnyWoodenFishScaleDeskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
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

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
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

      // Reuses the root without a null check. A ClassCastException here happens before the
      // scale_text lookups run.
      RelativeLayout littleContainer = (RelativeLayout) rootView;

      id = R.id.scale_text;
      TextView scaleText = ViewBindings.findChildViewById(rootView, id);
      if (scaleText == null) {
        break missingId;
      }

      id = R.id.scale_text_anim;
      TextView scaleTextAnim = ViewBindings.findChildViewById(rootView, id);
      if (scaleTextAnim == null) {
        break missingId;
      }

      // Only reached after every earlier lookup succeeded and the root cast passed.
      id = R.id.scaleTextRel;
      RelativeLayout scaleTextRel = ViewBindings.findChildViewById(rootView, id);
      if (scaleTextRel == null) {
        break missingId;
      }

      return new LayoutFunnyWoodenFishScaleDeskBinding((RelativeLayout) rootView, bgImage,
          borderImage, countText, iconImage, iconRel, littleContainer, scaleText, scaleTextAnim,
          scaleTextRel);
    }
    // For example, if only scale_text_anim is missing, the first six lookups pass and the seventh
    // breaks out, so the message names scale_text_anim.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
