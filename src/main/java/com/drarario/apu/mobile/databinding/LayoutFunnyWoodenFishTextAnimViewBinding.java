/*
 * Binds a small layout whose RelativeLayout root holds one required text child, scale_text_anim.
 * The inflate overloads build the tree and pass it to bind. bind checks for that child and stores
 * it next to the root. Callers then reach the text view through the public field.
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

public final class LayoutFunnyWoodenFishTextAnimViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView scaleTextAnim;

  private LayoutFunnyWoodenFishTextAnimViewBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutFunnyWoodenFishTextAnimViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunnyWoodenFishTextAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind gets the inflated root itself. parent only supplies layout params,
    // and attaching is handled below.
    View root = inflater.inflate(R.layout.layout_funny_wooden_fish_text_anim_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunnyWoodenFishTextAnimViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.scale_text_anim;
      TextView scaleTextAnim = ViewBindings.findChildViewById(rootView, id);
      if (scaleTextAnim == null) {
        break missingId;
      }

      // The cast runs after the child is found, so a root of another type fails with a
      // ClassCastException, not the missing-view error.
      return new LayoutFunnyWoodenFishTextAnimViewBinding((RelativeLayout) rootView,
          scaleTextAnim);
    }
    // Reached only when scale_text_anim is absent, so the message always carries that resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
