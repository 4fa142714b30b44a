/*
 * Shows tablet attention filters as chips. Each chip has an icon and title from the mapper, a
 * count, and a selected or unselected background. Tapping a chip passes its attention type to
 * onClick. A full bind sets all four parts, while a bind with payloads redraws only the parts
 * named by FilterAttentionDiff values, so a count change need not reload icon and title.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionFilter
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemFilterAttentionTypeBinding

open class BaseTabletAttentionTypeAdapter<T : Any>(
    private val onClick: (T) -> Unit,
    private val mapper: IAttentionsTypeMapper<T>,
) :
    ListAdapter<AttentionFilter<T>, BaseTabletAttentionTypeAdapter<T>.AttentionTypeViewHolder>(
        TabletAttentionDiffUtilsCallback<T>()
    ) {

    /**
     * Inner so the holder can use the adapter's mapper, while onClick is handed in by
     * onCreateViewHolder.
     */
    inner class AttentionTypeViewHolder(
        val binding: ItemFilterAttentionTypeBinding,
        private val onClick: (T) -> Unit,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AttentionFilter<T>) {
            setIcon(item)
            setTitle(item)
            setCount(item)
            setBackground(item)

            // Reset on every bind, so a recycled holder reports the type of the item it now shows,
            // not an earlier one.
            binding.root.setOnClickListener {
                onClick(item.attentionType)
            }
        }

        /**
         * Partial bind for one diff value; the click listener is still renewed because the item
         * object may have been replaced.
         */
        fun bind(item: AttentionFilter<T>, diff: FilterAttentionDiff) {
            binding.root.setOnClickListener {
                onClick(item.attentionType)
            }
            when (diff) {
                // For payload [COUNT, IS_SELECTED] this method runs twice, first rewriting the
                // count text and then the background.
                FilterAttentionDiff.COUNT -> setCount(item)
                FilterAttentionDiff.IS_SELECTED -> setBackground(item)
                FilterAttentionDiff.TYPE -> {
                    setIcon(item)
                    setTitle(item)
                }
            }.exhaustive
        }

        private fun setIcon(item: AttentionFilter<T>) {
            binding.icon.setImageResource(
                mapper.getAttentionTypeIconRes(item.attentionType)
            )
        }

        private fun setTitle(item: AttentionFilter<T>) {
            binding.title.setText(
                mapper.getAttentionTypeTextRes(item.attentionType, false)
            )
        }

        private fun setCount(item: AttentionFilter<T>) {
            // The count is shown as a plain decimal number with no plural text.
            binding.count.text = item.count.toString()
        }

        @SuppressLint("ResourceType")
        private fun setBackground(filter: AttentionFilter<T>) {
            // Only isSelected decides between the two chip drawables.
            if (filter.isSelected) {
                binding.item.setBackgroundResource(R.drawable.background_chip3_select)
            } else {
                binding.item.setBackgroundResource(R.drawable.background_chip3_unselect)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttentionTypeViewHolder {
        return AttentionTypeViewHolder(
            ItemFilterAttentionTypeBinding.inflate(
                LayoutInflater.from(parent.context)
            ),
            onClick
        )
    }

    override fun onBindViewHolder(holder: AttentionTypeViewHolder, position: Int) {
        val type: AttentionFilter<T> = getItem(position)
        holder.bind(type)
    }

    /**
     * Empty payloads go through super, which ends in the full bind. Otherwise every payload that
     * is a List is read. A non-list payload updates nothing, and list entries that are not
     * FilterAttentionDiff are skipped.
     */
    override fun onBindViewHolder(
        holder: AttentionTypeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val type = getItem(position)
            // Nested payload lists are merged, so payloads [[COUNT], [TYPE]] update the count,
            // then the icon and title.
            for (item in payloads.filterIsInstance<List<*>>().flatten()) {
                if (item !is FilterAttentionDiff) continue
                holder.bind(type, item)
            }
        }
    }
}
