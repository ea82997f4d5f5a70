/*
 * Wraps the middle black clock widget layout: a RelativeLayout root, also exposed as
 * widgetContainer, with an AM label, border and background images, a date clock, and a
 * timeContainer. Alongside them sit two time clocks and a week clock. The inflate methods pass the
 * inflated root to bind, which checks the eight children in field order and throws an exception
 * naming the first missing id. Unlike the large and small clock bindings, it has timeContainer,
 * timeText and timeText2 in place of separate hour and minute clocks.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;

/**
 * A view binding class for the layout_black_clock_middle_widget.xml layout file.
 */
public final class LayoutBlackClockMiddleWidgetBinding implements ViewBinding {

    /**
     * Returned by getRoot and shared with widgetContainer.
     */
    private final RelativeLayout rootView;

    /**
     * A TextView rather than a TextClock, so bind needs only some TextView under am_text.
     */
    public final TextView amText;

    public final ImageView borderImage;

    public final ImageView containerBgImage;

    public final TextClock dateText;

    /**
     * A required RelativeLayout child; bind throws if no view with this id exists under the root.
     */
    public final RelativeLayout timeContainer;

    public final TextClock timeText;

    public final TextClock timeText2;

    public final TextClock weekText;

    /**
     * Not resolved by id; bind assigns the root view here.
     */
    public final RelativeLayout widgetContainer;

    private LayoutBlackClockMiddleWidgetBinding(RelativeLayout rootView, TextView amText,
        ImageView borderImage, ImageView containerBgImage, TextClock dateText,
        RelativeLayout timeContainer, TextClock timeText, TextClock timeText2, TextClock weekText,
        RelativeLayout widgetContainer) {
        this.rootView = rootView;
        this.amText = amText;
        this.borderImage = borderImage;
        this.containerBgImage = containerBgImage;
        this.dateText = dateText;
        this.timeContainer = timeContainer;
        this.timeText = timeText;
        this.timeText2 = timeText2;
        this.weekText = weekText;
        this.widgetContainer = widgetContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutBlackClockMiddleWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to create layout params. The root is attached manually so the
     * binding wraps the layout's own root view. parent must be non-null when attachtoRoot is true.
     */
    public static LayoutBlackClockMiddleWidgetBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachtoRoot) {
        View root = inflater.inflate(R.layout.layout_black_clock_middle_widget, parent, false);
        if (attachtoRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBlackClockMiddleWidgetBinding bind(View rootView) {
        // A missing required view breaks out to the error below, carrying its id.
        int id;
        missingId: {
            // Lookups follow field order. For example, with am_text, border_image and
            // container_bg_image present but dateText absent, the break leaves id at dateText.
            id = R.id.am_text;
            TextView amText = ViewBindings.findChildViewById(rootView, id);
            if (amText == null) {
                break missingId;
            }

            id = R.id.border_image;
            ImageView borderImage = ViewBindings.findChildViewById(rootView, id);
            if (borderImage == null) {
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

            // Required like the other children, although the shown code does not use it in bind
            // beyond the null check.
            id = R.id.timeContainer;
            RelativeLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeContainer == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextClock timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.timeText2;
            TextClock timeText2 = ViewBindings.findChildViewById(rootView, id);
            if (timeText2 == null) {
                break missingId;
            }

            id = R.id.weekText;
            TextClock weekText = ViewBindings.findChildViewById(rootView, id);
            if (weekText == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new LayoutBlackClockMiddleWidgetBinding((RelativeLayout) rootView, amText,
                borderImage, containerBgImage, dateText, timeContainer, timeText, timeText2,
                weekText, (RelativeLayout) rootView);
        }
        // The message carries the package:type/entry name of the single id that failed, even when
        // several children are missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
