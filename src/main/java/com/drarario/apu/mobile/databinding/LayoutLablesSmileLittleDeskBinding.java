/*
 * Gives typed access to the views of the layout_lables_smile_little_desk layout, whose
 * RelativeLayout root holds four tag images, a background image, two border images, a list, an
 * icon and a tag row. inflate builds the root and delegates to bind, which looks up each child by
 * id in a fixed order. The binding is built only when every lookup succeeds; otherwise bind throws
 * with the missing view's resource name. Fields are final and set once, so the binding mirrors the
 * view tree as it was at bind time.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutLablesSmileLittleDeskBinding implements ViewBinding {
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

  /**
   * Filled from the root itself rather than by id lookup.
   */
  @NonNull
  public final RelativeLayout labelsContainer;

  @NonNull
  public final LinearLayout labelsList;

  @NonNull
  public final ImageView labelsSmileLittleIcon;

  @NonNull
  public final LinearLayout tagLin;

  /**
   * Reachable only from bind, which guarantees every argument is non-null before calling.
   */
  private LayoutLablesSmileLittleDeskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView labelTag0, @NonNull ImageView labelTag1, @NonNull ImageView labelTag2,
      @NonNull ImageView labelTag3, @NonNull ImageView labelsBgImage,
      @NonNull ImageView labelsBorderImage, @NonNull ImageView labelsBorderImage2,
      @NonNull RelativeLayout labelsContainer, @NonNull LinearLayout labelsList,
      @NonNull ImageView labelsSmileLittleIcon, @NonNull LinearLayout tagLin) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLablesSmileLittleDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLablesSmileLittleDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A parent, when present, only shapes layout params,
    // and addView below attaches on request. A null parent together with attachToParent true
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_lables_smile_little_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLablesSmileLittleDeskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves its id in id and jumps past the return to the throw. Lookups run
    // top to bottom, so when several views are missing, only the first one in this order is
    // reported.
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

      // The root must be a RelativeLayout for this cast. Any other root type fails with
      // ClassCastException here, even though the earlier lookups found their views.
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

      return new LayoutLablesSmileLittleDeskBinding((RelativeLayout) rootView, labelTag0, labelTag1,
          labelTag2, labelTag3, labelsBgImage, labelsBorderImage, labelsBorderImage2,
          labelsContainer, labelsList, labelsSmileLittleIcon, tagLin);
    }
    // Only reached through a break; the id is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
