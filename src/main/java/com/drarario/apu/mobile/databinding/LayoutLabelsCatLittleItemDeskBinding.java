/*
 * Binds R.layout.layout_labels_cat_little_item_desk to a LinearLayout root and three children with
 * the same ids as the plain little-item binding. inflate() produces the view tree, and bind()
 * checks each child in turn, packing them into one immutable object. A layout lacking any of the
 * three makes bind() throw with the id's resource name instead of returning a partial binding.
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
 * Fields are fixed at construction. The private constructor makes bind() the only way to obtain an
 * instance.
 */
public final class LayoutLabelsCatLittleItemDeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView catLittleItemBox;

  @NonNull
  public final FrameLayout enableLine;

  @NonNull
  public final TextView labelTitle;

  private LayoutLabelsCatLittleItemDeskBinding(@NonNull LinearLayout rootView,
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
  public static LayoutLabelsCatLittleItemDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelsCatLittleItemDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated layout itself, which is the view
    // bind() must inspect.
    View root = inflater.inflate(R.layout.layout_labels_cat_little_item_desk, parent, false);
    if (attachToParent) {
      // Attaching is done explicitly after inflation and requires a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelsCatLittleItemDeskBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run top to bottom and stop at the first null, jumping to the error path with id
    // still naming the failed view.
    missingId: {
      id = R.id.cat_little_item_box;
      // findChildViewById searches beneath the root but not the root itself, and returns null when
      // no such view has the id.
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
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // Only after all three lookups succeed is the root cast to LinearLayout and the binding
      // created.
      return new LayoutLabelsCatLittleItemDeskBinding((LinearLayout) rootView, catLittleItemBox,
          enableLine, labelTitle);
    }
    // For example, a layout without cat_little_item_box throws immediately, naming that resource,
    // and the other two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
