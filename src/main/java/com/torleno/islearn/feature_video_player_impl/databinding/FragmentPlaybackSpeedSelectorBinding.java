/*
 * Binds the playback-speed selector layout, whose FrameLayout root holds a close button, the speed
 * list and a background view. inflate builds the view tree without attaching it, adds it to the
 * parent only when asked, and then hands it to bind. bind looks up each child by ID. It returns a
 * binding only when all three are found, and otherwise throws with the name of the first missing
 * ID.
 */
package com.torleno.islearn.feature_video_player_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_video_player_impl.R;

public final class FragmentPlaybackSpeedSelectorBinding implements ViewBinding {
    public final ImageButton close;

    public final RecyclerView playbackSpeedList;

    public final View settingBackground;

    private final FrameLayout rootView;

    private FragmentPlaybackSpeedSelectorBinding(FrameLayout rootView, ImageButton close,
            RecyclerView playbackSpeedList, View settingBackground) {
        this.rootView = rootView;
        this.close = close;
        this.playbackSpeedList = playbackSpeedList;
        this.settingBackground = settingBackground;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentPlaybackSpeedSelectorBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root's layout parameters are not
        // resolved against any parent.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentPlaybackSpeedSelectorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view by hand keeps a single return path through
        // bind. Passing attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_playback_speed_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPlaybackSpeedSelectorBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup break out while id still holds the ID that
        // failed. For example, a missing playbackSpeedList leaves id as R.id.playbackSpeedList for
        // the message.
        missingId:
        {
            id = R.id.close;
            ImageButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.playbackSpeedList;
            RecyclerView playbackSpeedList = ViewBindings.findChildViewById(rootView, id);
            if (playbackSpeedList == null) {
                break missingId;
            }

            id = R.id.settingBackground;
            View settingBackground = ViewBindings.findChildViewById(rootView, id);
            if (settingBackground == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout. Any other root type throws
            // ClassCastException here.
            return new FragmentPlaybackSpeedSelectorBinding((FrameLayout) rootView, close,
                    playbackSpeedList, settingBackground);
        }
        // getResourceName yields the full "package:type/entry" name of the missing ID for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
