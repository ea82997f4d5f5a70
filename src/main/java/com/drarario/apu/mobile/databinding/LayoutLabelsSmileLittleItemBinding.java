/*
 * Turns the R.layout.layout_labels_smile_little_item tree into a binding object with four typed
 * child fields. The inflate overloads create the tree and pass its root to bind. bind looks up the
 * divider, enable line, index text and title by id before it builds the binding. A failed lookup
 * ends in an exception, so a returned binding is never partly filled.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutLabelsSmileLittleItemBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts it to RelativeLayout, so the layout root must be of
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout dividerLine;

  @NonNull
  public final FrameLayout enableLine;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView labelTitle;

  private LayoutLabelsSmileLittleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout dividerLine, @NonNull FrameLayout enableLine,
      @NonNull TextView indexText, @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.enableLine = enableLine;
    this.indexText = indexText;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelsSmileLittleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement in a parent to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelsSmileLittleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is not asked to attach, so it returns the layout root, not the parent. The manual
    // addView then attaches it, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_labels_smile_little_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelsSmileLittleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is overwritten before each of the four lookups. A break therefore leaves it set to the
      // first view that was not found.
      id = R.id.divider_line;
      FrameLayout dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.enable_line;
      FrameLayout enableLine = ViewBindings.findChildViewById(rootView, id);
      if (enableLine == null) {
        break missingId;
      }

      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups. A root of the wrong type gives ClassCastException, not
      // the missing-view error.
      return new LayoutLabelsSmileLittleItemBinding((RelativeLayout) rootView, dividerLine,
          enableLine, indexText, labelTitle);
    }
    // Converts the remembered id into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
