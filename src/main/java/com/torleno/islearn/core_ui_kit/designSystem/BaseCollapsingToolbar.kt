/*
 * Builds a collapsing app bar. Its inner toolbar is inflated after the XML children finish
 * inflating, and its title shrinks by scaling, sits bottom-start when expanded, and when collapsed
 * sits at the start on phone layouts and in the centre otherwise. Turning the back arrow on or off
 * also switches the bar's height between two dimensions. The nested Behavior keeps another
 * CoordinatorLayout child on the end side of the AppBarLayout, centred on the toolbar row, and
 * moves it each time the app bar moves.
 */
package com.torleno.islearn.core_ui_kit.designSystem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torleno.islearn.core_ui_kit.databinding.ViewBaseToolbarBinding
import com.torleno.islearn.coreui.R
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.isRtl
import com.torleno.islearn.coreui.ui.MainGridHelper

class BaseCollapsingToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyle) {

    /**
     * Null until onFinishInflate runs, so reading toolbar before then throws a
     * NullPointerException.
     */
    private var mToolbarBinding: ViewBaseToolbarBinding? = null
    val toolbar: Toolbar
        get() = mToolbarBinding!!.toolbarWidget

    override fun onFinishInflate() {
        super.onFinishInflate()
        this.setWillNotDraw(false)
        mToolbarBinding = ViewBaseToolbarBinding
            .inflate(LayoutInflater.from(context), this, true)
            .apply {
                // Removes the extra start inset Toolbar adds when a navigation icon is shown.
                root.contentInsetStartWithNavigation = 0
            }
        init()
    }

    fun setNavigationIcon(isEnabled: Boolean, onClick: () -> Unit) {
        if (isEnabled) {
            // The height is changed only if layoutParams already exist; otherwise only the icon
            // and click listener change.
            layoutParams?.height = context.dimen(R.dimen.base_collapsing_toolbar_height_with_navigation_icon)
            toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
            toolbar.setNavigationOnClickListener { onClick() }
        } else {
            layoutParams?.height = context.dimen(R.dimen.base_collapsing_toolbar_height)
            toolbar.navigationIcon = null
        }
    }

    private fun init() {
        this.setCollapsedTitleTextColor(context.color(com.torleno.islearn.core_ui_kit.R.color.Text_Default))
        this.setExpandedTitleColor(context.color(com.torleno.islearn.core_ui_kit.R.color.Text_Default))
        this.expandedTitleGravity = Gravity.BOTTOM or Gravity.START
        this.titleCollapseMode = TITLE_COLLAPSE_MODE_SCALE
        this.collapsedTitleGravity = if (context.isPhoneLayout()) {
            Gravity.START
        } else {
            Gravity.CENTER
        }
    }

    /**
     * RTL direction and toolbar height come from the collapsing toolbar passed in, not from the
     * dependency view; offsetRight defaults to the grid margin.
     */
    class Behavior<ViewType : View>(
        private val collapsingToolbar: BaseCollapsingToolbar,
        val offsetRight: Int = MainGridHelper.getMargin(collapsingToolbar.context)
    ) : CoordinatorLayout.Behavior<ViewType>() {

        override fun layoutDependsOn(
            parent: CoordinatorLayout,
            child: ViewType,
            dependency: View
        ) = dependency is AppBarLayout

        /**
         * Always returns true, so CoordinatorLayout treats the child as moved after every app bar
         * change.
         */
        override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: ViewType,
            dependency: View
        ): Boolean = onDependentViewChangedPhoneImpl(child, dependency)

        private fun onDependentViewChangedPhoneImpl(child: View, dependency: View): Boolean {
            // In RTL the child sits offsetRight from the left edge; otherwise, with app bar width
            // 360, child width 40 and offset 16, x = 360 - 40 - 16 = 304.
            child.x = when (collapsingToolbar.resources.isRtl()) {
                true -> offsetRight.toFloat()
                false -> (dependency.width - child.width - offsetRight).toFloat()
            }
            // First bottom-aligns the child to the title row, then lifts it by half the height
            // difference: title bottom 152, child 24, toolbar 56 gives 152 - 24 - 16 = 112,
            // centring it at 124 in the 96–152 row.
            child.y = getTitleBottom(dependency) - child.height
            child.y -= (collapsingToolbar.toolbar.height - child.height) / 2f
            return true
        }

        // Bottom edge of the app bar minus the visible children below the collapsing layout
        private fun getTitleBottom(appBarLayout: View) =
            appBarLayout.run {
                // Children that are not VISIBLE add 0, and a view that is not a ViewGroup
                // subtracts nothing; for example y 0, height 200, no padding and a visible 48-high
                // strip give 152.
                y + height - paddingBottom - ((this as? ViewGroup)?.children
                    ?.filter { it !is CollapsingToolbarLayout }
                    ?.map { if (it.isVisible) it.height else 0 }
                    ?.fold(0) { acc: Int, i: Int -> acc + i }
                    ?: 0)
            }

    }
}
