/*
 * Holds typed references to the views of the fragment_gallery layout: two RecyclerViews for full
 * images and previews, the counter and name texts, the close and menu buttons, the popup menu
 * anchor, the top guideline and panel, and three blur views. Callers create it through inflate,
 * which inflates the layout and hands the root to bind. bind looks up every required child by id
 * and fails fast if any is absent, so a constructed binding never has a null field. getRoot
 * returns the ConstraintLayout that was passed in as root.
 */
package com.torleno.islearn.feature_image_viewer_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.coreui.ui.view.blurView.BlurView;
import com.torleno.islearn.feature_image_viewer_impl.R;

public final class FragmentGalleryBinding implements ViewBinding {
    public final ButtonComponent close;

    public final BlurView counterBlur;

    public final RecyclerView galleryPreviews;

    public final TextView imageCounter;

    public final TextView imageName;

    public final RecyclerView images;

    public final ButtonComponent menu;

    public final View popupMenuAnchor;

    public final BlurView previewsBlur;

    public final Guideline top;

    public final ConstraintLayout topPanel;

    public final BlurView topPanelBlur;

    /**
     * Root of the inflated layout; bind casts it to ConstraintLayout, so the layout's top element
     * must be one.
     */
    private final ConstraintLayout rootView;

    private FragmentGalleryBinding(ConstraintLayout rootView, ButtonComponent close, BlurView counterBlur,
            RecyclerView galleryPreviews, TextView imageCounter, TextView imageName, RecyclerView images,
            ButtonComponent menu, View popupMenuAnchor, BlurView previewsBlur, Guideline top,
            ConstraintLayout topPanel, BlurView topPanelBlur) {
        this.rootView = rootView;
        this.close = close;
        this.counterBlur = counterBlur;
        this.galleryPreviews = galleryPreviews;
        this.imageCounter = imageCounter;
        this.imageName = imageName;
        this.images = images;
        this.menu = menu;
        this.popupMenuAnchor = popupMenuAnchor;
        this.previewsBlur = previewsBlur;
        this.top = top;
        this.topPanel = topPanel;
        this.topPanelBlur = topPanelBlur;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentGalleryBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static FragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand keeps root as the layout's own top view;
        // inflating with attach set to true would return the parent instead, which bind could not
        // use.
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentGalleryBinding bind(View rootView) {
        // id holds the last id looked up, so after a break it names the first missing view and
        // feeds the error message.
        int id;
        // Each lookup below breaks out of this block on null; only when all twelve views are found
        // does control reach the return inside it.
        label0:
        {
            ButtonComponent close;
            id = R.id.close;
            close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break label0;
            }
            id = R.id.counterBlur;
            BlurView counterBlur;
            counterBlur = ViewBindings.findChildViewById(rootView, id);
            if (counterBlur == null) {
                break label0;
            }
            id = R.id.galleryPreviews;
            RecyclerView galleryPreviews;
            galleryPreviews = ViewBindings.findChildViewById(rootView, id);
            if (galleryPreviews == null) {
                break label0;
            }
            id = R.id.imageCounter;
            TextView imageCounter;
            imageCounter = ViewBindings.findChildViewById(rootView, id);
            if (imageCounter == null) {
                break label0;
            }
            id = R.id.imageName;
            TextView imageName;
            imageName = ViewBindings.findChildViewById(rootView, id);
            if (imageName == null) {
                break label0;
            }
            id = R.id.images;
            RecyclerView images;
            images = ViewBindings.findChildViewById(rootView, id);
            if (images == null) {
                break label0;
            }
            id = R.id.menu;
            ButtonComponent menu;
            menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break label0;
            }
            id = R.id.popupMenuAnchor;
            View popupMenuAnchor;
            popupMenuAnchor = ViewBindings.findChildViewById(rootView, id);
            if (popupMenuAnchor == null) {
                break label0;
            }
            id = R.id.previewsBlur;
            BlurView previewsBlur;
            previewsBlur = ViewBindings.findChildViewById(rootView, id);
            if (previewsBlur == null) {
                break label0;
            }
            id = R.id.top;
            Guideline top;
            top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break label0;
            }
            id = R.id.topPanel;
            ConstraintLayout topPanel;
            topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break label0;
            }
            id = R.id.topPanelBlur;
            BlurView topPanelBlur;
            topPanelBlur = ViewBindings.findChildViewById(rootView, id);
            if (topPanelBlur == null) {
                break label0;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new FragmentGalleryBinding((ConstraintLayout) rootView, close, counterBlur,
                    galleryPreviews, imageCounter, imageName, images, menu, popupMenuAnchor, previewsBlur, top,
                    topPanel, topPanelBlur);
        }
        // Example: if the layout lacks galleryPreviews, the checks stop there with id equal to
        // R.id.galleryPreviews, and the message ends with that view's full resource name in
        // package:id/galleryPreviews form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
