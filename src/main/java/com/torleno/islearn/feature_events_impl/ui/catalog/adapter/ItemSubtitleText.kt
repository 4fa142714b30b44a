/*
 * Groupie item that shows one fixed string. The catalog view holder uses it for the
 * several-sessions label placed before the category item.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.adapter

import android.view.View
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.ItemTrainingSubtitleTextBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ItemSubtitleText(private val text: String) : Item<ItemSubtitleText.ViewHolder>() {

    override fun getLayout() = R.layout.item_training_subtitle_text

    override fun createViewHolder(itemView: View) = ViewHolder(ItemTrainingSubtitleTextBinding.bind(itemView))

    override fun bind(viewHolder: ViewHolder, position: Int) {
        // The only work done on bind. The string is fixed when the item is constructed.
        viewHolder.binding.text.text = text
    }

    class ViewHolder(val binding: ItemTrainingSubtitleTextBinding) : GroupieViewHolder(binding.root)
}
