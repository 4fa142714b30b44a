/*
 * Binds a subtitle row's text. The partial bind redraws only when the first payload is a list that
 * holds the Subtitle marker.
 */
package com.torleno.islearn.feature_birthdays_impl.ui.adapter

import com.torleno.islearn.feature_birthdays_impl.databinding.ItemSubtitleBinding
import com.torleno.islearn.feature_birthdays_impl.presentation.Item
import com.torleno.islearn.feature_birthdays_impl.presentation.Item.Subtitle

internal class SubtitleViewHolder(
    private val binding: ItemSubtitleBinding
) : ViewHolder(binding.root) {

    override fun bind(item: Item) {
        // Any item that is not a Subtitle leaves the view unchanged.
        if (item !is Subtitle) return
        binding.subtitle.text = item.value
    }

    /**
     * Expects at least one payload. Its first element is the list built by the diff callback, and
     * any other element or type is ignored.
     */
    override fun bind(item: Item, payloads: List<Any>) {
        if (item !is Subtitle) return
        (payloads[0] as? List<*>)?.forEach { diff ->
            if (diff == Diff.Subtitle) {
                bind(item)
            }
        }
    }
}
