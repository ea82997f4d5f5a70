/*
 * Gives typed access to the views of the R.layout.layout_labels_cat_middle_item layout, so callers
 * do not repeat id lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds three child views by id, casts the root, and hands everything to the private
 * constructor. A binding is only created once every required view is found; otherwise bind throws
 * and no object exists.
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

public final class LayoutLabelsCatMiddleItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind passes the same cast root for labelsCatLittleContainer, so
   * both fields hold one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView catLittleItemBox;

  @NonNull
  public final FrameLayout enableLine;

  @NonNull
  public final TextView labelTitle;

  @NonNull
  public final LinearLayout labelsCatLittleContainer;

  private LayoutLabelsCatMiddleItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutLabelsCatMiddleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the view is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelsCatMiddleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root that bind needs rather
    // than the parent. Attaching happens only through addView below, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_labels_cat_middle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelsCatMiddleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cat_little_item_box;
      // id is set before each lookup, so after a break it names the view that was not found.
      // Lookups search only below rootView.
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

      // No lookup is made here; the container is the root itself. A root that is not a
      // LinearLayout fails with ClassCastException, not the missing-view message.
      LinearLayout labelsCatLittleContainer = (LinearLayout) rootView;

      return new LayoutLabelsCatMiddleItemBinding((LinearLayout) rootView, catLittleItemBox,
          enableLine, labelTitle, labelsCatLittleContainer);
    }
    // Reached only through a break. getResourceName turns the failed id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
