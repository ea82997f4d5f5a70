/*
 * Keeps direct references to the views of the layout_lables_cat_little layout, so callers can
 * reach them without looking each one up again. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds each required child by id, casts the root to
 * RelativeLayout and hands everything to the private constructor. Every reference is final and set
 * once, so a binding stays tied to one inflated tree for its whole life. If a required child is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutLablesCatLittleBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object that
   * labelsCatLittleContainer holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView labelsBgImage;

  @NonNull
  public final ImageView labelsBorderImage;

  /**
   * Holds the root view itself rather than a separate child, because bind fills it by casting the
   * root.
   */
  @NonNull
  public final RelativeLayout labelsCatLittleContainer;

  @NonNull
  public final ImageView labelsCatLittleIcon;

  @NonNull
  public final ListView labelsList;

  @NonNull
  public final FrameLayout overlayView;

  @NonNull
  public final TextClock timeText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field really is
   * non-null as annotated.
   */
  private LayoutLablesCatLittleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView labelsBgImage, @NonNull ImageView labelsBorderImage,
      @NonNull RelativeLayout labelsCatLittleContainer, @NonNull ImageView labelsCatLittleIcon,
      @NonNull ListView labelsList, @NonNull FrameLayout overlayView,
      @NonNull TextClock timeText) {
    this.rootView = rootView;
    this.labelsBgImage = labelsBgImage;
    this.labelsBorderImage = labelsBorderImage;
    this.labelsCatLittleContainer = labelsCatLittleContainer;
    this.labelsCatLittleIcon = labelsCatLittleIcon;
    this.labelsList = labelsList;
    this.overlayView = overlayView;
    this.timeText = timeText;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutLablesCatLittleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLablesCatLittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params for the root,
    // and attaching is done below in its own step.
    View root = inflater.inflate(R.layout.layout_lables_cat_little, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLablesCatLittleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a check fails it still holds that view's id.
      // Lookups run in this order, so if both labels_list and overlay_view are absent, only
      // labels_list is reported.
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

      // No lookup or null check applies here, but a root that is not a RelativeLayout makes this
      // cast throw ClassCastException.
      RelativeLayout labelsCatLittleContainer = (RelativeLayout) rootView;

      id = R.id.labels_cat_little_icon;
      ImageView labelsCatLittleIcon = ViewBindings.findChildViewById(rootView, id);
      if (labelsCatLittleIcon == null) {
        break missingId;
      }

      id = R.id.labels_list;
      ListView labelsList = ViewBindings.findChildViewById(rootView, id);
      if (labelsList == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      FrameLayout overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new LayoutLablesCatLittleBinding((RelativeLayout) rootView, labelsBgImage,
          labelsBorderImage, labelsCatLittleContainer, labelsCatLittleIcon, labelsList, overlayView,
          timeText);
    }
    // getResourceName returns the full name in the form package:id/entry, so the message names the
    // missing entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
