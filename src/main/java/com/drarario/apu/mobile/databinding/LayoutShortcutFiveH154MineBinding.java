/*
 * Connects the views of layout_shortcut_five_h154_mine to typed fields: four FrameLayout items, a
 * background ImageView, three TextClock views, a LinearLayout and the RelativeLayout root. inflate
 * turns that layout into a view tree and hands the root to bind. bind searches for the nine
 * children by id in a set order and builds one binding from them, or throws on the first id it
 * cannot resolve. It has the same fields and lookup order as the h154 binding but reads a
 * different layout resource.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutShortcutFiveH154MineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout aliHealthItem;

  @NonNull
  public final FrameLayout aliOutItem;

  @NonNull
  public final FrameLayout aliPayItem;

  @NonNull
  public final FrameLayout aliScanItem;

  @NonNull
  public final ImageView containerBgImage;

  /**
   * dateText, timeText and weekText are TextClock views, each showing the current time as
   * formatted by its layout.
   */
  @NonNull
  public final TextClock dateText;

  @NonNull
  public final LinearLayout shortcutFiveGridLin;

  @NonNull
  public final TextClock timeText;

  @NonNull
  public final TextClock weekText;

  private LayoutShortcutFiveH154MineBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout aliHealthItem, @NonNull FrameLayout aliOutItem,
      @NonNull FrameLayout aliPayItem, @NonNull FrameLayout aliScanItem,
      @NonNull ImageView containerBgImage, @NonNull TextClock dateText,
      @NonNull LinearLayout shortcutFiveGridLin, @NonNull TextClock timeText,
      @NonNull TextClock weekText) {
    this.rootView = rootView;
    this.aliHealthItem = aliHealthItem;
    this.aliOutItem = aliOutItem;
    this.aliPayItem = aliPayItem;
    this.aliScanItem = aliScanItem;
    this.containerBgImage = containerBgImage;
    this.dateText = dateText;
    this.shortcutFiveGridLin = shortcutFiveGridLin;
    this.timeText = timeText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShortcutFiveH154MineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout parameters come from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutFiveH154MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and parent serves only for layout parameters. Attaching is
    // left to the addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shortcut_five_h154_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutFiveH154MineBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each of the nine searches, so after a break it holds the id that came
    // back null. For example, with only timeText missing, the first seven lookups succeed and the
    // exception names timeText.
    missingId: {
      id = R.id.ali_health_item;
      FrameLayout aliHealthItem = ViewBindings.findChildViewById(rootView, id);
      if (aliHealthItem == null) {
        break missingId;
      }

      id = R.id.ali_out_item;
      FrameLayout aliOutItem = ViewBindings.findChildViewById(rootView, id);
      if (aliOutItem == null) {
        break missingId;
      }

      id = R.id.ali_pay_item;
      FrameLayout aliPayItem = ViewBindings.findChildViewById(rootView, id);
      if (aliPayItem == null) {
        break missingId;
      }

      id = R.id.ali_scan_item;
      FrameLayout aliScanItem = ViewBindings.findChildViewById(rootView, id);
      if (aliScanItem == null) {
        break missingId;
      }

      id = R.id.container_bg_image;
      ImageView containerBgImage = ViewBindings.findChildViewById(rootView, id);
      if (containerBgImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextClock dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.shortcut_five_grid_lin;
      LinearLayout shortcutFiveGridLin = ViewBindings.findChildViewById(rootView, id);
      if (shortcutFiveGridLin == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextClock timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.weekText;
      TextClock weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all nine lookups succeed. A root of another
      // type throws ClassCastException at this point rather than the missing-view exception.
      return new LayoutShortcutFiveH154MineBinding((RelativeLayout) rootView, aliHealthItem,
          aliOutItem, aliPayItem, aliScanItem, containerBgImage, dateText, shortcutFiveGridLin,
          timeText, weekText);
    }
    // The failed int id is turned into its resource name here, so the thrown message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
