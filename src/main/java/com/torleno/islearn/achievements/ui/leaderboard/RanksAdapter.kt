/*
 * Shows leaderboard rows in a list: the adapter inflates one item binding per row, and each holder
 * fills it from a RankItem, picking a phone or tablet arrangement from the context's layout. Taps
 * report the row's uid through the constructor callback, while list diffing keys rows by id.
 */
package com.torleno.islearn.achievements.ui.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.achievements.databinding.ItemRankBinding
import com.torleno.islearn.achievements.utils.StringPreparer
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.recyclerView.simpleBaseAdapter.SimpleBaseAdapter
import com.torleno.islearn.coreui.ui.view.AvatarView
import com.torleno.islearn.coreui.ui.view.IImageLoader

/**
 * Text formatting goes through stringPreparer and avatar images through avatarImageLoader; onClick
 * receives the uid of the tapped row, not its id.
 */
class RanksAdapter(
    private val stringPreparer: StringPreparer,
    private val avatarImageLoader: IImageLoader,
    private val onClick: (uid: String) -> Unit
) : SimpleBaseAdapter<RankItem>(
    RanksDiffUtil
) {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleBaseAdapter.ViewHolder<RankItem> = RankViewHolder(ItemRankBinding.inflate(inflater, parent, false))

    /**
     * Declared inner so it can reach the adapter's stringPreparer, avatarImageLoader and onClick.
     */
    inner class RankViewHolder(
        val binding: ItemRankBinding
    ) : SimpleBaseAdapter.ViewHolder<RankItem>(binding.root) {
        override fun bind(item: RankItem) {
            val context = itemView.context
            if (context.isPhoneLayout()) bindOnPhone(binding, item)
            else bindOnTablet(binding, item)

            // The listener is set again on every bind, so a recycled holder reports the uid of the
            // item it now shows rather than the first one it held.
            binding.clickableArea.onClick {
                onClick(item.uid)
            }
        }

        private fun bindOnPhone(binding: ItemRankBinding, item: RankItem) {
            binding.position.text = stringPreparer.getRankPosition(item.rank)
            binding.name.text = item.name
            // description is nullable because it exists only in some layout variants, and the safe
            // call skips it where the inflated layout lacks it; points and badges share one string
            // here.
            binding.description?.text = stringPreparer.getRankPointsString(item.points, item.badges)
            binding.avatar.setImageLoader(avatarImageLoader)
            binding.avatar.update(AvatarView.State(item.avatarUrl, item.name))
            binding.selectedBackground.isVisible = item.selected
            // Visibility is assigned on every bind, so recycled rows never keep the previous
            // item's highlight or divider state.
            binding.dividerBottom.isVisible = !item.borderless
        }

        private fun bindOnTablet(binding: ItemRankBinding, item: RankItem) {
            binding.position.text = stringPreparer.getRankPosition(item.rank)
            binding.name.text = item.name
            // The tablet layout shows points and badges as separate plain numbers; these nullable
            // fields are skipped where the layout has no such view.
            binding.pointsCount?.text = item.points.toString()
            binding.badgesCount?.text = item.badges.toString()
            binding.avatar.setImageLoader(avatarImageLoader)
            binding.avatar.update(AvatarView.State(item.avatarUrl, item.name))
            binding.selectedBackground.isVisible = item.selected
            binding.dividerBottom.isVisible = !item.borderless
        }
    }

    /**
     * Rows match by id, so a row whose rank or points change is updated in place; contents compare
     * by data-class equality over all nine fields.
     */
    companion object RanksDiffUtil : DiffUtil.ItemCallback<RankItem>() {
        override fun areItemsTheSame(
            oldItem: RankItem,
            newItem: RankItem
        ) = oldItem.id == newItem.id

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: RankItem,
            newItem: RankItem
        ) = oldItem == newItem
    }
}
