/*
 * Holds typed references to the views of the layout_clock_air_big1 layout, so callers reach them
 * without repeated lookups. inflate builds the tree from the resource and passes its root to bind.
 * bind looks up ten required ids in order and creates the instance only once every one has been
 * found. The first id that is absent stops the search, and bind throws a NullPointerException
 * naming it. The RelativeLayout root is also exposed as littleContainer, so the two fields point
 * at the same view.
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
 * All fields are final and assigned once by the private constructor, so the set of views an
 * instance refers to never changes after bind.
 */
public final class LayoutClockAirBig1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  @NonNull
  public final TextClock dateText;

  @NonNull
  public final TextClock hourText;

  @NonNull
  public final TextClock hourText2;

  /**
   * Set by casting the root, not by an id lookup, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout littleContainer;

  @NonNull
  public final LinearLayout minLin;

  @NonNull
  public final TextClock minuteText;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextClock weekText;

  /**
   * Private so that bind is the only caller, and bind passes views only after checking each for
   * null.
   */
  private LayoutClockAirBig1Binding(@NonNull RelativeLayout rootView, @NonNull TextView amText,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage, @NonNull TextClock dateText,
      @NonNull TextClock hourText, @NonNull TextClock hourText2,
      @NonNull RelativeLayout littleContainer, @NonNull LinearLayout minLin,
      @NonNull TextClock minuteText, @NonNull LinearLayout timeContainer,
      @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.amText = amText;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.dateText = dateText;
    this.hourText = hourText;
    this.hourText2 = hourText2;
    this.littleContainer = littleContainer;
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
  public static LayoutClockAirBig1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without container layout params and left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClockAirBig1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the inflater returns this layout's root for
    // bind; the attach flag is handled by the addView below.
    View root = inflater.inflate(R.layout.layout_clock_air_big1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClockAirBig1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported.
    int id;
    // A failed lookup breaks out to the throw after this block, with id still holding the value
    // that failed; the return inside runs only after all ten lookups succeed.
    missingId: {
      id = R.id.am_text;
      // findChildViewById searches rootView's descendants and yields null when none has the id; a
      // view of another class under the id fails the assignment with ClassCastException.
      TextView amText = ViewBindings.findChildViewById(rootView, id);
      if (amText == null) {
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

      // The root itself is cast here with no lookup, so a root that is not a RelativeLayout ends
      // bind with ClassCastException instead of the missing-view error.
      RelativeLayout littleContainer = (RelativeLayout) rootView;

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

      return new LayoutClockAirBig1Binding((RelativeLayout) rootView, amText, bgImage, borderImage,
          dateText, hourText, hourText2, littleContainer, minLin, minuteText, timeContainer,
          weekText);
    }
    // getResourceName turns the numeric id into package:type/entry form; if am_text and
    // minute_text are both absent, only am_text is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
