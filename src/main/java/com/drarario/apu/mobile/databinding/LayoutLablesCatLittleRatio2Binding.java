/*
 * Keeps direct references to the views of the layout_lables_cat_little_ratio2 layout, so callers
 * can reach them without repeated lookups. Both inflate overloads build the tree from that layout
 * and pass its root to bind. bind looks up each required child by id, casts the root to
 * RelativeLayout for the container and the root field, and builds the binding with the private
 * constructor. All references are final and set once, so a binding belongs to one tree. If any
 * required child is missing, bind throws rather than return a partial binding.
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

public final class LayoutLablesCatLittleRatio2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot, and the same object as labelsCatLittleContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView labelsBgImage;

  @NonNull
  public final ImageView labelsBorderImage;

  /**
   * Holds the root itself, because bind fills it by casting the root view.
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
   * Only bind reaches this, after every lookup has passed its null check, so each field is
   * non-null.
   */
  private LayoutLablesCatLittleRatio2Binding(@NonNull RelativeLayout rootView,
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
   * Typed as RelativeLayout so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the root then gets no
   * layout params from a parent.
   */
  @NonNull
  public static LayoutLablesCatLittleRatio2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLablesCatLittleRatio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent serves only for the root's layout params, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_lables_cat_little_ratio2, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLablesCatLittleRatio2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing view's id for the error message; checks
      // run top to bottom, so only the first missing view in this order is named.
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

      // No lookup is needed because the container is the root itself; if the root is not a
      // RelativeLayout, this cast throws ClassCastException.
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

      // Reached only after all six lookups have succeeded.
      return new LayoutLablesCatLittleRatio2Binding((RelativeLayout) rootView, labelsBgImage,
          labelsBorderImage, labelsCatLittleContainer, labelsCatLittleIcon, labelsList, overlayView,
          timeText);
    }
    // getResourceName yields a package:id/entry string, so the exception message shows which entry
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
