/*
 * Wraps the lock screen layout: a FrameLayout root holding a sound frame and its icon, an unlock
 * area of the LockScreenLayout type with its icon, and a FullScreenVideoView. inflate loads the
 * layout and hands it to bind. bind looks up the five children in a fixed order. The first absent
 * child ends the lookup and its resource name goes into the thrown exception, so later ids are not
 * checked.
 */
package com.drarario.apu.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarario.apu.mobile.R;
import com.drarario.apu.mobile.wallpaper.FullScreenVideoView;
import com.drarario.apu.mobile.wallpaper.LockScreenLayout;

/**
 * A view binding class for the activity_lock_screen.xml layout file.
 */
public final class ActivityLockScreenBinding implements ViewBinding {

    /**
     * Returned by getRoot; this is the same view that bind received.
     */
    private final FrameLayout rootView;

    public final FrameLayout soundFl;

    public final ImageView soundImg;

    public final LockScreenLayout unlockFl;

    public final ImageView unlockImg;

    public final FullScreenVideoView videoView;

    private ActivityLockScreenBinding(FrameLayout rootView, FrameLayout soundFl, ImageView soundImg,
        LockScreenLayout unlockFl, ImageView unlockImg, FullScreenVideoView videoView) {
        this.rootView = rootView;
        this.soundFl = soundFl;
        this.soundImg = soundImg;
        this.unlockFl = unlockFl;
        this.unlockImg = unlockImg;
        this.videoView = videoView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityLockScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so layout params match the parent while the
     * returned root is the layout's own view. parent must be non-null when attachtoRoot is true.
     */
    public static ActivityLockScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
        boolean attachtoRoot) {
        View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
        if (attachtoRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLockScreenBinding bind(View rootView) {
        // A missing required view breaks out to the error below, carrying its id.
        int id;
        missingId: {
            id = R.id.soundFl;
            FrameLayout soundFl = ViewBindings.findChildViewById(rootView, id);
            if (soundFl == null) {
                break missingId;
            }

            id = R.id.soundImg;
            ImageView soundImg = ViewBindings.findChildViewById(rootView, id);
            if (soundImg == null) {
                break missingId;
            }

            // The lookup's type comes from the variable. A view with this id but of another class
            // fails the implicit cast rather than yielding null.
            id = R.id.unlockFl;
            LockScreenLayout unlockFl = ViewBindings.findChildViewById(rootView, id);
            if (unlockFl == null) {
                break missingId;
            }

            id = R.id.unlockImg;
            ImageView unlockImg = ViewBindings.findChildViewById(rootView, id);
            if (unlockImg == null) {
                break missingId;
            }

            id = R.id.videoView;
            FullScreenVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Every child has been found by this point. The root cast throws if the layout root is
            // not a FrameLayout.
            return new ActivityLockScreenBinding((FrameLayout) rootView, soundFl, soundImg,
                unlockFl, unlockImg, videoView);
        }
        // getResourceName gives the package:type/entry form of the id that failed. For example, if
        // soundFl was found but soundImg was not, the message names soundImg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
