/*
 * Shows a list of attention labels, each with an icon, a title, a count and an overlay for
 * inactive labels. The mapper turns each attention type into icon and text resources.
 * LabelAttentionDiffUtilsCallback decides what changed between items. When an update carries
 * payloads holding LabelAttentionDiff values, only the affected views are rebound; otherwise the
 * whole row is bound.
 */
package com.torleno.islearn.feature_supervisor_dashboard_ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionLabel
import com.torleno.islearn.feature_supervisor_dashboard_api.AttentionTarget
import com.torleno.islearn.feature_supervisor_dashboard_ui.databinding.ItemLabelAttentionTypeBinding

internal class LabelAttentionTypeAdapter<Type>(
    private val mapper: IAttentionsTypeMapper<Type>
) : ListAdapter<AttentionLabel<Type>, LabelAttentionTypeAdapter<Type>.AttentionTypeViewHolder>(
    LabelAttentionDiffUtilsCallback()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttentionTypeViewHolder {
        val binding = ItemLabelAttentionTypeBinding.inflate(
            LayoutInflater.from(parent.context)
        )

        return AttentionTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttentionTypeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: AttentionTypeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // With no payloads, the base implementation calls the two-argument onBindViewHolder,
            // which gives a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position)
            // Every payload that is a List is read. Entries that are not LabelAttentionDiff are
            // skipped, and a non-list payload rebinds nothing.
            val diffTypes = payloads.filterIsInstance<List<*>>().flatten()

            // A diff type that appears in several payloads is applied more than once, which simply
            // rewrites the same values.
            diffTypes.forEach { diffType ->
                (diffType as? LabelAttentionDiff)?.let { holder.bind(item, diffType) }
            }
        }
    }

    /**
     * Declared inner so the holder can reach the adapter's mapper.
     */
    internal inner class AttentionTypeViewHolder(
        val binding: ItemLabelAttentionTypeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AttentionLabel<Type>) {
            setAlpha(item.isActive)
            setIcon(item)
            setTitle(item)
            setCount(item)
        }

        fun bind(item: AttentionLabel<Type>, diffType: LabelAttentionDiff) {
            when (diffType) {
                LabelAttentionDiff.ACTIVE -> {
                    setAlpha(item.isActive)
                }
                LabelAttentionDiff.TYPE -> {
                    setIcon(item)
                    setTitle(item)
                }
                LabelAttentionDiff.COUNT -> {
                    setCount(item)
                }
                // Both the title text and the count visibility depend on the target, so a target
                // change refreshes both.
                LabelAttentionDiff.TARGET -> {
                    setTitle(item)
                    setCount(item)
                }
            }.exhaustive
        }

        private fun setIcon(item: AttentionLabel<Type>) {
            binding.icon.setImageResource(
                mapper.getAttentionTypeIconRes(item.attentionType)
            )
        }

        private fun setTitle(item: AttentionLabel<Type>) {
            // The mapper receives a flag that is true only for LEARNER targets, so it can pick
            // different text for the same attention type.
            binding.title.setText(
                mapper.getAttentionTypeTextRes(
                    item.attentionType,
                    item.target == AttentionTarget.LEARNER
                )
            )
        }

        private fun setCount(item: AttentionLabel<Type>) {
            binding.count.apply {
                // The count is shown only for DEPARTMENT targets, but its text is written even
                // while it is hidden.
                visibility = if (item.target == AttentionTarget.DEPARTMENT) View.VISIBLE else View.GONE
            }

            binding.count.text = item.count.toString()
        }

        private fun setAlpha(isActive: Boolean) {
            // An inactive label is covered by the foreground view instead of having its alpha
            // changed; for active labels the foreground is hidden with GONE.
            binding.foreground.apply { visibility = if (!isActive) View.VISIBLE else View.GONE }
        }
    }
}
