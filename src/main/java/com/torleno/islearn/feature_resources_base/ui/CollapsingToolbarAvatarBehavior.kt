package com.torleno.islearn.feature_resources_base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.feature_resources_base.R

/**
 * Pins an AvatarView to the right and bottom of the AppBarLayout as it moves; phone and tablet
 * layouts place it differently.
 */
class CollapsingToolbarAvatarBehavior @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<AvatarView>(context, attrs) {

  /**
   * Pixels kept between the avatar and the app bar's right edge; 0 by default.
   */
  var offsetRight: Int = 0

  /**
   * Tablet offsets are pixel dimens, read once when the behavior is built.
   */
  private val mTabletExpandedTitleMarginBottom = context.resources.getDimensionPixelSize(R.dimen.common_collapsing_toolbar_expanded_margin_bottom)
  private val mTabletCollapsingToolbarMarginBottom = context.resources.getDimensionPixelSize(R.dimen.resources_list_collapsing_toolbar_bottom_margin)
  private val mTabletAvatarBottomOffset = context.resources.getDimensionPixelSize(R.dimen.resources_list_user_avatar_bottom_offset)

  /**
   * Only an AppBarLayout makes the avatar follow its scroll and resize.
   */
  override fun layoutDependsOn(parent: CoordinatorLayout, child: AvatarView, dependency: View): Boolean {
    return dependency is AppBarLayout
  }

  override fun onDependentViewChanged(parent: CoordinatorLayout, child: AvatarView, dependency: View): Boolean {
    // Chosen on every change from the parent's context, not fixed at construction.
    return if (parent.context.isPhoneLayout()) {
      onDependentViewChangedPhoneImpl(child, dependency)
    } else {
      onDependentViewChangedTabletImpl(child, dependency)
    }
  }

  private fun onDependentViewChangedPhoneImpl(child: AvatarView, appBarLayout: View): Boolean {
    // Move avatar to the right of the container
    child.x = (appBarLayout.width - child.width - offsetRight).toFloat()
    // Move avatar to the bottom edge of the AppBar
    child.y = getTitleBottom(appBarLayout) - child.height
    // Center on the toolbar
    val collapsingToolbar = appBarLayout.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
    // Requires R.id.collapsingToolbar holding R.id.toolbar inside the app bar; without them this
    // throws.
    val toolbar = collapsingToolbar.findViewById<Toolbar>(R.id.toolbar)
    // Centres the avatar on a toolbar-high band ending at the app bar's bottom, e.g. toolbar 56,
    // avatar 40 lifts it by 8.
    child.y -= (toolbar.height - child.height) / 2f
    return true
  }

  private fun onDependentViewChangedTabletImpl(child: AvatarView, appBarLayout: View): Boolean {
    // Move avatar to the right of the container
    child.x = (appBarLayout.width - child.width - offsetRight).toFloat()
    // Move avatar to the bottom edge of the AppBar
    child.y = getTitleBottom(appBarLayout) - child.height
    // Apply toolbar bottom margin
    child.y -= mTabletCollapsingToolbarMarginBottom
    // Apply expanded title margin bottom
    child.y -= mTabletExpandedTitleMarginBottom
    // Apply avatar offset
    child.y -= mTabletAvatarBottomOffset
    // Don't let the avatar go higher than centered on the toolbar
    val collapsingToolbar = appBarLayout.findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar)
    val toolbar = collapsingToolbar.findViewById<Toolbar>(R.id.toolbar)
    val halfAvatarHeight = child.height / 2
    val halfToolbarHeight = toolbar.height / 2
    // Position centring the avatar on a toolbar whose top is at parent y 0; halves truncate, e.g.
    // toolbar 64, avatar 40 gives 12.
    val topBound = (halfToolbarHeight - halfAvatarHeight).toFloat()
    // Clamps only upward; below this bound the offsets above decide.
    if (child.y <= topBound)
      child.y = topBound
    return true
  }

  private fun getTitleBottom(appBarLayout: View): Float {
    // y includes translationY, so this is the app bar's visible bottom in parent coordinates.
    return appBarLayout.y + appBarLayout.height
  }
}
