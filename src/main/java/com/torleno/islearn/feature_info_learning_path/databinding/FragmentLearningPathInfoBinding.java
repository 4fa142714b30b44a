/*
 * Connects the views of the learning path info layout to typed fields. The inflate methods build
 * the view tree from R.layout.fragment_learning_path_info and then call bind. bind looks up every
 * required child by id and stops at the first one that is absent, throwing an exception that names
 * its resource. The toolbar include is wrapped in its own LayInfoviewToolbarBinding. The root
 * FrameLayout is exposed both through getRoot() and as fragmentContainer.
 */
package com.torleno.islearn.feature_info_learning_path.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torleno.islearn.corecontentui.databinding.LayInfoviewToolbarBinding;
import com.torleno.islearn.corecontentui.ui.view.CongratulationView;
import com.torleno.islearn.corecontentui.ui.view.launchButtons.LaunchButtonsView;
import com.torleno.islearn.feature_info_learning_path.R;

public final class FragmentLearningPathInfoBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CoordinatorLayout audioContainer;
    public final CongratulationView congratulationView;
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout fragmentContainer;
    public final ImageView gradient;
    public final LayInfoviewToolbarBinding infoviewAppBarLayout;
    public final LaunchButtonsView launchButtons;
    public final FrameLayout reviewsRootContainer;
    public final ViewPager2 viewPager;

    private FragmentLearningPathInfoBinding(
        FrameLayout rootView, CoordinatorLayout audioContainer,
        CongratulationView congratulationView,
        CoordinatorLayout coordinatorLayout, FrameLayout fragmentContainer,
        ImageView gradient, LayInfoviewToolbarBinding infoviewAppBarLayout,
        LaunchButtonsView launchButtons, FrameLayout reviewsRootContainer,
        ViewPager2 viewPager) {
        this.rootView = rootView;
        this.audioContainer = audioContainer;
        this.congratulationView = congratulationView;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentContainer = fragmentContainer;
        this.gradient = gradient;
        this.infoviewAppBarLayout = infoviewAppBarLayout;
        this.launchButtons = launchButtons;
        this.reviewsRootContainer = reviewsRootContainer;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentLearningPathInfoBinding inflate(
        LayoutInflater inflater) {
        // Passing no parent means the root is not attached, and its layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    public static FragmentLearningPathInfoBinding inflate(
        LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, then adds the root manually when asked. The
        // parent still supplies layout parameters either way. If attachToParent is true, a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_learning_path_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLearningPathInfoBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id, then breaks out of this labelled block if the view is
        // absent. That way the code after the block reports the id of the view that was actually
        // missing.
        missingId:
        {
            id = R.id.audioContainer;
            // findChildViewById searches the views below rootView, so rootView itself is never
            // matched here.
            CoordinatorLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
            if (audioContainer == null) {
                break missingId;
            }

            id = R.id.congratulationView;
            CongratulationView congratulationView = ViewBindings.findChildViewById(rootView, id);
            if (congratulationView == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // This field is the root itself, cast rather than looked up, so it has no missing-id
            // check. A root that is not a FrameLayout fails here with a ClassCastException.
            FrameLayout fragmentContainer = (FrameLayout) rootView;

            id = R.id.gradient;
            ImageView gradient = ViewBindings.findChildViewById(rootView, id);
            if (gradient == null) {
                break missingId;
            }

            id = R.id.infoviewAppBarLayout;
            // The included toolbar is found as a plain View and then wrapped in its own binding,
            // so its inner views are reached through binding_infoviewAppBarLayout.
            View infoviewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoviewAppBarLayout == null) {
                break missingId;
            }
            LayInfoviewToolbarBinding binding_infoviewAppBarLayout = LayInfoviewToolbarBinding.bind(
                infoviewAppBarLayout);

            id = R.id.launchButtons;
            LaunchButtonsView launchButtons = ViewBindings.findChildViewById(rootView, id);
            if (launchButtons == null) {
                break missingId;
            }

            id = R.id.reviewsRootContainer;
            FrameLayout reviewsRootContainer = ViewBindings.findChildViewById(rootView, id);
            if (reviewsRootContainer == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // This line is reached only when every lookup above found its view, so all fields of
            // the new binding are non-null.
            return new FragmentLearningPathInfoBinding((FrameLayout) rootView, audioContainer,
                congratulationView, coordinatorLayout, fragmentContainer, gradient,
                binding_infoviewAppBarLayout, launchButtons, reviewsRootContainer, viewPager);
        }
        // getResourceName turns the stored id into its package:type/name form. For example, if
        // only the view pager were absent, the message would end with the name of R.id.viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
