/*
 * Holds typed references to the views of one inflated labels layout: a RelativeLayout root
 * containing four tag images, a background image, two border images, a list, an icon, a tag row
 * and a text view. Callers either inflate the layout through an inflate overload, which passes the
 * new root on to bind, or hand an existing root straight to bind. bind resolves each required
 * child once and throws if any is absent, so a returned instance has every public field non-null
 * and fixed for its lifetime.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutLablesSmileLittle2Binding implements ViewBinding {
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
  public final ImageView labelsBgImage;

  @NonNull
  public final ImageView labelsBorderImage;

  @NonNull
  public final ImageView labelsBorderImage2;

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
   * Private so instances come only from bind, once every view has been found; it stores the
   * references and checks nothing itself.
   */
  private LayoutLablesSmileLittle2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView labelTag0, @NonNull ImageView labelTag1, @NonNull ImageView labelTag2,
      @NonNull ImageView labelTag3, @NonNull ImageView labelsBgImage,
      @NonNull ImageView labelsBorderImage, @NonNull ImageView labelsBorderImage2,
      @NonNull RelativeLayout labelsContainer, @NonNull LinearLayout labelsList,
      @NonNull ImageView labelsSmileLittleIcon, @NonNull LinearLayout tagLin,
      @NonNull TextView testText) {
    this.rootView = rootView;
    this.labelTag0 = labelTag0;
    this.labelTag1 = labelTag1;
    this.labelTag2 = labelTag2;
    this.labelTag3 = labelTag3;
    this.labelsBgImage = labelsBgImage;
    this.labelsBorderImage = labelsBorderImage;
    this.labelsBorderImage2 = labelsBorderImage2;
    this.labelsContainer = labelsContainer;
    this.labelsList = labelsList;
    this.labelsSmileLittleIcon = labelsSmileLittleIcon;
    this.tagLin = tagLin;
    this.testText = testText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLablesSmileLittle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLablesSmileLittle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still shapes the root's layout
    // params, and the next lines do the attaching. With attachToParent true and parent null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_lables_smile_little2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLablesSmileLittle2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: the first null lookup breaks out with id still holding that view's id,
    // skipping the constructor and reaching the throw below. Lookups run in field order, so if
    // label_tag2 and tag_lin are both absent, only label_tag2 is named.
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

      // The cast only succeeds when the root is a RelativeLayout. Otherwise it throws
      // ClassCastException here, after the seven image lookups above have already passed.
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

      return new LayoutLablesSmileLittle2Binding((RelativeLayout) rootView, labelTag0, labelTag1,
          labelTag2, labelTag3, labelsBgImage, labelsBorderImage, labelsBorderImage2,
          labelsContainer, labelsList, labelsSmileLittleIcon, tagLin, testText);
    }
    // Reached only through a break; the resource name comes in package:type/entry form, so a
    // missing testText is reported with a name ending in id/testText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
