/*
 * Binds a larger countdown layout: a RelativeLayout root holding two ImageViews, a LinearLayout
 * and six TextViews, each kept as a public final field. inflate creates the tree, attaches it only
 * when asked, and passes it to bind. bind looks up nine children by id in a fixed order and
 * returns a fully populated holder, or throws an exception naming the first id that was not found.
 * The container field is the root itself and needs no lookup.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

public final class LayoutCountdownBirthdayMiddle2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView borderImage;

  /**
   * A LinearLayout found by the count_day_rel id, not a RelativeLayout.
   */
  @NonNull
  public final LinearLayout countDayRel;

  /**
   * Same view as rootView; bind sets it by cast.
   */
  @NonNull
  public final RelativeLayout countdownContainer;

  @NonNull
  public final TextView countdownDayText;

  @NonNull
  public final TextView countdownTitleText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView nextBirthdayBehindText;

  @NonNull
  public final TextView nextBirthdayHeadText;

  @NonNull
  public final TextView nextBirthdayText;

  /**
   * Parameter order must match the call in bind, which passes nine looked-up children plus the
   * root twice.
   */
  private LayoutCountdownBirthdayMiddle2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView borderImage,
      @NonNull LinearLayout countDayRel, @NonNull RelativeLayout countdownContainer,
      @NonNull TextView countdownDayText, @NonNull TextView countdownTitleText,
      @NonNull TextView dayText, @NonNull TextView nextBirthdayBehindText,
      @NonNull TextView nextBirthdayHeadText, @NonNull TextView nextBirthdayText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.borderImage = borderImage;
    this.countDayRel = countDayRel;
    this.countdownContainer = countdownContainer;
    this.countdownDayText = countdownDayText;
    this.countdownTitleText = countdownTitleText;
    this.dayText = dayText;
    this.nextBirthdayBehindText = nextBirthdayBehindText;
    this.nextBirthdayHeadText = nextBirthdayHeadText;
    this.nextBirthdayText = nextBirthdayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountdownBirthdayMiddle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with default layout params, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownBirthdayMiddle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below when the flag
    // is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_countdown_birthday_middle2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownBirthdayMiddle2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from this labeled block skips construction and leaves id naming the lookup that just
    // failed.
    missingId: {
      id = R.id.bg_image;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of the
      // missing-view exception.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.border_image;
      ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
      if (borderImage == null) {
        break missingId;
      }

      id = R.id.count_day_rel;
      // This id must belong to a LinearLayout; a different view type here fails with
      // ClassCastException.
      LinearLayout countDayRel = ViewBindings.findChildViewById(rootView, id);
      if (countDayRel == null) {
        break missingId;
      }

      // This is the root cast, not a searched child, so it is never reported missing.
      RelativeLayout countdownContainer = (RelativeLayout) rootView;

      id = R.id.countdown_day_text;
      TextView countdownDayText = ViewBindings.findChildViewById(rootView, id);
      if (countdownDayText == null) {
        break missingId;
      }

      id = R.id.countdown_title_text;
      TextView countdownTitleText = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitleText == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // The three next_birthday texts are checked behind, head, then main text, so when several
      // are absent only the first in this order is reported.
      id = R.id.next_birthday_behind_text;
      TextView nextBirthdayBehindText = ViewBindings.findChildViewById(rootView, id);
      if (nextBirthdayBehindText == null) {
        break missingId;
      }

      id = R.id.next_birthday_head_text;
      TextView nextBirthdayHeadText = ViewBindings.findChildViewById(rootView, id);
      if (nextBirthdayHeadText == null) {
        break missingId;
      }

      id = R.id.next_birthday_text;
      TextView nextBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (nextBirthdayText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, so every field is non-null.
      return new LayoutCountdownBirthdayMiddle2Binding((RelativeLayout) rootView, bgImage,
          borderImage, countDayRel, countdownContainer, countdownDayText, countdownTitleText,
          dayText, nextBirthdayBehindText, nextBirthdayHeadText, nextBirthdayText);
    }
    // Example: if the first seven children are found but next_birthday_head_text is absent, id
    // holds R.id.next_birthday_head_text, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
