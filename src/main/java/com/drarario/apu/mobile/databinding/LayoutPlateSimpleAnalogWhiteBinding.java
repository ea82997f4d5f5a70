/*
 * Binds the layout_plate_simple_analog_white layout, whose root is an AnalogClock, so rootView and
 * analogClock are one object and bind performs no child lookup.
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

public final class LayoutPlateSimpleAnalogWhiteBinding implements ViewBinding {
  @NonNull
  private final AnalogClock rootView;

  @NonNull
  public final AnalogClock analogClock;

  private LayoutPlateSimpleAnalogWhiteBinding(@NonNull AnalogClock rootView,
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
  public static LayoutPlateSimpleAnalogWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlateSimpleAnalogWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for the root's layout params; addView below attaches it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_plate_simple_analog_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlateSimpleAnalogWhiteBinding bind(@NonNull View rootView) {
    // Because a null cast succeeds, this check prevents a null root from producing a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AnalogClock fails here with ClassCastException.
    AnalogClock analogClock = (AnalogClock) rootView;

    return new LayoutPlateSimpleAnalogWhiteBinding((AnalogClock) rootView, analogClock);
  }
}
