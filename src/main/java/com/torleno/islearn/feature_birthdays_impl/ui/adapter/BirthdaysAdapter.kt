/*
 * Feeds birthday and subtitle rows to a RecyclerView, with BirthdaysDiffUtil deciding what
 * changed. The view type is the item's Item.Type ordinal, which is turned back into a type when a
 * holder is made. Binding goes to the holder's full bind, or to its partial bind when payloads
 * arrived.
 */
package com.torleno.islearn.feature_birthdays_impl.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_account_api.domain.account.UserUid
import com.torleno.islearn.feature_birthdays_impl.databinding.ItemBirthdayBinding
import com.torleno.islearn.feature_birthdays_impl.databinding.ItemSubtitleBinding
import com.torleno.islearn.feature_birthdays_impl.presentation.Item

internal class BirthdaysAdapter(
    private val imageLoader: IImageLoader,
    private val onClick: (UserUid) -> Unit,
) : ListAdapter<Item, ViewHolder>(BirthdaysDiffUtil) {

    /**
     * The ordinal and Item.Type.values() come from the same enum, so onCreateViewHolder maps the
     * number back to the type that produced it.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (Item.Type.values().getOrNull(viewType)) {
            Item.Type.BIRTHDAY -> BirthdayViewHolder(ItemBirthdayBinding.inflate(inflater, parent, false), imageLoader, onClick)
            Item.Type.SUBTITLE -> SubtitleViewHolder(ItemSubtitleBinding.inflate(inflater, parent, false))
            // Reached only for a number with no Item.Type, such as -1, which getItemViewType never
            // returns.
            null -> throw WrongRecycleViewItemTypeException()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads, the base adapter falls through to the two-argument
            // onBindViewHolder, so the holder gets a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bind(getItem(position), payloads)
        }
    }
}
