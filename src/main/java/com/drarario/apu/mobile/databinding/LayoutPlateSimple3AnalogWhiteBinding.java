/*
 * Binds the layout_plate_simple3_analog_white layout, whose root is an AnalogClock, so rootView
 * and analogClock are the same object and bind needs no child lookup.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarario.apu.mobile.R;

public final class LayoutPlateSimple3AnalogWhiteBinding implements ViewBinding {
  @NonNull
  private final AnalogClock rootView;

  @NonNull
  public final AnalogClock analogClock;

  private LayoutPlateSimple3AnalogWhiteBinding(@NonNull AnalogClock rootView,
      @NonNull AnalogClock analogClock) {
    this.rootView = rootView;
    this.analogClock = analogClock;
  }

  @Override
  @NonNull
  public AnalogClock getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlateSimple3AnalogWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateSimple3AnalogWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout params; the addView below attaches it and
    // requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_plate_simple3_analog_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateSimple3AnalogWhiteBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so this check keeps a null root from giving a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the inflated root is not an AnalogClock.
    AnalogClock analogClock = (AnalogClock) rootView;

    return new LayoutPlateSimple3AnalogWhiteBinding((AnalogClock) rootView, analogClock);
  }
}
