/*
 * Positions an AvatarView against the right edge of the AppBarLayout it depends on, moving it
 * whenever the app bar changes. The vertical position is first anchored to the app bar's bottom
 * edge. Phone layouts then shift it up to centre it within a toolbar-high band. Tablet layouts
 * instead subtract three dimension offsets and clamp the result so it never goes above the
 * toolbar's centre. offsetRight is read on every change, so setting it takes effect on the next
 * layout pass.
 */
package com.torleno.islearn.feature_events_impl.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.CommonCollapsingToolbar
import com.torleno.islearn.feature_events_impl.R

class CollapsingToolbarAvatarBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        CoordinatorLayout.Behavior<AvatarView>(context, attrs) {
    /**
     * The three tablet offsets are resolved once from resources at construction and stay in
     * pixels.
     */
    private val mTabletExpandedTitleMarginBottom =
            context.resources.getDimensionPixelSize(R.dimen.common_collapsing_toolbar_expanded_margin_bottom)
    private val mTabletCollapsingToolbarMarginBottom =
            context.resources.getDimensionPixelSize(R.dimen.event_list_collapsing_toolbar_bottom_margin)
    private val mTabletAvatarBottomOffset =
            context.resources.getDimensionPixelSize(R.dimen.event_list_user_avatar_bottom_offset)

    var offsetRight: Int = 0

    /**
     * Limiting dependencies to AppBarLayout means the dependency passed to the handlers below is
     * always the app bar.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: AvatarView, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    /**
     * The layout check runs on every change, and both branches return true to report that the
     * child moved.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: AvatarView, dependency: View): Boolean {
        val context = parent.context

        return if (context.isPhoneLayout())
            onDependentViewChangedPhoneImpl(child, dependency)
        else onDependentViewChangedTabletImpl(child, dependency)
    }

    private fun onDependentViewChangedPhoneImpl(child: AvatarView, appBarLayout: View): Boolean {
        child.x = (appBarLayout.width - child.width - offsetRight).toFloat()
        child.y = getTitleBottom(appBarLayout) - child.height

        // Moves the avatar up by half the gap between toolbar and avatar height; for example, a
        // bottom of 200, avatar height 40 and toolbar height 56 give 200 - 40 - 8 = 152.
        child.y = child.y - (appBarLayout.findViewById<CommonCollapsingToolbar>(R.id.collapsingToolbar).toolbar.height - child.height) / 2f

        return true
    }

    private fun onDependentViewChangedTabletImpl(child: AvatarView, appBarLayout: View): Boolean {
        child.x = (appBarLayout.width - child.width - offsetRight).toFloat()
        child.y = getTitleBottom(appBarLayout) - child.height
        child.y -= mTabletCollapsingToolbarMarginBottom

        child.y -= mTabletExpandedTitleMarginBottom
        child.y -= mTabletAvatarBottomOffset

        // Keep the avatar vertically centered in the collapsed toolbar at minimum
        val i1 = appBarLayout.findViewById<CommonCollapsingToolbar>(R.id.collapsingToolbar).toolbar.height / 2
        val i2 = child.height / 2
        val y = child.y
        val f = (i1 - i2).toFloat()
        // Integer halving is used here, so a toolbar of 57 and an avatar of 40 give f = 28 - 20 =
        // 8, and any y at or above 8 is raised to 8.
        if (y <= f) {
            child.y = f
        }

        return true
    }

    /**
     * The bottom edge uses the app bar's translated y, so it follows the bar as it scrolls.
     */
    private fun getTitleBottom(appBarLayout: View) = appBarLayout.y + appBarLayout.height
}
