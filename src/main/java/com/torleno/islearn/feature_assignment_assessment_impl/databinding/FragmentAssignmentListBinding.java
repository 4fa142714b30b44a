/*
 * Wraps the assignment list screen's layout so callers reach its views through typed fields rather
 * than repeated id lookups. Either inflate overload loads the layout and passes its root to bind,
 * which finds each required child by id and builds the holder through the private constructor;
 * bind can also be called on a view already inflated from this layout. Fields are final and set
 * only there, and getRoot returns the layout's CoordinatorLayout root, the same object held in
 * rootContent. If any required child is absent, bind throws instead of returning a partial holder.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torleno.islearn.core_ui_kit.designSystem.BaseCollapsingToolbar;
import com.torleno.islearn.core_ui_kit.designSystem.ButtonComponent;
import com.torleno.islearn.core_ui_kit.designSystem.IndicatorComponent;
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenComponent;
import com.torleno.islearn.feature_assignment_assessment_impl.R;

public final class FragmentAssignmentListBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final BaseCollapsingToolbar collapsingToolbar;
    public final SwipeRefreshLayout emptyRefresher;
    public final ButtonComponent filterButton;
    public final IndicatorComponent filtersCount;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refresher;
    public final CoordinatorLayout rootContent;
    public final TextView sortButton;
    public final ConstraintLayout sortFiltersLayout;
    public final StubScreenComponent stubScreen;

    /**
     * Only bind calls this, after every view has passed its null check. Argument order must match
     * the call in bind: two SwipeRefreshLayouts and two CoordinatorLayouts share types, so a swap
     * would still compile.
     */
    private FragmentAssignmentListBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBarLayout,
            BaseCollapsingToolbar collapsingToolbar,
            SwipeRefreshLayout emptyRefresher,
            ButtonComponent filterButton,
            IndicatorComponent filtersCount,
            RecyclerView recyclerView,
            SwipeRefreshLayout refresher,
            CoordinatorLayout rootContent,
            TextView sortButton,
            ConstraintLayout sortFiltersLayout,
            StubScreenComponent stubScreen
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.emptyRefresher = emptyRefresher;
        this.filterButton = filterButton;
        this.filtersCount = filtersCount;
        this.recyclerView = recyclerView;
        this.refresher = refresher;
        this.rootContent = rootContent;
        this.sortButton = sortButton;
        this.sortFiltersLayout = sortFiltersLayout;
        this.stubScreen = stubScreen;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so layout attributes that need a container are ignored and the root is
     * left unattached for the caller to add.
     */
    public static FragmentAssignmentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAssignmentListBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false so inflate returns the layout's own root rather than
        // parent; a non-null parent still supplies layout parameters, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.fragment_assignment_list, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first absent view; id is updated before each
     * one, so when the nested checks fall through it holds the missing view's id. Example: with
     * appBarLayout through filtersCount present but no recyclerView, id is R.id.recyclerView at
     * the throw, and refresher, sortButton and the rest are never searched.
     */
    public static FragmentAssignmentListBinding bind(View view) {
        int id = R.id.appBarLayout;
        // findChildViewById returns null when no view under view has this id, and each null check
        // below then sends control straight to the throw.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.collapsingToolbar;
            BaseCollapsingToolbar collapsingToolbar = ViewBindings.findChildViewById(view, id);
            if (collapsingToolbar != null) {
                id = R.id.emptyRefresher;
                SwipeRefreshLayout emptyRefresher = ViewBindings.findChildViewById(view, id);
                if (emptyRefresher != null) {
                    id = R.id.filterButton;
                    ButtonComponent filterButton = ViewBindings.findChildViewById(view, id);
                    if (filterButton != null) {
                        id = R.id.filtersCount;
                        IndicatorComponent filtersCount = ViewBindings.findChildViewById(view, id);
                        if (filtersCount != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.refresher;
                                SwipeRefreshLayout refresher = ViewBindings.findChildViewById(view, id);
                                if (refresher != null) {
                                    // rootContent is the root itself, not a lookup, so the cast
                                    // happens between the refresher and sortButton checks: a root
                                    // that is not a CoordinatorLayout fails here with
                                    // ClassCastException, but only once the first seven views have
                                    // been found.
                                    CoordinatorLayout rootContent = (CoordinatorLayout) view;
                                    id = R.id.sortButton;
                                    TextView sortButton = ViewBindings.findChildViewById(view, id);
                                    if (sortButton != null) {
                                        id = R.id.sortFiltersLayout;
                                        ConstraintLayout sortFiltersLayout = ViewBindings.findChildViewById(view, id);
                                        if (sortFiltersLayout != null) {
                                            id = R.id.stubScreen;
                                            StubScreenComponent stubScreen = ViewBindings.findChildViewById(view, id);
                                            if (stubScreen != null) {
                                                return new FragmentAssignmentListBinding(
                                                        rootContent,
                                                        appBarLayout,
                                                        collapsingToolbar,
                                                        emptyRefresher,
                                                        filterButton,
                                                        filtersCount,
                                                        recyclerView,
                                                        refresher,
                                                        rootContent,
                                                        sortButton,
                                                        sortFiltersLayout,
                                                        stubScreen
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full name, in the form package:id/entry, which ends the
        // exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
