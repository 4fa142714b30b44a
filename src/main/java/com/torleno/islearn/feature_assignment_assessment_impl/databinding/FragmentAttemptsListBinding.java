/*
 * Binds the five required children of the fragment_attempts_list layout, under its
 * CoordinatorLayout root, to typed final fields. The inflate overloads load the layout and forward
 * its root to bind, which finds appBarLayout, recyclerView, stubComponent, stubScrollView and
 * toolbar in that order and constructs the holder only when all are present; otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenComponent;
import com.torleno.islearn.feature_assignment_assessment_impl.R;

public final class FragmentAttemptsListBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final StubScreenComponent stubComponent;
    public final NestedScrollView stubScrollView;
    public final MaterialToolbar toolbar;

    private FragmentAttemptsListBinding(CoordinatorLayout rootView,
                                        AppBarLayout appBarLayout,
                                        RecyclerView recyclerView,
                                        StubScreenComponent stubComponent,
                                        NestedScrollView stubScrollView,
                                        MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.stubComponent = stubComponent;
        this.stubScrollView = stubScrollView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentAttemptsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached so the returned view is the layout root; it is added to parent only when
     * attachToParent is true, which then requires a non-null parent.
     */
    public static FragmentAttemptsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_attempts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup, so after a failed check it still holds the id just
     * searched. Example: with appBarLayout and recyclerView present but no stubComponent, the
     * throw reports stubComponent, and stubScrollView and toolbar are never looked up.
     */
    public static FragmentAttemptsListBinding bind(View rootView) {
        int id;
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.stubComponent;
                StubScreenComponent stubComponent = ViewBindings.findChildViewById(rootView, id);
                if (stubComponent != null) {
                    id = R.id.stubScrollView;
                    NestedScrollView stubScrollView = ViewBindings.findChildViewById(rootView, id);
                    if (stubScrollView != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // The root is cast to CoordinatorLayout only after all five views are
                            // found; another root type fails here with ClassCastException.
                            return new FragmentAttemptsListBinding(
                                    (CoordinatorLayout) rootView, appBarLayout, recyclerView, stubComponent, stubScrollView, toolbar);
                        }
                    }
                }
            }
        }
        // getResourceName turns the saved id into its full package:id/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
