/*
 * Binds R.layout.layout_ink_wash_clock_little_widget to typed view references. The inflate
 * overloads create the tree and pass it to bind(), which looks up eight children by id and keeps
 * them with the RelativeLayout root in one immutable object. Unlike the big and middle clock
 * bindings, the root is exposed only through getRoot(), with no separate field for it.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

/**
 * Instances exist only after every required child was found, so each public field is non-null for
 * the life of the object.
 */
public final class LayoutInkWashClockLittleWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amText;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final ImageView containerBgImage;

  @NonNull
  public final RelativeLayout timeContainer;

  @NonNull
  public final TextClock timeText;

  @NonNull
  public final TextClock timeText2;

  @NonNull
  public final LinearLayout weekLin;

  @NonNull
  public final TextClock weekText;

  private LayoutInkWashClockLittleWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amText, @NonNull ImageView borderImage,
      @NonNull ImageView containerBgImage, @NonNull RelativeLayout timeContainer,
      @NonNull TextClock timeText, @NonNull TextClock timeText2, @NonNull LinearLayout weekLin,
      @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.amText = amText;
    this.borderImage = borderImage;
    this.containerBgImage = containerBgImage;
    this.timeContainer = timeContainer;
    this.timeText = timeText;
    this.timeText2 = timeText2;
    this.weekLin = weekLin;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInkWashClockLittleWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInkWashClockLittleWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater hands back the inflated layout, not the parent.
    // Any attaching is done just below.
    View root = inflater.inflate(R.layout.layout_ink_wash_clock_little_widget, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInkWashClockLittleWidgetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in a fixed order and stop at the first null, since break skips both the
    // remaining lookups and the return.
    missingId: {
      id = R.id.am_text;
      TextView amText = ViewBindings.findChildViewById(rootView, id);
      if (amText == null) {
        break missingId;
      }

      id = R.id.border_image;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.container_bg_image;
      ImageView containerBgImage = ViewBindings.findChildViewById(rootView, id);
      if (containerBgImage == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      RelativeLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.timeText;
      // timeText and timeText2 are two distinct TextClock children found under separate ids, and
      // both must be present for bind() to succeed.
      TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timeText2;
      TextClock timeText2 = ViewBindings.findChildViewById(rootView, id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.weekLin;
      LinearLayout weekLin = ViewBindings.findChildViewById(rootView, id);
      if (weekLin == null) {
        break missingId;
      }

      id = R.id.weekText;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind() is given a root view that is not a
      // RelativeLayout.
      return new LayoutInkWashClockLittleWidgetBinding((RelativeLayout) rootView, amText, borderImage,
          containerBgImage, timeContainer, timeText, timeText2, weekLin, weekText);
    }
    // id still holds the first lookup that returned null. A layout lacking border_image is
    // therefore reported under that name, and the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
