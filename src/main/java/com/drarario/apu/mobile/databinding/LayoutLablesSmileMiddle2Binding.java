/*
 * Binds the views of a larger labels layout: a RelativeLayout root with five tag images, a
 * background image, two border images, a list, an icon, a tag row, a text view and a TextClock.
 * The inflate overloads create the root from layout_lables_smile_middle2 and hand it to bind,
 * which finds each child by id in a fixed order and throws naming the first id it cannot find.
 * Only when all thirteen lookups succeed does bind call the private constructor, so each public
 * field of a returned binding is non-null. getRoot returns the bound root, which labelsContainer
 * also refers to.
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

public final class LayoutLablesSmileMiddle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView labelTag0;

  @NonNull
  public final ImageView labelTag1;

  @NonNull
  public final ImageView labelTag2;

  @NonNull
  public final ImageView labelTag3;

  @NonNull
  public final ImageView labelTag4;

  @NonNull
  public final ImageView labelsBgImage;

  @NonNull
  public final ImageView labelsBorderImage;

  @NonNull
  public final ImageView labelsBorderImage2;

  /**
   * Holds the root view itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout labelsContainer;

  @NonNull
  public final LinearLayout labelsList;

  @NonNull
  public final ImageView labelsSmileLittleIcon;

  @NonNull
  public final LinearLayout tagLin;

  @NonNull
  public final TextView testText;

  /**
   * Typed as TextClock. A view with this id of another class makes bind throw ClassCastException
   * at the assignment instead of reporting it missing.
   */
  @NonNull
  public final TextClock timeText;

  /**
   * Private, so bind is the only path to an instance; it stores the fifteen references without
   * checking them.
   */
  private LayoutLablesSmileMiddle2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView labelTag0, @NonNull ImageView labelTag1, @NonNull ImageView labelTag2,
      @NonNull ImageView labelTag3, @NonNull ImageView labelTag4, @NonNull ImageView labelsBgImage,
      @NonNull ImageView labelsBorderImage, @NonNull ImageView labelsBorderImage2,
      @NonNull RelativeLayout labelsContainer, @NonNull LinearLayout labelsList,
      @NonNull ImageView labelsSmileLittleIcon, @NonNull LinearLayout tagLin,
      @NonNull TextView testText, @NonNull TextClock timeText) {
    this.rootView = rootView;
    this.labelTag0 = labelTag0;
    this.labelTag1 = labelTag1;
    this.labelTag2 = labelTag2;
    this.labelTag3 = labelTag3;
    this.labelTag4 = labelTag4;
    this.labelsBgImage = labelsBgImage;
    this.labelsBorderImage = labelsBorderImage;
    this.labelsBorderImage2 = labelsBorderImage2;
    this.labelsContainer = labelsContainer;
    this.labelsList = labelsList;
    this.labelsSmileLittleIcon = labelsSmileLittleIcon;
    this.tagLin = tagLin;
    this.testText = testText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLablesSmileMiddle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLablesSmileMiddle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a supplied parent only supplies layout params, and addView
    // below attaches when asked. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_lables_smile_middle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLablesSmileMiddle2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view's id, skipping the constructor.
    // With label_tag4 and timeText both absent, the loop stops at label_tag4 after four successful
    // lookups, and only label_tag4 is named in the error.
    missingId: {
      id = R.id.label_tag0;
      ImageView labelTag0 = ViewBindings.findChildViewById(rootView, id);
      if (labelTag0 == null) {
        break missingId;
      }

      id = R.id.label_tag1;
      ImageView labelTag1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTag1 == null) {
        break missingId;
      }

      id = R.id.label_tag2;
      ImageView labelTag2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTag2 == null) {
        break missingId;
      }

      id = R.id.label_tag3;
      ImageView labelTag3 = ViewBindings.findChildViewById(rootView, id);
      if (labelTag3 == null) {
        break missingId;
      }

      id = R.id.label_tag4;
      ImageView labelTag4 = ViewBindings.findChildViewById(rootView, id);
      if (labelTag4 == null) {
        break missingId;
      }

      id = R.id.labels_bg_image;
      ImageView labelsBgImage = ViewBindings.findChildViewById(rootView, id);
      if (labelsBgImage == null) {
        break missingId;
      }

      id = R.id.labels_border_image;
      ImageView labelsBorderImage = ViewBindings.findChildViewById(rootView, id);
      if (labelsBorderImage == null) {
        break missingId;
      }

      id = R.id.labels_border_image2;
      ImageView labelsBorderImage2 = ViewBindings.findChildViewById(rootView, id);
      if (labelsBorderImage2 == null) {
        break missingId;
      }

      // The root itself is cast here; a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout labelsContainer = (RelativeLayout) rootView;

      id = R.id.labels_list;
      LinearLayout labelsList = ViewBindings.findChildViewById(rootView, id);
      if (labelsList == null) {
        break missingId;
      }

      id = R.id.labels_smile_little_icon;
      ImageView labelsSmileLittleIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelsSmileLittleIcon == null) {
        break missingId;
      }

      id = R.id.tag_lin;
      LinearLayout tagLin = ViewBindings.findChildViewById(rootView, id);
      if (tagLin == null) {
        break missingId;
      }

      id = R.id.testText;
      TextView testText = ViewBindings.findChildViewById(rootView, id);
      if (testText == null) {
        break missingId;
      }

      id = R.id.timeText;
      // Last lookup, so a layout missing only timeText still runs all twelve earlier lookups
      // before failing.
      TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new LayoutLablesSmileMiddle2Binding((RelativeLayout) rootView, labelTag0, labelTag1,
          labelTag2, labelTag3, labelTag4, labelsBgImage, labelsBorderImage, labelsBorderImage2,
          labelsContainer, labelsList, labelsSmileLittleIcon, tagLin, testText, timeText);
    }
    // Only reached through a break. The name is in package:type/entry form, for example ending in
    // id/timeText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
