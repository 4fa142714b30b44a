/*
 * Manages the header of a team screen bound through FragmentMyTeamRootBinding. It switches between
 * a standard collapsible header and a fixed header that shows a department name and breadcrumbs,
 * with separate phone and tablet layouts. initToolbar must run first: it stores the binding and a
 * provider of the screen's RecyclerViews and attaches an offset listener to the AppBarLayout.
 * update then picks one of four setup methods from the ToolbarType and isPhoneLayout. The setups
 * set mIsFixed, and while it is false the listener swaps the app bar content for the sticky
 * toolbar as the user scrolls. destroy detaches the listener and drops both references, after
 * which update does nothing.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.myTeam.view

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.torleno.islearn.core_ui_kit.fragments.CollapsingToolbarViewBehavior
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.invisible
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.extensions.dp
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.myTeam.state.ToolbarType
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.FragmentMyTeamRootBinding
import kotlin.math.abs
import com.torleno.islearn.coreui.R as CoreUiR

class ToolbarController {

    /**
     * Every method reads the views through this reference and does nothing while it is null,
     * before initToolbar or after destroy.
     */
    private var mBinding: FragmentMyTeamRootBinding? = null
    /**
     * True after either fixed setup; while true, the offset listener leaves the menu, tab rows and
     * sticky toolbar visibility to the setup methods.
     */
    private var mIsFixed: Boolean = false
    /**
     * Invoked again on each standard setup, so it sees whatever RecyclerViews exist at that
     * moment.
     */
    private var mRecyclerViewProvider: (() -> List<RecyclerView>)? = null
    /**
     * Kept in a field so destroy can remove the same instance that initToolbar added.
     */
    private val mStandardToolbarOffsetListener: AppBarLayout.OnOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {

        // Records whether the previous offset fell in the expanded band; it starts as true.
        private var isExpanded: Boolean = true

        override fun onOffsetChanged(layout: AppBarLayout?, offset: Int) {
            mBinding?.let { binding ->
                val offsetAbs: Int = abs(offset)
                // This is the collapse threshold. For example, a scroll range of 300 px and a
                // toolbar 56 px high give 244: offsets 0 to -243 are handled as expanded, and -244
                // or beyond as collapsed.
                val toolbarHeight: Int = binding.appBarLayout.totalScrollRange - binding.stickyToolbar.toolbar.height
                when {
                    // The zero check keeps the fully expanded position in this branch even when
                    // the threshold is zero or negative.
                    offsetAbs == 0 || offsetAbs < toolbarHeight -> {
                        binding.appBarLayout.run {
                            // The bar is collapsed first only if it is invisible and the last
                            // offset was also in the expanded band. Returning from the collapsed
                            // band leaves isExpanded false, so that path skips this step.
                            if (visibility == View.INVISIBLE && isExpanded) {
                                setExpanded(false)
                            }
                            visible()
                        }
                        // This is a fixed 50 dp shift while the main tab row is visible, unlike
                        // the collapsed branch, which uses a pixel distance.
                        binding.viewPager.translationY = if (binding.tabLayout.isVisible) {
                            50.dp.toFloat()
                        } else {
                            0.dp.toFloat()
                        }
                        if (!mIsFixed) {
                            binding.stickyToolbar.root.invisible()
                            binding.dashboardMenu.visible()
                            binding.tabLayoutRoot.visible()
                        }
                        isExpanded = true
                    }

                    // Collapsed past the sticky toolbar: it replaces the app bar content
                    offsetAbs >= toolbarHeight -> {
                        binding.appBarLayout.invisible()
                        // With a range of 300 and an offset of -260 the pager is shifted by 40 px,
                        // reaching 0 at full collapse. Without the tab row no shift is applied.
                        binding.viewPager.translationY = if (binding.tabLayout.isVisible) {
                            (binding.appBarLayout.totalScrollRange - offsetAbs).toFloat()
                        } else {
                            0.dp.toFloat()
                        }
                        if (!mIsFixed) {
                            binding.tabLayoutRoot.gone()
                            binding.dashboardMenu.gone()
                            // This is read before the toolbar is shown, so the children re-layout
                            // only on the transition from hidden to visible, not on every scroll
                            // step.
                            val wasHidden: Boolean = !binding.stickyToolbar.root.isVisible
                            binding.stickyToolbar.root.visible()
                            binding.stickyToolbar.tabLayoutRoot.visible()
                            if (wasHidden) binding.stickyToolbar.root.children.forEach { it.requestLayout() }
                        }
                        isExpanded = false
                    }
                }
            }
        }
    }

    /**
     * Call this once per binding before update. It hooks navigation, the menu behavior and the
     * offset listener to this binding.
     */
    fun initToolbar(
        binding: FragmentMyTeamRootBinding,
        recyclerViewProvider: () -> List<RecyclerView>,
        onBack: () -> Unit
    ) {
        this.mBinding = binding
        this.mRecyclerViewProvider = recyclerViewProvider
        with(binding.collapsingToolbar) {
            this.initAnimationsOnTablet(binding.appBarLayout)
            this.setTitle(R.string.my_team_title)
            this.setDividerVisible(false)
            // The same grid margin feeds the expanded title start margin and both header padding
            // arguments.
            val margin = resources.getDimensionPixelSize(R.dimen.my_team_main_grid_margin)
            this.setExpandedTitleMarginStart(margin)
            this.setHeaderPadding(margin, margin)

            // onBack is reachable only through the sticky toolbar's navigation icon, and only the
            // fixed setups give that toolbar an icon.
            binding.stickyToolbar.toolbar.setNavigationOnClickListener { onBack() }

            binding.dashboardMenu.apply {
                // The cast requires dashboardMenu to be a direct child of a CoordinatorLayout; any
                // other parent throws ClassCastException.
                val params: CoordinatorLayout.LayoutParams = this.layoutParams as CoordinatorLayout.LayoutParams
                params.behavior = CollapsingToolbarViewBehavior<View>(binding.collapsingToolbar, 0, 0)
                // The params are assigned back so the view picks up the new behavior.
                this.layoutParams = params
            }

            binding.appBarLayout.addOnOffsetChangedListener(mStandardToolbarOffsetListener)
        }
    }

    /**
     * Phone or tablet is decided on every call from the current context, so a configuration change
     * is picked up on the next update.
     */
    fun update(toolbarType: ToolbarType) {
        mBinding?.let { binding ->
            val isPhone: Boolean = binding.root.context.isPhoneLayout()
            when (toolbarType) {
                is ToolbarType.Standard -> {
                    if (isPhone) {
                        setStandardToolbarForPhone(binding)
                    } else {
                        setStandardToolbarForTablet(binding)
                    }
                }
                is ToolbarType.Fixed -> {
                    if (isPhone) {
                        setFixedToolbarForPhone(binding, toolbarType)
                    } else {
                        setFixedToolbarForTablet(binding, toolbarType)
                    }
                }
            }
        }
    }

    /**
     * The listener is removed before the binding is cleared, because the removal reaches the
     * AppBarLayout through that binding.
     */
    fun destroy() {
        mRecyclerViewProvider = null
        mBinding?.appBarLayout?.removeOnOffsetChangedListener(mStandardToolbarOffsetListener)
        mBinding = null
    }

    /**
     * On tablets the standard title goes to both the collapsing toolbar and tabletTitle, and the
     * sticky toolbar starts hidden until the offset listener reveals it.
     */
    private fun setStandardToolbarForTablet(binding: FragmentMyTeamRootBinding) {
        mIsFixed = false
        binding.dashboardMenu.visible()
        binding.tabLayoutRoot.visible()

        with(binding.collapsingToolbar) {
            this.setTitle(R.string.my_team_title)
            this.updateLayoutParams<AppBarLayout.LayoutParams> {
                // Restores the fixed header height that the fixed setups replaced with
                // WRAP_CONTENT.
                height = binding.root.resources.getDimensionPixelSize(R.dimen.dashboard_collapsing_toolbar_height)
            }
        }

        with(binding.stickyToolbar) {
            this.toolbar.navigationIcon = null
            this.toolbar.title = null
            this.toolbar.subtitle = null
            this.tabletTitle.setText(R.string.my_team_title)
            this.tabletTitle.setTextAppearance(R.style.DashboardStandardCollapsedToolbarTitleTextAppearance)
            this.tabletSubTitle.gone()
            this.root.gone()
            this.tabLayoutRoot.gone()
        }

        // Each list collapses the bar if its first fully visible item is past position 1 (for
        // example 3), and expands it otherwise (0, 1, or no position). With several lists, the
        // last one decides.
        mRecyclerViewProvider?.invoke()?.forEach {
            // The bare return leaves the whole method, not just this iteration, so a list without
            // a layout manager also skips every list after it.
            it.layoutManager ?: return
            // A layout manager that does not match the cast yields null here, which leads to
            // expanding.
            val firstCompletelyVisibleItemPosition = if (binding.root.context.isPhoneLayout()) {
                (it.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            } else {
                (it.layoutManager as? GridLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            }
            if (firstCompletelyVisibleItemPosition != null && firstCompletelyVisibleItemPosition > 1) {
                binding.appBarLayout.setExpanded(false)
            } else {
                scrollDown(binding)
            }
        }
    }

    private fun setFixedToolbarForTablet(binding: FragmentMyTeamRootBinding, toolbarType: ToolbarType.Fixed) {
        mIsFixed = true
        binding.dashboardMenu.gone()
        binding.tabLayoutRoot.gone()

        with(binding.collapsingToolbar) {
            // The collapsing title is cleared and the header wraps its content, so the department
            // name appears only in the sticky toolbar.
            this.setTitle("")
            this.updateLayoutParams<AppBarLayout.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        with(binding.stickyToolbar) {
            this.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            this.toolbar.title = null
            this.toolbar.subtitle = null
            // Tablets show the name and breadcrumbs in dedicated text views instead of the
            // Toolbar's own title and subtitle.
            this.tabletTitle.text = toolbarType.departmentName
            this.tabletTitle.setTextAppearance(R.style.DashboardFixedCollapsedToolbarTitleTextAppearance)
            this.tabletSubTitle.visible()
            this.tabletSubTitle.text = toolbarType.breadCrumbs
            this.tabLayoutRoot.visible()
            this.root.visible()
        }

        // Fixed headers always start expanded, whatever the lists' scroll positions.
        scrollDown(binding)
    }

    /**
     * Phones put the department name and breadcrumbs in the Toolbar's own title and subtitle and
     * hide the tablet-only text views.
     */
    private fun setFixedToolbarForPhone(binding: FragmentMyTeamRootBinding, toolbarType: ToolbarType.Fixed) {
        mIsFixed = true
        binding.dashboardMenu.gone()
        binding.tabLayoutRoot.gone()

        binding.collapsingToolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        with(binding.stickyToolbar) {
            this.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            this.toolbar.title = toolbarType.departmentName
            this.toolbar.subtitle = toolbarType.breadCrumbs
            this.toolbar.setTitleTextAppearance(root.context, R.style.DashboardFixedCollapsedToolbarTitleTextAppearance)
            this.tabletSubTitle.gone()
            this.tabletTitle.gone()
            this.root.visible()
            this.tabLayoutRoot.visible()
        }

        scrollDown(binding)
    }

    /**
     * This mirrors the tablet standard setup, but the title is set on the Toolbar itself, with the
     * tablet text views hidden.
     */
    private fun setStandardToolbarForPhone(binding: FragmentMyTeamRootBinding) {
        mIsFixed = false
        binding.dashboardMenu.visible()
        binding.tabLayoutRoot.visible()

        binding.collapsingToolbar.updateLayoutParams<AppBarLayout.LayoutParams> {
            height = binding.root.resources.getDimensionPixelSize(R.dimen.dashboard_collapsing_toolbar_height)
        }
        with(binding.stickyToolbar) {
            toolbar.navigationIcon = null
            toolbar.setTitle(R.string.my_team_title)
            toolbar.subtitle = null
            toolbar.setTitleTextAppearance(root.context, R.style.DashboardStandardCollapsedToolbarTitleTextAppearance)
            tabletSubTitle.gone()
            tabletTitle.gone()
            tabLayoutRoot.gone()
            root.gone()
        }

        mRecyclerViewProvider?.invoke()?.forEach {
            // As in the tablet version, this return exits the whole method.
            it.layoutManager ?: return
            val firstCompletelyVisibleItemPosition = if (binding.root.context.isPhoneLayout()) {
                (it.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            } else {
                (it.layoutManager as? GridLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            }
            if (firstCompletelyVisibleItemPosition != null && firstCompletelyVisibleItemPosition > 1) {
                binding.appBarLayout.setExpanded(false)
            } else {
                scrollDown(binding)
            }
        }
    }

    /**
     * Expanding brings the offset back toward zero, which the offset listener then treats as the
     * expanded band.
     */
    private fun scrollDown(binding: FragmentMyTeamRootBinding) {
        binding.appBarLayout.setExpanded(true)
    }
}
