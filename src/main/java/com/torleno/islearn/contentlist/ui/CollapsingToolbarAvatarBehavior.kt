/*
 * Keeps an AvatarView in a CoordinatorLayout moving with the AppBarLayout as it scrolls or
 * collapses. On each app bar change, a phone or tablet routine places the avatar at the right edge
 * minus offsetRight, with its bottom on the title bottom. The title bottom is the app bar's bottom
 * less both tab layout heights. The phone routine then centres it on the toolbar's height; the
 * tablet routine lifts it by three dimensions and clamps it at the toolbar's centre line.
 */
package com.torleno.islearn.contentlist.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.contentlist.R
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.CommonCollapsingToolbar

class CollapsingToolbarAvatarBehavior @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<AvatarView>(context, attrs) {

    /**
     * Read once at construction and used only by the tablet routine.
     */
    private val mTabletExpandedTitleMarginBottom = context.resources.getDimensionPixelSize(R.dimen.common_collapsing_toolbar_expanded_margin_bottom)
    private val mTabletCollapsingToolbarMarginBottom = context.resources.getDimensionPixelSize(R.dimen.collapsing_toolbar_bottom_margin)
    private val mTabletAvatarBottomOffset = context.resources.getDimensionPixelSize(R.dimen.content_list_user_avatar_bottom_offset)

    /**
     * Public extra gap from the app bar's right edge, in pixels, applied on the next layout pass.
     */
    var offsetRight = 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: AvatarView, dependency: View) = dependency is AppBarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: AvatarView, dependency: View): Boolean {
        val context = parent.context
        return if (context.isPhoneLayout()) {
            onDependentViewChangedPhoneImpl(child, dependency)
        } else {
            onDependentViewChangedTabletImpl(child, dependency)
        }
    }

    private fun onDependentViewChangedPhoneImpl(avatar: AvatarView, appBarLayout: View) : Boolean {
        avatar.x = (appBarLayout.width - avatar.width - offsetRight).toFloat()
        avatar.y = getTitleBottom(appBarLayout) - avatar.height

        // Example: a 56 px toolbar and a 40 px avatar lift it by 8 px, centring it within a
        // toolbar-high band ending at the title bottom.
        avatar.y -= ((appBarLayout.findViewById<CommonCollapsingToolbar>(R.id.collapsingToolbar).toolbar.height - avatar.height) / 2f)

        return true
    }

    private fun onDependentViewChangedTabletImpl(avatar: AvatarView, appBarLayout: View): Boolean {
        avatar.x = (appBarLayout.width - avatar.width - offsetRight).toFloat()
        avatar.y = getTitleBottom(appBarLayout) - avatar.height
        avatar.y -= mTabletCollapsingToolbarMarginBottom
        avatar.y -= mTabletExpandedTitleMarginBottom
        avatar.y -= mTabletAvatarBottomOffset

        val halfToolbarHeight = appBarLayout.findViewById<CommonCollapsingToolbar>(R.id.collapsingToolbar).toolbar.height / 2
        val halfAvatarHeight = avatar.height / 2

        // Example: toolbar 56 and avatar 40 give a floor of 28 - 20 = 8 (integer halves), so the
        // avatar's centre never rises above the toolbar's centre.
        if (avatar.y <= halfToolbarHeight - halfAvatarHeight) {
            avatar.y = (halfToolbarHeight - halfAvatarHeight).toFloat()
        }

        return true
    }

    /**
     * appBarLayout.y goes negative as the bar scrolls up, so the result follows it; both tab
     * layouts must exist inside the app bar.
     */
    private fun getTitleBottom(appBarLayout: View) =
        appBarLayout.y + appBarLayout.height -
            appBarLayout.findViewById<TabLayout>(R.id.coursesTabLayout).height -
            appBarLayout.findViewById<TabLayout>(R.id.catalogTabLayout).height

}
