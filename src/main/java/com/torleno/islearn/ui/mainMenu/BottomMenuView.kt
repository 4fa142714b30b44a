/*
 * Custom view for the main menu's bottom bar, built on a RecyclerView with a GridLayoutManager.
 * setItems gives the grid one span per item and submits the list to a ListAdapter, whose Diff
 * matches items by menuType. Binding a cell fills its icon and title from ViewDataFactory, tints
 * both by selection and shows a dot, a counter or no badge. Taps go to onItemClick. findItemView
 * lets callers anchor other views to a cell.
 */
package com.torleno.islearn.ui.mainMenu

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.databinding.ItemBottomMenuBinding
import com.torleno.islearn.databinding.ViewBottomMenuBinding
import com.torleno.islearn.presentation.mainMenu.state.MenuBadge
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.ui.ViewDataFactory
import com.torleno.islearn.ui.mainMenu.bottomMenu.BottomMenuItem
import com.torleno.islearn.utils.BadgeValueHelper
import com.torleno.islearn.coreui.R as CoreUiR

/**
 * The main menu's bottom bar: one cell per item, of equal width, with its icon, title and badge; the
 * selected one in the accent colour.
 */
class BottomMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val mBinding = ViewBottomMenuBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created directly rather than injected; ViewDataFactory holds no state, so one per view is
     * enough.
     */
    private val mViewDataFactory = ViewDataFactory()
    private val mAdapter = Adapter()

    var onItemClick: (MenuItemType) -> Unit = {}

    init {
        setBackgroundColor(context.color(CoreUiR.color.TabBar_Background))
        // With no item animator, selection and badge changes redraw at once without the default
        // change fade.
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 1)
        mBinding.recyclerView.adapter = mAdapter
    }

    /**
     * Sets one span per item so the cells share the width equally: five items give five spans of a
     * fifth each. An empty list still sets 1, because GridLayoutManager rejects a span count below
     * one.
     */
    fun setItems(items: List<BottomMenuItem>) {
        (mBinding.recyclerView.layoutManager as GridLayoutManager).spanCount = items.size.coerceAtLeast(1)
        mAdapter.submitList(items)
    }

    /**
     * The cell of [type], for a tooltip to point at; null while it is not laid out.
     */
    fun findItemView(type: MenuItemType): View? {
        // Searches the submitted list, so the index is the adapter position of that type's cell.
        val index = mAdapter.currentList.indexOfFirst { it.menuType == type }
        return mBinding.recyclerView.findViewHolderForAdapterPosition(index)?.itemView
    }

    private inner class Adapter : ListAdapter<BottomMenuItem, ItemViewHolder>(Diff) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemViewHolder(ItemBottomMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) = holder.bind(getItem(position))
    }

    private inner class ItemViewHolder(private val binding: ItemBottomMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Widens the inflated root to fill its grid span while keeping the height the layout
            // gave it.
            binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, binding.root.layoutParams.height)
        }

        fun bind(item: BottomMenuItem) = binding.run {
            val viewData = mViewDataFactory.create(item.menuType)
            // One colour tints both icon and title, so selection changes them together.
            val tint = context.color(if (item.isSelected) CoreUiR.color.TabBar_Item_Selected else CoreUiR.color.TabBar_Item_Normal)
            icon.setImageResource(viewData.iconRes)
            icon.imageTintList = ColorStateList.valueOf(tint)
            name.setText(viewData.titleRes)
            name.setTextColor(tint)
            root.isSelected = item.isSelected
            when (val badge = item.badge) {
                // Each branch sets both the dot and the counter, so a recycled cell does not keep
                // another item's badge.
                MenuBadge.Hidden -> {
                    badgeCounter.gone()
                    badgePoint.gone()
                }
                MenuBadge.VisibleDot -> {
                    badgeCounter.gone()
                    badgePoint.visible()
                }
                is MenuBadge.VisibleCounter -> {
                    badgePoint.gone()
                    BadgeValueHelper.setValue(badgeCounter, badge.value)
                }
            }
            // The listener reads onItemClick at tap time, so a handler set after binding still
            // receives the clicks.
            clickableArea.setOnClickListener { onItemClick(item.menuType) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<BottomMenuItem>() {
        /**
         * Items match by menuType, so a changed badge or selection rebinds the same cell in place;
         * contents compare with equals.
         */
        override fun areItemsTheSame(oldItem: BottomMenuItem, newItem: BottomMenuItem) = oldItem.menuType == newItem.menuType
        override fun areContentsTheSame(oldItem: BottomMenuItem, newItem: BottomMenuItem) = oldItem == newItem
    }
}
