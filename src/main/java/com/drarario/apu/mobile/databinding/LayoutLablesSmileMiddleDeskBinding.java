/*
 * Gives typed access to the views of the layout_lables_smile_middle_desk layout, with the same
 * fields and lookup order as LayoutLablesSmileMiddleBinding. Each inflate overload inflates the
 * layout and hands the root to bind. bind finds twelve children by id and either constructs the
 * binding or throws with the name of the first id that had no view. getRoot() and labelsContainer
 * return the same RelativeLayout. The private constructor is reached only from bind, so every
 * instance has all its views set.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutLablesSmileMiddleDeskBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the cast in bind throws ClassCastException if the layout's root
   * is not a RelativeLayout.
   */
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
   * The root view itself, not a child found by id.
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
  public final TextClock timeText;

  private LayoutLablesSmileMiddleDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView labelTag0, @NonNull ImageView labelTag1, @NonNull ImageView labelTag2,
      @NonNull ImageView labelTag3, @NonNull ImageView labelTag4, @NonNull ImageView labelsBgImage,
      @NonNull ImageView labelsBorderImage, @NonNull ImageView labelsBorderImage2,
      @NonNull RelativeLayout labelsContainer, @NonNull LinearLayout labelsList,
      @NonNull ImageView labelsSmileLittleIcon, @NonNull LinearLayout tagLin,
      @NonNull TextClock timeText) {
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
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLablesSmileMiddleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLablesSmileMiddleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching happens below via
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lables_smile_middle_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLablesSmileMiddleDeskBinding bind(@NonNull View rootView) {
    // Records which id is being looked up. On a failed lookup the break skips the return with id
    // still holding that value, so the first absent view in this sequence is the one reported. For
    // example, if label_tag0 to label_tag3 are present and label_tag4 is not, the message names
    // label_tag4.
    int id;
    missingId: {
      id = R.id.label_tag0;
      // findChildViewById yields null when no child carries this id, and that is the only way out
      // of the block before the return.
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

      // The container needs no lookup because it is the root itself, so id keeps its previous
      // value and no failure can arise at this step.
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

      id = R.id.timeText;
      TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeeded, so each field is non-null.
      return new LayoutLablesSmileMiddleDeskBinding((RelativeLayout) rootView, labelTag0, labelTag1,
          labelTag2, labelTag3, labelTag4, labelsBgImage, labelsBorderImage, labelsBorderImage2,
          labelsContainer, labelsList, labelsSmileLittleIcon, tagLin, timeText);
    }
    // getResourceName gives the id's readable name, of the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
