/*
 * Binds R.layout.layout_labels_cat_little_item_radio2 to a LinearLayout root and three children
 * looked up by id. Either inflate overload builds the view tree and passes it to bind(), which
 * verifies each child in a fixed order and returns them as one immutable object. A missing child
 * causes bind() to throw naming that child's resource, so a returned binding has no null fields.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

/**
 * Instances are made only through bind(), via the private constructor, and only once every
 * required child has been found.
 */
public final class LayoutLabelsCatLittleItemRadio2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView catLittleItemBox;

  @NonNull
  public final FrameLayout enableLine;

  @NonNull
  public final TextView labelTitle;

  private LayoutLabelsCatLittleItemRadio2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView catLittleItemBox, @NonNull FrameLayout enableLine,
      @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.catLittleItemBox = catLittleItemBox;
    this.enableLine = enableLine;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelsCatLittleItemRadio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelsCatLittleItemRadio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater yields the new layout rather than the parent. The
    // parent, if given, still sets its layout params.
    View root = inflater.inflate(R.layout.layout_labels_cat_little_item_radio2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, since addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelsCatLittleItemRadio2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any null result breaks out of this block to the throw below, carrying the id of the view
    // that was not found.
    missingId: {
      id = R.id.cat_little_item_box;
      ImageView catLittleItemBox = ViewBindings.findChildViewById(rootView, id);
      if (catLittleItemBox == null) {
        break missingId;
      }

      id = R.id.enable_line;
      FrameLayout enableLine = ViewBindings.findChildViewById(rootView, id);
      if (enableLine == null) {
        break missingId;
      }

      id = R.id.label_title;
      // label_title is checked last, so it is reported only when the first two children exist.
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutLabelsCatLittleItemRadio2Binding((LinearLayout) rootView, catLittleItemBox,
          enableLine, labelTitle);
    }
    // The resource name of the failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
