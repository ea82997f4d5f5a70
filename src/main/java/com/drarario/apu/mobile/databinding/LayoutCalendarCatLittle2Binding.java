/*
 * Binds the layout_calendar_cat_little2 layout: a RelativeLayout root with two images and two text
 * clocks, which bind looks up in the order bg_image, border_image, day_text, week_text. inflate
 * always finishes in bind. bind throws with the resource name of the first ID it cannot find, and
 * otherwise calls the private constructor.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutCalendarCatLittle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final TextClock dayText;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout littleContainer;

  @NonNull
  public final TextClock weekText;

  /**
   * Private so that only bind, after all of its lookups have passed, can build an instance.
   */
  private LayoutCalendarCatLittle2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage, @NonNull TextClock dayText,
      @NonNull RelativeLayout littleContainer, @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.dayText = dayText;
    this.littleContainer = littleContainer;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarCatLittle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarCatLittle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; parent is still passed
    // so layout parameters match it.
    View root = inflater.inflate(R.layout.layout_calendar_cat_little2, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarCatLittle2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported below.
    int id;
    missingId: {
      // Each ID is stored before its lookup so that a failure leaves it holding the ID to report.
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

      id = R.id.day_text;
      TextClock dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // Set from the cast root with no lookup, so id is not changed here; a root that is not a
      // RelativeLayout fails with ClassCastException before week_text is checked.
      RelativeLayout littleContainer = (RelativeLayout) rootView;

      id = R.id.week_text;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      return new LayoutCalendarCatLittle2Binding((RelativeLayout) rootView, bgImage, borderImage,
          dayText, littleContainer, weekText);
    }
    // id still holds the ID whose lookup returned null, and it is turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
