/*
 * Shows the "more" tab as a list of one profile row and menu rows, and can point a tooltip at one
 * menu row. onViewCreated binds the layout and attaches an adapter that forwards row clicks to the
 * view model's callback. For each state it sets the toolbar's visibility and submits the items;
 * once the list has taken them, renderTooltip anchors a tooltip at the first menu row whose
 * tooltip is visible. Tapping the clickable area shown with the tooltip, or destroying the view,
 * runs closeTooltip.
 */
package com.torleno.islearn.ui.moreMenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.github.florent37.viewtooltip.ViewTooltip
import com.torleno.islearn.R
import com.torleno.islearn.core_ui_kit.databinding.ItemMenuBinding
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.databinding.FragmentMoreMenuBinding
import com.torleno.islearn.databinding.ItemProfileBinding
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.presentation.mainMenu.state.MenuTooltip
import com.torleno.islearn.presentation.moreMenu.IMoreMenuItemCallback
import com.torleno.islearn.presentation.moreMenu.MoreMenuItem
import com.torleno.islearn.presentation.moreMenu.MoreMenuState
import com.torleno.islearn.presentation.moreMenu.MoreMenuViewModel
import com.torleno.islearn.ui.moreMenu.adapter.MenuDiff
import com.torleno.islearn.ui.moreMenu.adapter.MenuDiffUtil
import com.torleno.islearn.ui.moreMenu.adapter.MenuViewHolder
import com.torleno.islearn.ui.moreMenu.adapter.ProfileViewHolder
import com.torleno.islearn.coreres.R as CoreRes

/**
 * The main menu's "more" tab: the user's profile, then the features the bottom menu has no room for.
 */
class MoreMenuFragment : BaseFragment(R.layout.fragment_more_menu) {

    companion object {
        fun newInstance() = MoreMenuFragment()
    }

    /**
     * Created lazily from the app component's factory on first access.
     */
    private val mViewModel: MoreMenuViewModel by viewModels { AppComponent.get().viewModelFactory }
    /**
     * Set only between onViewCreated and onDestroyView, so renderTooltip and closeTooltip return
     * or do nothing while there is no view.
     */
    private var mBinding: FragmentMoreMenuBinding? = null
    /**
     * Never reset to null, so once a tooltip has been shown this fragment object shows no later
     * one.
     */
    private var mTooltip: ViewTooltip? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMoreMenuBinding.bind(view)
        mBinding = binding
        binding.collapsingToolbar.setTitle(CoreRes.string.title_more)
        val adapter = Adapter(mViewModel.menuItemCallback)
        binding.recyclerView.adapter = adapter
        mViewModel.state.viewObserveWith { state ->
            binding.appBarLayout.isVisible = state.isToolbarVisible
            // renderTooltip runs after the list has applied the new items, so the row index it
            // computes matches the adapter's positions.
            adapter.submitList(state.items) { renderTooltip(state) }
        }
        binding.tooltipClickableArea.setOnClickListener { closeTooltip() }
    }

    override fun onDestroyView() {
        // Closed while the binding is still set, so the clickable area is hidden as well.
        closeTooltip()
        mBinding = null
        super.onDestroyView()
    }

    /**
     * A feature moved here from the bottom menu is pointed at once.
     */
    private fun renderTooltip(state: MoreMenuState) {
        val binding = mBinding ?: return
        // An index of -1 means no menu row asks for a tooltip.
        val index = state.items.indexOfFirst { it is MoreMenuItem.Menu && it.tooltip is MenuTooltip.Visible }
        if (index < 0 || mTooltip != null) return
        // If the row has no view holder yet, nothing is shown; a later state tries again, because
        // mTooltip is still null.
        val anchor = binding.recyclerView.findViewHolderForAdapterPosition(index)?.itemView ?: return
        // The cast holds because index was found with the same type check.
        val item = state.items[index] as MoreMenuItem.Menu
        mTooltip = ViewTooltip.on(anchor)
            .position(ViewTooltip.Position.BOTTOM)
            .align(ViewTooltip.ALIGN.START)
            .clickToHide(true)
            .text(item.titleRes)
            .apply { show() }
        // The area catches a tap anywhere on it and closes the tooltip.
        binding.tooltipClickableArea.isVisible = true
    }

    private fun closeTooltip() {
        mTooltip?.close()
        mBinding?.tooltipClickableArea?.isVisible = false
    }

    private inner class Adapter(
        private val callback: IMoreMenuItemCallback,
    ) : BaseAdapter<MoreMenuItem, MenuDiff>(MenuDiffUtil) {
        /**
         * viewType comes from the items' type constants; any other value throws.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int) = when (viewType) {
            MoreMenuItem.PROFILE -> ProfileViewHolder(
                GlideImageLoader.fromContext(parent.context),
                ItemProfileBinding.inflate(inflater, parent, false),
                callback::onProfileClick,
            )
            MoreMenuItem.MENU -> MenuViewHolder(ItemMenuBinding.inflate(inflater, parent, false), callback::onMenuItemClick)
            else -> throw WrongRecycleViewItemTypeException()
        }
    }
}
