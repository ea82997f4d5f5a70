/*
 * Gives typed access to the views of the five-shortcut desktop layout: four FrameLayout items, a
 * background image, a LinearLayout grid and three TextClocks. The inflate overloads create the
 * view tree and pass its root to bind. bind looks up all nine required children in a fixed order
 * and only then calls the private constructor. A missing child ends in a NullPointerException that
 * carries the resource name of the first id not found. The root itself must be a RelativeLayout.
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

public final class LayoutShortcutFiveH154DesktopBinding implements ViewBinding {
  /**
   * Only field holding the root; unlike the clock bindings, no public field aliases it, so callers
   * reach it through getRoot.
   */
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

  @NonNull
  public final TextClock dateText;

  @NonNull
  public final LinearLayout shortcutFiveGridLin;

  @NonNull
  public final TextClock timeText;

  @NonNull
  public final TextClock weekText;

  private LayoutShortcutFiveH154DesktopBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutShortcutFiveH154DesktopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShortcutFiveH154DesktopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only provides layout params. When attachToParent
    // is true the view is added explicitly below, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.layout_shortcut_five_h154_desktop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShortcutFiveH154DesktopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step writes its id before calling findChildViewById, so after a break id names the
    // first missing view. For example, with ali_health_item and weekText both absent, the message
    // names ali_health_item, because it is checked first.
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

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new LayoutShortcutFiveH154DesktopBinding((RelativeLayout) rootView, aliHealthItem,
          aliOutItem, aliPayItem, aliScanItem, containerBgImage, dateText, shortcutFiveGridLin,
          timeText, weekText);
    }
    // Only a break reaches this; the id left by the last lookup is turned into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
