/*
 * Shows a list of strings in a RecyclerView, with an optional header row at position 0 when
 * headerItemLayoutId is set. With a header, every adapter position is one more than its data
 * index, and positionToIndex undoes that shift. Each ViewHolder wires its clickable area at
 * creation, and the click maps the holder's current position back to a data index. update swaps in
 * a new list and refreshes every row.
 */
package com.torleno.islearn.search.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class StringListAdapter(
    private @LayoutRes val itemLayoutId: Int,
    private @IdRes val textViewId: Int,
    private @IdRes val clickableAreaId: Int,
    private val clickListener: (String) -> Unit,
    private @LayoutRes val headerItemLayoutId: Int? = null,
    private val showHeaderForEmptyList: Boolean = true
) : RecyclerView.Adapter<StringListAdapter.ViewHolder>() {

    private var mData: List<String> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The header layout is used only for the header view type, and that type exists only when
        // headerItemLayoutId is non-null.
        val layoutId = if (viewType == ITEM_TYPE_HEADER && headerItemLayoutId != null) { headerItemLayoutId } else { itemLayoutId }
        val view = inflater.inflate(layoutId, parent, false)
        return ViewHolder(view, clickableAreaId) { holder: ViewHolder ->
            val index = positionToIndex(holder.adapterPosition)
            if (index in mData.indices) {
                clickListener(mData[index])
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (showFirstItemAsHeader() && position == 0) {
            return
        }
        // The text view is looked up on every bind and is optional; if the layout lacks it, the
        // row stays blank.
        holder.itemView.findViewById<TextView?>(textViewId)?.let { textView -> textView.text = mData[positionToIndex(position)] }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && showFirstItemAsHeader()) { ITEM_TYPE_HEADER } else { ITEM_TYPE_ORDINARY }
    }

    override fun getItemCount(): Int {
        // Example: with a header and showHeaderForEmptyList false, an empty list gives 0 rows
        // instead of a lone header. Three strings give 3 + 1 = 4 rows.
        if (!showHeaderForEmptyList && showFirstItemAsHeader() && mData.isEmpty()) {
            return 0
        }
        return mData.size + toInt(showFirstItemAsHeader())
    }

    fun update(data: List<String>) {
        mData = data
        notifyDataSetChanged()
    }

    private fun showFirstItemAsHeader() = headerItemLayoutId != null

    private fun positionToIndex(position: Int) = position - toInt(showFirstItemAsHeader())

    private fun toInt(boolean: Boolean) = (if (boolean) { 1 } else { 0 }) and 1

    class ViewHolder(itemView: View, clickableAreaId: Int, onClickListener: (ViewHolder) -> Unit) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<FrameLayout?>(clickableAreaId)?.setOnClickListener { onClickListener(this) }
        }
    }

    companion object {
        private const val ITEM_TYPE_ORDINARY = 0
        private const val ITEM_TYPE_HEADER = 1
    }
}
