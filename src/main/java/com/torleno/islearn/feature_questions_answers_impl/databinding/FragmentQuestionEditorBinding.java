/*
 * Gives typed access to the views of the question editor layout so callers need no id lookups of
 * their own. Either inflate method inflates the layout, attaches it to a parent only when asked,
 * and passes the view to bind. bind finds each child by id, checks the required ones in a fixed
 * order and builds the binding through the private constructor, or throws naming the first
 * required id that was not found. Five views are looked up without a check, so their fields may
 * hold null, while every other field is non-null once bind returns.
 */
package com.torleno.islearn.feature_questions_answers_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torleno.islearn.feature_questions_answers_impl.R;

public final class FragmentQuestionEditorBinding implements ViewBinding {
    /**
     * Never checked in bind, so this is null when the layout has no view with this id.
     */
    public final CoordinatorLayout appBarContainer;

    public final AppBarLayout appBarLayout;

    public final LinearLayout attachButtonsCard;

    public final RecyclerView attachmentsList;

    /**
     * Like appBarContainer, stored without a null check and may be null.
     */
    public final CoordinatorLayout coordinator;

    /**
     * Both inner guidelines are optional in bind and may be null, unlike guidelineLeft and
     * guidelineRight.
     */
    public final Guideline guidelineInnerLeft;

    public final Guideline guidelineInnerRight;

    public final Guideline guidelineLeft;

    public final Guideline guidelineRight;

    public final TextView module;

    public final View moduleBottomDivider;

    public final TextView moduleTitle;

    public final LinearProgressIndicator progressBar;

    public final NestedScrollView scrollView;

    public final View selectModuleClickableArea;

    public final ImageView selectModuleIcon;

    public final EditText textField;

    public final MaterialToolbar toolbar;

    public final FrameLayout trainingBackground;

    /**
     * The view given to bind, cast to ConstraintLayout, so the layout's root must be of that type.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, after every required view has been checked; the
     * optional fields are stored as found, null or not.
     */
    private FragmentQuestionEditorBinding(ConstraintLayout rootView,
            CoordinatorLayout appBarContainer, AppBarLayout appBarLayout, LinearLayout attachButtonsCard,
            RecyclerView attachmentsList, CoordinatorLayout coordinator, Guideline guidelineInnerLeft,
            Guideline guidelineInnerRight, Guideline guidelineLeft, Guideline guidelineRight, TextView module,
            View moduleBottomDivider, TextView moduleTitle, LinearProgressIndicator progressBar,
            NestedScrollView scrollView, View selectModuleClickableArea, ImageView selectModuleIcon, EditText textField,
            MaterialToolbar toolbar, FrameLayout trainingBackground) {
        this.rootView = rootView;
        this.appBarContainer = appBarContainer;
        this.appBarLayout = appBarLayout;
        this.attachButtonsCard = attachButtonsCard;
        this.attachmentsList = attachmentsList;
        this.coordinator = coordinator;
        this.guidelineInnerLeft = guidelineInnerLeft;
        this.guidelineInnerRight = guidelineInnerRight;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.module = module;
        this.moduleBottomDivider = moduleBottomDivider;
        this.moduleTitle = moduleTitle;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.selectModuleClickableArea = selectModuleClickableArea;
        this.selectModuleIcon = selectModuleIcon;
        this.textField = textField;
        this.toolbar = toolbar;
        this.trainingBackground = trainingBackground;
    }

    /**
     * Each required lookup is preceded by setting missingId to that view's id, and each success
     * nests one level deeper. The first null therefore drops out of all nested blocks to the throw
     * with missingId naming the failed view. Example: if appBarLayout and attachButtonsCard are
     * found but attachmentsList is not, missingId is attachmentsList when the throw is reached.
     */
    public static FragmentQuestionEditorBinding bind(View view) {
        // Looked up before any check and never tested, so a missing appBarContainer does not stop
        // the binding.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)ViewBindings.findChildViewById(view, R.id.appBarContainer);
        // Set before the first required lookup so the throw names appBarLayout if that lookup
        // fails.
        int missingId = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout)ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            missingId = R.id.attachButtonsCard;
            LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.attachButtonsCard);
            if (linearLayout != null) {
                missingId = R.id.attachmentsList;
                RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.attachmentsList);
                if (recyclerView != null) {
                    // These three lookups leave missingId unchanged because a null result is
                    // accepted; it still names attachmentsList until guidelineLeft is looked up.
                    CoordinatorLayout coordinatorLayout1 = (CoordinatorLayout)ViewBindings.findChildViewById(view, R.id.coordinator);
                    Guideline guideline1 = (Guideline)ViewBindings.findChildViewById(view, R.id.guidelineInnerLeft);
                    Guideline guideline2 = (Guideline)ViewBindings.findChildViewById(view, R.id.guidelineInnerRight);
                    missingId = R.id.guidelineLeft;
                    Guideline guideline3 = (Guideline)ViewBindings.findChildViewById(view, R.id.guidelineLeft);
                    if (guideline3 != null) {
                        missingId = R.id.guidelineRight;
                        Guideline guideline4 = (Guideline)ViewBindings.findChildViewById(view, R.id.guidelineRight);
                        if (guideline4 != null) {
                            missingId = R.id.module;
                            TextView textView1 = (TextView)ViewBindings.findChildViewById(view, R.id.module);
                            if (textView1 != null) {
                                missingId = R.id.moduleBottomDivider;
                                View view1 = ViewBindings.findChildViewById(view, R.id.moduleBottomDivider);
                                if (view1 != null) {
                                    missingId = R.id.moduleTitle;
                                    TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.moduleTitle);
                                    if (textView2 != null) {
                                        missingId = R.id.progressBar;
                                        LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator)ViewBindings.findChildViewById(view, R.id.progressBar);
                                        if (linearProgressIndicator != null) {
                                            missingId = R.id.scrollView;
                                            NestedScrollView nestedScrollView = (NestedScrollView)ViewBindings.findChildViewById(view, R.id.scrollView);
                                            if (nestedScrollView != null) {
                                                missingId = R.id.selectModuleClickableArea;
                                                View view2 = ViewBindings.findChildViewById(view, R.id.selectModuleClickableArea);
                                                if (view2 != null) {
                                                    missingId = R.id.selectModuleIcon;
                                                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.selectModuleIcon);
                                                    if (imageView != null) {
                                                        missingId = R.id.textField;
                                                        EditText editText = (EditText)ViewBindings.findChildViewById(view, R.id.textField);
                                                        if (editText != null) {
                                                            missingId = R.id.toolbar;
                                                            MaterialToolbar materialToolbar = (MaterialToolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
                                                            if (materialToolbar != null) {
                                                                missingId = R.id.trainingBackground;
                                                                FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, R.id.trainingBackground);
                                                                // Last required check; reaching the constructor
                                                                // means every required view was found, and the cast
                                                                // of view to ConstraintLayout throws
                                                                // ClassCastException if the root has another type.
                                                                if (frameLayout != null)
                                                                    return new FragmentQuestionEditorBinding((ConstraintLayout)view, coordinatorLayout, appBarLayout, linearLayout, recyclerView, coordinatorLayout1, guideline1, guideline2, guideline3, guideline4, textView1, view1, textView2, linearProgressIndicator, nestedScrollView, view2, imageView, editText, materialToolbar, frameLayout);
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
                    }
                }
            }
        }
        // Reached only when a required lookup returned null; getResourceName turns the numeric id
        // into its resource name for the message, so the error names the view rather than printing
        // a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params are not resolved
     * against any container.
     */
    public static FragmentQuestionEditorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQuestionEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false and added by hand below, so parent must be
        // non-null whenever attachToParent is true or addView is called on null.
        View view = inflater.inflate(R.layout.fragment_question_editor, parent, false);
        if (attachToParent)
            parent.addView(view);
        // The view is bound whether or not it was attached, so a missing required view throws here
        // after it may already be in the parent.
        return bind(view);
    }

    /**
     * Returns the same view bind was given, already typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
