/*
 * Holds typed references to the views of the layout_clock_air_big2 layout. Here the root is
 * exposed as bigContainer, not littleContainer. inflate builds the tree and passes its root to
 * bind. bind looks up ten required ids in a fixed order and builds the instance only when all of
 * them are present. Otherwise bind throws a NullPointerException naming the first absent id.
 * bigContainer and rootView hold the same RelativeLayout.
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
 * Immutable after bind: every field is final and set only through the private constructor.
 */
public final class LayoutClockAirBig2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amText;

  @NonNull
  public final ImageView bgImage;

  /**
   * Not looked up by id: bind stores the cast root here, so it is the same view getRoot() returns.
   */
  @NonNull
  public final RelativeLayout bigContainer;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final TextClock dateText;

  @NonNull
  public final TextClock hourText;

  @NonNull
  public final TextClock hourText2;

  @NonNull
  public final LinearLayout minLin;

  @NonNull
  public final TextClock minuteText;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextClock weekText;

  /**
   * Only bind calls this, after confirming every child view exists.
   */
  private LayoutClockAirBig2Binding(@NonNull RelativeLayout rootView, @NonNull TextView amText,
      @NonNull ImageView bgImage, @NonNull RelativeLayout bigContainer,
      @NonNull ImageView borderImage, @NonNull TextClock dateText, @NonNull TextClock hourText,
      @NonNull TextClock hourText2, @NonNull LinearLayout minLin, @NonNull TextClock minuteText,
      @NonNull LinearLayout timeContainer, @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.amText = amText;
    this.bgImage = bgImage;
    this.bigContainer = bigContainer;
    this.borderImage = borderImage;
    this.dateText = dateText;
    this.hourText = hourText;
    this.hourText2 = hourText2;
    this.minLin = minLin;
    this.minuteText = minuteText;
    this.timeContainer = timeContainer;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClockAirBig2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container layout params and no attachment; the caller adds
    // getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockAirBig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this layout's root, which bind casts;
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.layout_clock_air_big2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockAirBig2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    // Lookups run in a fixed order and the first null breaks out to the throw; the return at the
    // end runs only when every lookup found a view.
    missingId: {
      id = R.id.am_text;
      // A null here means no descendant has the id; a descendant of another class under the id
      // fails the assignment with ClassCastException.
      TextView amText = ViewBindings.findChildViewById(rootView, id);
      if (amText == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup; a root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout bigContainer = (RelativeLayout) rootView;

      id = R.id.border_image;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextClock dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.hour_text;
      TextClock hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.hour_text2;
      TextClock hourText2 = ViewBindings.findChildViewById(rootView, id);
      if (hourText2 == null) {
        break missingId;
      }

      id = R.id.minLin;
      LinearLayout minLin = ViewBindings.findChildViewById(rootView, id);
      if (minLin == null) {
        break missingId;
      }

      id = R.id.minute_text;
      TextClock minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.week_text;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and bigContainer end up holding the same
      // object.
      return new LayoutClockAirBig2Binding((RelativeLayout) rootView, amText, bgImage, bigContainer,
          borderImage, dateText, hourText, hourText2, minLin, minuteText, timeContainer, weekText);
    }
    // The failing numeric id is turned into its package:type/entry resource name for the message,
    // for example one ending in id/time_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
