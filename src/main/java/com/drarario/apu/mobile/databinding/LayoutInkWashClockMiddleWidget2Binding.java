/*
 * Binds the middle ink-wash clock layout to an object with one final field per view, built once so
 * later code avoids findViewById calls. Inflating goes through inflate, which hands the new root
 * to bind; bind can also be called on a view that is already inflated. bind checks all eight
 * children in a fixed order before constructing the binding. It fails fast with a
 * NullPointerException naming the first absent id, and it also fails if the root is not a
 * RelativeLayout.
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

public final class LayoutInkWashClockMiddleWidget2Binding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot and also held in widgetContainer.
   */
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

  /**
   * Holds the root cast to RelativeLayout rather than a separately found child.
   */
  @NonNull
  public final RelativeLayout widgetContainer;

  private LayoutInkWashClockMiddleWidget2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView amText, @NonNull ImageView borderImage, @NonNull ImageView containerBgImage,
      @NonNull RelativeLayout timeContainer, @NonNull TextClock timeText,
      @NonNull TextClock timeText2, @NonNull LinearLayout weekLin, @NonNull TextClock weekText,
      @NonNull RelativeLayout widgetContainer) {
    this.rootView = rootView;
    this.amText = amText;
    this.borderImage = borderImage;
    this.containerBgImage = containerBgImage;
    this.timeContainer = timeContainer;
    this.timeText = timeText;
    this.timeText2 = timeText2;
    this.weekLin = weekLin;
    this.weekText = weekText;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInkWashClockMiddleWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInkWashClockMiddleWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. Attaching, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ink_wash_clock_middle_widget2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInkWashClockMiddleWidget2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path.
    // Since id is set before every lookup, it holds the view that failed; if several are missing,
    // the earliest in this sequence is reported.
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

      // The root doubles as widgetContainer, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout widgetContainer = (RelativeLayout) rootView;

      return new LayoutInkWashClockMiddleWidget2Binding((RelativeLayout) rootView, amText,
          borderImage, containerBgImage, timeContainer, timeText, timeText2, weekLin, weekText,
          widgetContainer);
    }
    // Converts the missing id into its package-qualified resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
