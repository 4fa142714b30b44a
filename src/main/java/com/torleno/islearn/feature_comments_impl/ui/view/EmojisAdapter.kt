/*
 * Lists reaction types for picking, with each row showing the type's icon and a label built from a
 * per-type string template and its count. Binding attaches the touch handling from the binding
 * extension. A confirmed tap reports the row's type through onSelect, and a long press calls
 * onLongPress with no argument. The press animations come from the same extension.
 */
package com.torleno.islearn.feature_comments_impl.ui.view

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_api.domain.model.ReactionStats
import com.torleno.islearn.feature_comments_impl.R
import com.torleno.islearn.feature_comments_impl.databinding.ItemEmojiTypePickerBinding

class EmojisAdapter(
    private val onSelect: (EmojiType) -> Unit,
    private val onLongPress: () -> Unit,
) : SimpleBaseAdapter<ReactionStats>(DiffCallback) {
    inner class EmojiViewHolder(
        private val binding: ItemEmojiTypePickerBinding,
    ) : ViewHolder<ReactionStats>(binding.root) {
        override fun bind(item: ReactionStats) {
            binding.emoji.setImageResource(
                when (item.type) {
                    EmojiType.ANGRY -> R.drawable.ic_reaction_angry
                    EmojiType.HEART -> R.drawable.ic_reaction_heart
                    EmojiType.CLAPS -> R.drawable.ic_reaction_claps
                    EmojiType.LAUGH -> R.drawable.ic_reaction_laugh
                    EmojiType.CRY -> R.drawable.ic_reaction_cry
                },
            )
            val template = when (item.type) {
                EmojiType.ANGRY -> R.string.news_comments_reaction_angry_template
                EmojiType.HEART -> R.string.news_comments_reaction_heart_template
                EmojiType.CLAPS -> R.string.news_comments_reaction_claps_template
                EmojiType.LAUGH -> R.string.news_comments_reaction_laugh_template
                EmojiType.CRY -> R.string.news_comments_reaction_cry_template
            }
            // A count above zero fills the count key with its digits, so 3 becomes "3". A count of
            // zero or below fills the key with an empty value, so the label shows no number.
            binding.reactionsCount.text = binding.root.context.expandTemplateToString(template) {
                replaceTo("count", if (item.count > 0) item.count.toString() else "")
            }
            // Each bind installs a fresh listener and detector, so a recycled row reports the type
            // it was last bound to.
            binding.setOnTouchListener(
                onTap = {
                    onSelect(item.type)
                },
                onLongPress = onLongPress,
            )
        }
    }

    /**
     * Every row uses the picker layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder<ReactionStats> {
        val binding = ItemEmojiTypePickerBinding.inflate(inflater, parent, false)
        return EmojiViewHolder(binding)
    }
}
