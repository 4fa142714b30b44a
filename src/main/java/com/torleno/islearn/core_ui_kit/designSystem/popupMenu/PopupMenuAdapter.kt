/*
 * Backs a list popup with its own copy of the items. For each getView call it builds a new view
 * holder, binds the item at that position and returns the holder's root view. Action and divider
 * types are created here, and any other viewType goes to getViewHolder, which subclasses override.
 */
package com.torleno.islearn.core_ui_kit.designSystem.popupMenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.core_ui_kit.databinding.ItemPopupMenuActionBinding
import com.torleno.islearn.core_ui_kit.databinding.ItemPopupMenuDividerBinding
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException

internal open class PopupMenuAdapter<TItem : BasePopupMenuItem> constructor(initialItems: List<TItem>) :
    BaseAdapter() {

    /**
     * toMutableList makes a new list, so later changes to the caller's list do not reach the
     * adapter.
     */
    private val mItems: MutableList<TItem> = initialItems.toMutableList()

    open fun getViewHolder(
        viewType: Int, layoutInflater: LayoutInflater, parent: ViewGroup?
    ): ViewHolder<TItem> {
        // Reached only for types other than action and divider, so a subclass must override this
        // for any extra type or getView throws.
        throw WrongRecycleViewItemTypeException()
    }

    override fun getCount(): Int = mItems.size

    override fun getItem(position: Int): TItem = mItems[position]

    /**
     * Every row reports id 0.
     */
    override fun getItemId(position: Int): Long = 0

    /**
     * convertView is ignored, so each call inflates and binds a fresh view.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val viewType = mItems[position].viewType
        val layoutInflater = LayoutInflater.from(parent?.context)
        return getViewHolderImpl(viewType, layoutInflater, parent).apply {
            bind(getItem(position))
        }.itemView
    }

    private fun getViewHolderImpl(
        viewType: Int, layoutInflater: LayoutInflater, parent: ViewGroup?
    ): ViewHolder<out BasePopupMenuItem> = when (viewType) {
        BasePopupMenuItem.TYPE_ACTION -> PopupMenuActionViewHolder(
            ItemPopupMenuActionBinding.inflate(layoutInflater, parent, false)
        )

        BasePopupMenuItem.TYPE_DIVIDER -> PopupMenuDividerViewHolder(
            ItemPopupMenuDividerBinding.inflate(layoutInflater, parent, false)
        )

        else -> getViewHolder(viewType, layoutInflater, parent)
    }

    internal abstract class ViewHolder<TItem : BasePopupMenuItem>(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Takes the base item type, so each holder casts to the subtype it expects.
         */
        abstract fun bind(item: BasePopupMenuItem)
    }
}
