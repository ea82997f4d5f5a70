/*
 * Binds the views of a labels layout whose RelativeLayout root holds four tag images, a background
 * image, two border images, a list, an icon and a tag row. The inflate overloads create the root
 * from layout_lables_smile_little and delegate to bind; bind can also be called on a root inflated
 * elsewhere. All view lookups happen once in bind, and a missing child aborts construction with an
 * exception naming its id, so a returned binding never holds a null view.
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

public final class LayoutLablesSmileLittleBinding implements ViewBinding {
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
   * Refers to the root view, not to a separate child.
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
   * Only bind calls this, after all twelve references are confirmed non-null.
   */
  private LayoutLablesSmileLittleBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutLablesSmileLittleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLablesSmileLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent is used only for layout params, and the explicit
    // addView below does the attaching. Calling with attachToParent true but a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_lables_smile_little, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLablesSmileLittleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block means a lookup returned null; id then holds the id of that first
    // missing view. For example, a layout lacking labels_list stops here after seven successful
    // lookups, and the error names labels_list.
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

      // Cast rather than looked up, so no id check applies. A root of another type throws
      // ClassCastException instead of the missing-view error.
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

      return new LayoutLablesSmileLittleBinding((RelativeLayout) rootView, labelTag0, labelTag1,
          labelTag2, labelTag3, labelsBgImage, labelsBorderImage, labelsBorderImage2,
          labelsContainer, labelsList, labelsSmileLittleIcon, tagLin);
    }
    // Only reachable via a break, so id always names a view that was not found; its
    // package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
