/*
 * Positions a child of a CoordinatorLayout beside the collapsing toolbar's title and moves it
 * again each time the AppBarLayout changes. Horizontally, the child keeps offsetRight from the end
 * edge, or from the left edge in RTL. Vertically, it starts from the bottom of the collapsing part
 * of the app bar, as computed by getTitleBottom. On phones it is centred within a toolbar-height
 * band. On tablets it is lifted by margins, then clamped so it never rises above the toolbar's
 * centre line below the top inset.
 */
package com.torleno.islearn.core_ui_kit.fragments

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.isRtl
import com.torleno.islearn.coreui.ui.MainGridHelper
import com.torleno.islearn.coreui.ui.fragments.InsetsProvider
import com.torleno.islearn.coreui.ui.view.CommonCollapsingToolbar

/**
 * When offsetBottom is non-null, it replaces both tablet margins. offsetRight defaults to the grid
 * margin for the toolbar's context.
 */
class CollapsingToolbarViewBehavior<ViewType : View>(
    private val collapsingToolbar: CommonCollapsingToolbar,
    private val offsetBottom: Int? = null,
    val offsetRight: Int = MainGridHelper.getMargin(collapsingToolbar.context),
) : CoordinatorLayout.Behavior<ViewType>() {

    private val mTabletExpandedTitleMarginBottom = collapsingToolbar.resources.getDimensionPixelSize(
        R.dimen.common_collapsing_toolbar_expanded_margin_bottom
    )

    private val mTabletCollapsingToolbarMarginBottom = collapsingToolbar.resources.getDimensionPixelSize(
        com.torleno.islearn.core_ui_kit.R.dimen.collapsing_toolbar_bottom_margin
    )

    /**
     * Only an AppBarLayout dependency triggers onDependentViewChanged for this child.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: ViewType, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ViewType, dependency: View): Boolean {
        return if (parent.context.isPhoneLayout()) {
            onDependentViewChangedPhoneImpl(child, dependency)
        } else {
            onDependentViewChangedTabletImpl(child, dependency)
        }
    }

    private fun onDependentViewChangedPhoneImpl(child: ViewType, dependency: View): Boolean {
        // For example, with a dependency width of 1000, a child width of 48 and offsetRight 16,
        // LTR gives x = 936 and RTL gives x = 16.
        child.x = when {
            collapsingToolbar.resources.isRtl() -> offsetRight
            else -> dependency.width - child.width - offsetRight
        }.toFloat()

        child.y = getTitleBottom(dependency) - child.height
        // This lifts the child by half the gap between toolbar height and child height. A 56 px
        // toolbar and a 40 px child move it up by 8, centring it in a toolbar-high band that ends
        // at the title bottom.
        child.y -= (collapsingToolbar.toolbar.height - child.height) / 2f
        return true
    }

    private fun onDependentViewChangedTabletImpl(child: ViewType, dependency: View): Boolean {
        child.x = when {
            collapsingToolbar.resources.isRtl() -> offsetRight
            else -> dependency.width - child.width - offsetRight
        }.toFloat()

        child.y = getTitleBottom(dependency) - child.height

        if (offsetBottom == null) {
            // without an explicit offset, subtract the collapsing toolbar bottom margin
            // and the expanded title bottom margin
            child.y -= mTabletCollapsingToolbarMarginBottom
            child.y -= mTabletExpandedTitleMarginBottom
        } else {
            child.y -= offsetBottom
        }

        // Both halves use integer division, so odd heights round down.
        val toolbarMiddle = collapsingToolbar.toolbar.height / 2
        val childMiddle = (child.height) / 2
        // Reads the current top inset at each layout pass rather than caching it.
        val topInset = InsetsProvider.insets.value.top
        // keep the view no higher than centered in the toolbar below the top inset
        if (child.y - topInset <= toolbarMiddle - childMiddle) {
            // For example, a 56 px toolbar, a 40 px child and a 24 px inset give a minimum y of 24
            // + (28 - 20) = 32. Any computed y at or above that position is set to 32.
            child.y = topInset + (toolbarMiddle - childMiddle).toFloat()
        }

        return true
    }

    private fun getTitleBottom(dependency: View): Float {
        // remove bottom padding
        val dependencyBottom = dependency.y + dependency.height - dependency.paddingBottom
        // subtract heights of children other than the CollapsingToolbarLayout
        val otherLayoutPadding = when {
            dependency !is ViewGroup -> 0
            else -> dependency.children
                .filterNot { it is CollapsingToolbarLayout }
                .map { it.height }
                .sum()
        }
        // For example, y 0, height 300, no padding and a 48 px tab row below the collapsing layout
        // give a title bottom of 252.
        return dependencyBottom - otherLayoutPadding
    }
}
