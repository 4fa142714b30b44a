/*
 * Binds one row of the speed list: a LinearLayout root, also exposed as item, that holds a
 * selected-mark image and the speed text. inflate creates the row unattached and adds it to the
 * parent only when asked. bind looks up the two children by ID and throws with the missing ID's
 * name when either lookup fails.
 */
package com.torleno.islearn.feature_video_player_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.feature_video_player_impl.R;

public final class ItemPlaybackSpeedBinding implements ViewBinding {
    public final ImageView isSelected;

    public final LinearLayout item;

    public final TextView speedText;

    private final LinearLayout rootView;

    private ItemPlaybackSpeedBinding(LinearLayout rootView, ImageView isSelected, LinearLayout item,
            TextView speedText) {
        this.rootView = rootView;
        this.isSelected = isSelected;
        this.item = item;
        this.speedText = speedText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPlaybackSpeedBinding inflate(LayoutInflater inflater) {
        // With a null parent, the row's layout parameters are not resolved against any container.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ItemPlaybackSpeedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_playback_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is the item row itself.
     */
    public static ItemPlaybackSpeedBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.isSelected;
            ImageView isSelected = ViewBindings.findChildViewById(rootView, id);
            if (isSelected == null) {
                break missingId;
            }

            // item needs no lookup. Being the cast root, it is the same object that getRoot()
            // returns.
            LinearLayout item = (LinearLayout) rootView;

            id = R.id.speedText;
            // id is updated before each lookup, so a missing speedText is reported as
            // R.id.speedText, not as the earlier isSelected.
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            // Both casts of rootView to LinearLayout fail together with ClassCastException if the
            // root is another view type.
            return new ItemPlaybackSpeedBinding((LinearLayout) rootView, isSelected, item, speedText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
