/*
 * Holds the views of layout_clock_analog: a FrameLayout container, two images, and the root
 * RelativeLayout, which is exposed both through getRoot and as clockAnalogLayout. inflate builds
 * the tree and passes its root to bind. bind looks up three ids in order and throws if any is
 * absent.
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

public final class LayoutClockAnalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout analogContain;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  /**
   * This is the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout clockAnalogLayout;

  private LayoutClockAnalogBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout analogContain, @NonNull ImageView bgImage,
      @NonNull ImageView borderImage, @NonNull RelativeLayout clockAnalogLayout) {
    this.rootView = rootView;
    this.analogContain = analogContain;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.clockAnalogLayout = clockAnalogLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockAnalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockAnalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the layout root with parent-suited
    // LayoutParams. The attach is then done by addView only when requested, and that call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_clock_analog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockAnalogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw below, and id names the first missing
    // view. If analog_contain and bg_image are found but border_image is not, the message names
    // border_image.
    missingId: {
      id = R.id.analog_contain;
      FrameLayout analogContain = ViewBindings.findChildViewById(rootView, id);
      if (analogContain == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout clockAnalogLayout = (RelativeLayout) rootView;

      return new LayoutClockAnalogBinding((RelativeLayout) rootView, analogContain, bgImage,
          borderImage, clockAnalogLayout);
    }
    // This turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
