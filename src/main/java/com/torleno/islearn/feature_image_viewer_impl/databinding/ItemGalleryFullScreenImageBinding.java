/*
 * Binds the item_gallery_full_screen_image layout to typed fields: left and right guidelines, a
 * GalleryZoomImageView, a loading LinearLayout, a linear progress indicator and a text view.
 * inflate builds the view tree and passes its root to bind. bind resolves each id in turn and
 * throws an error naming the first absent view, so every field of a built binding is non-null.
 */
package com.torleno.islearn.feature_image_viewer_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torleno.islearn.feature_image_viewer_impl.R;
import com.torleno.islearn.feature_image_viewer_impl.ui.view.GalleryZoomImageView;

public final class ItemGalleryFullScreenImageBinding implements ViewBinding {
    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;

    public final GalleryZoomImageView image;

    public final LinearLayout imageLoadingGroup;

    public final LinearProgressIndicator progress;

    public final TextView textPleaseWait;

    /**
     * The layout root, returned by getRoot; it must be a ConstraintLayout because bind casts it to
     * that type.
     */
    private final ConstraintLayout rootView;

    private ItemGalleryFullScreenImageBinding(ConstraintLayout rootView, Guideline guidelineLeft,
            Guideline guidelineRight, GalleryZoomImageView image, LinearLayout imageLoadingGroup,
            LinearProgressIndicator progress, TextView textPleaseWait) {
        this.rootView = rootView;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.image = image;
        this.imageLoadingGroup = imageLoadingGroup;
        this.progress = progress;
        this.textPleaseWait = textPleaseWait;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemGalleryFullScreenImageBinding inflate(LayoutInflater inflater) {
        // Shortcut with no parent and no attach, for callers that add the view themselves.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ItemGalleryFullScreenImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand after inflation so that bind receives the item root
        // rather than the parent; parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.item_gallery_full_screen_image, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGalleryFullScreenImageBinding bind(View rootView) {
        // Tracks the id being checked; it survives the break so the error can report which view
        // was missing.
        int id;
        // Six lookups run in a fixed order; any null jumps past the return to the throw below.
        label0:
        {
            Guideline guidelineLeft;
            id = R.id.guidelineLeft;
            guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break label0;
            }
            id = R.id.guidelineRight;
            Guideline guidelineRight;
            guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break label0;
            }
            id = R.id.image;
            GalleryZoomImageView image;
            image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break label0;
            }
            id = R.id.imageLoadingGroup;
            LinearLayout imageLoadingGroup;
            imageLoadingGroup = ViewBindings.findChildViewById(rootView, id);
            if (imageLoadingGroup == null) {
                break label0;
            }
            id = R.id.progress;
            LinearProgressIndicator progress;
            progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break label0;
            }
            id = R.id.textPleaseWait;
            TextView textPleaseWait;
            textPleaseWait = ViewBindings.findChildViewById(rootView, id);
            if (textPleaseWait == null) {
                break label0;
            }

            return new ItemGalleryFullScreenImageBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight, image, imageLoadingGroup, progress, textPleaseWait);
        }
        // Example: with no textPleaseWait in the layout, the first five lookups succeed, the sixth
        // breaks out, and getResourceName turns R.id.textPleaseWait into its full name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
