package com.torleno.islearn.feature_messaging_impl.ui.conversationList

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.view.CommonCollapsingToolbar
import com.torleno.islearn.feature_messaging_impl.R

class CollapsingToolbarButtonBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<ImageButton>(
        context, attrs
    ) {

    /**
     * Read once at construction and used only by the tablet path.
     */
    private val mTabletCollapsingToolbarButtonMargin = context.resources.getDimensionPixelSize(
        R.dimen.collapsing_toolbar_button_margin

    )

    override fun layoutDependsOn(
        parent: CoordinatorLayout, child: ImageButton, dependency: View
    ): Boolean {
        // Only an AppBarLayout dependency triggers repositioning; both impls look up
        // R.id.collapsingToolbar inside it.
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout, child: ImageButton, dependency: View
    ): Boolean {

        val context = parent.context

        // Phone or tablet layout is checked on every change, not cached.
        return if (context.isPhoneLayout()) onDependentViewChangedPhoneImpl(child, dependency)
        else onDependentViewChangedTabletImpl(child, dependency)
    }

    /**
     * Example: app bar 300 px tall at y 0, collapsing toolbar 200 px, button 48 px: y = 300 - 48 -
     * 100 = 152.
     */
    private fun onDependentViewChangedPhoneImpl(
        child: ImageButton, appBarLayout: View
    ): Boolean {
        // Set the position of the button to the end border of the toolbar
        child.x = (appBarLayout.width - child.width).toFloat()

        // Set the bottom position of the button to the title bottom border
        child.y = getTitleBottom(appBarLayout) - child.height

        // Shift the button pos up when the toolbar scrolls up as well
        child.y -= appBarLayout.height - appBarLayout.findViewById<CommonCollapsingToolbar>(
            R.id.collapsingToolbar
        ).height

        // True tells CoordinatorLayout that the child's position changed.
        return true
    }

    /**
     * Same placement as the phone path, then raised by the tablet margin.
     */
    private fun onDependentViewChangedTabletImpl(
        child: ImageButton, appBarLayout: View
    ): Boolean {
        // Set the position of the button to the end border of the toolbar
        child.x = (appBarLayout.width - child.width).toFloat()

        // Set the bottom position of the button to the title bottom border
        child.y = getTitleBottom(appBarLayout) - child.height

        // Shift the button pos up when the toolbar scrolls up as well
        child.y -= appBarLayout.height - appBarLayout.findViewById<CommonCollapsingToolbar>(
            R.id.collapsingToolbar
        ).height

        // Apply the additional tablet margin
        child.y -= mTabletCollapsingToolbarButtonMargin

        return true
    }

    private fun getTitleBottom(appBarLayout: View) = appBarLayout.y + appBarLayout.height
}
