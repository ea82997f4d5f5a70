/*
 * Binds the desk version of the animated text layout: a RelativeLayout root with one required text
 * child, scale_text_anim. Both inflate overloads finish in bind. bind finds the child once and
 * keeps it with the root for later direct use.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutFunnyWoodenFishTextAnimViewDeskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scaleTextAnim;

  private LayoutFunnyWoodenFishTextAnimViewDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView scaleTextAnim) {
    this.rootView = rootView;
    this.scaleTextAnim = scaleTextAnim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunnyWoodenFishTextAnimViewDeskBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunnyWoodenFishTextAnimViewDeskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root it returns is the layout's own. parent, if
    // present, only shapes layout params.
    View root = inflater.inflate(R.layout.layout_funny_wooden_fish_text_anim_view_desk, parent,
        false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunnyWoodenFishTextAnimViewDeskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.scale_text_anim;
      TextView scaleTextAnim = ViewBindings.findChildViewById(rootView, id);
      if (scaleTextAnim == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the layout's root is not a
      // RelativeLayout, after the child lookup has succeeded.
      return new LayoutFunnyWoodenFishTextAnimViewDeskBinding((RelativeLayout) rootView,
          scaleTextAnim);
    }
    // With a single required child, this path always reports scale_text_anim's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
