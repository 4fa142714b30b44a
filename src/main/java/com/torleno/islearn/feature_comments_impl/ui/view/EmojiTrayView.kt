/*
 * Shows a compact tray of reaction icons with a total count beside them. The view inflates its own
 * layout and wires a private list adapter into the RecyclerView, adding an overlap decoration so
 * the icons stack. It then takes whole EmojiTrayState snapshots through update, which hides the
 * tray when there is nothing to show and otherwise submits the reversed emoji list and prints the
 * count.
 */
package com.torleno.islearn.feature_comments_impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.core_ui_kit.view.OverlapItemDecorator
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_comments_api.domain.model.EmojiType
import com.torleno.islearn.feature_comments_impl.R
import com.torleno.islearn.feature_comments_impl.databinding.ItemEmojiTypeTrayBinding
import com.torleno.islearn.feature_comments_impl.databinding.ViewEmojiTrayBinding
import com.torleno.islearn.feature_comments_impl.presentation.state.EmojiTrayState

internal class EmojiTrayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(
    context,
    attributeSet,
    defStyleAttr,
    defStyleRes,
) {
    private var mBinding: ViewEmojiTrayBinding

    private val mAdapter by uiLazy { EmojiTrayAdapter() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_emoji_tray, this, true)

        mBinding = ViewEmojiTrayBinding.bind(this)
        mBinding.recyclerView.adapter = mAdapter
        val decoration = OverlapItemDecorator(overlap = EMOJI_OVERLAP)
        mBinding.recyclerView.addItemDecoration(decoration)
        // With no item animator, resubmitted lists redraw at once instead of animating entries in,
        // out or between positions.
        mBinding.recyclerView.itemAnimator = null
    }

    /**
     * A null state or a count of zero or below hides the tray. A null state also leaves the
     * previous list and count untouched, while a zero count still refreshes them behind the hidden
     * view.
     */
    fun update(state: EmojiTrayState?) {
        visibility = if (state != null && state.count > 0) View.VISIBLE else View.GONE
        if (state == null) return

        val binding = mBinding

        // Reversal flips the display order: for example, [HEART, CRY] is shown as CRY then HEART.
        mAdapter.submitList(state.emojis.reversed())
        binding.totalCount.text = state.count.toString()
    }

    private class EmojiTrayAdapter : SimpleBaseAdapter<EmojiType>(EmojiTrayAdapter) {
        class EmojiViewHolder(
            private val binding: ItemEmojiTypeTrayBinding,
        ) : ViewHolder<EmojiType>(binding.root) {
            override fun bind(item: EmojiType) {
                binding.icon.setImageResource(
                    when (item) {
                        EmojiType.ANGRY -> R.drawable.ic_reaction_angry
                        EmojiType.HEART -> R.drawable.ic_reaction_heart
                        EmojiType.CLAPS -> R.drawable.ic_reaction_claps
                        EmojiType.LAUGH -> R.drawable.ic_reaction_laugh
                        EmojiType.CRY -> R.drawable.ic_reaction_cry
                    },
                )
            }
        }

        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int,
        ): ViewHolder<EmojiType> = EmojiViewHolder(
            ItemEmojiTypeTrayBinding.inflate(inflater, parent, false),
        )

        /**
         * Both checks compare enum entries by equality, so repeated entries of one type count as
         * the same item to the diff.
         */
        companion object : DiffUtil.ItemCallback<EmojiType>() {
            override fun areItemsTheSame(oldItem: EmojiType, newItem: EmojiType): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: EmojiType, newItem: EmojiType): Boolean = oldItem == newItem
        }
    }

    private companion object {
        private const val EMOJI_OVERLAP = 12
    }
}
