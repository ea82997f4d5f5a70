/*
 * Binds R.layout.layout_labels_cat_middle_item2 to a LinearLayout root and three children looked
 * up by id. inflate() creates the tree and calls bind(), which resolves the children in order and
 * builds one immutable object. The root is exposed both through getRoot() and as
 * labelsCatLittleContainer. If any child is absent, bind() throws naming it, so a returned binding
 * never holds a null field.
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
 * All five references are final and assigned once, and the private constructor is reached only
 * from bind().
 */
public final class LayoutLabelsCatMiddleItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView catLittleItemBox;

  @NonNull
  public final FrameLayout enableLine;

  @NonNull
  public final TextView labelTitle;

  /**
   * Same object as rootView, because bind() takes it from the root instead of looking it up among
   * the children.
   */
  @NonNull
  public final LinearLayout labelsCatLittleContainer;

  private LayoutLabelsCatMiddleItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView catLittleItemBox, @NonNull FrameLayout enableLine,
      @NonNull TextView labelTitle, @NonNull LinearLayout labelsCatLittleContainer) {
    this.rootView = rootView;
    this.catLittleItemBox = catLittleItemBox;
    this.enableLine = enableLine;
    this.labelTitle = labelTitle;
    this.labelsCatLittleContainer = labelsCatLittleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelsCatMiddleItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelsCatMiddleItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated layout itself rather than the parent,
    // which is what bind() requires.
    View root = inflater.inflate(R.layout.layout_labels_cat_middle_item2, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, because the view is added to it
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelsCatMiddleItem2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup that returns null jumps past the return to the error path, with id left set to
    // the view that was sought.
    missingId: {
      id = R.id.cat_little_item_box;
      // findChildViewById looks only below the root, so the root's own id is never matched here.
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

      // The container needs no lookup because it is the root, so this step cannot trigger the
      // exception.
      LinearLayout labelsCatLittleContainer = (LinearLayout) rootView;

      return new LayoutLabelsCatMiddleItem2Binding((LinearLayout) rootView, catLittleItemBox,
          enableLine, labelTitle, labelsCatLittleContainer);
    }
    // For example, if label_title is absent, its resource name appears in the message after the
    // first two lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
