/*
 * Shows a selectable list of group chats, each row with a name, an avatar, a member count and a
 * checkbox icon, and reports a tap on a row as that row's ChatId through onSelect. The companion
 * compares old and new items field by field and yields Diff values. The ViewHolder either binds
 * every field or updates only the single field that a Diff names. The click listener is set again
 * on both kinds of bind, so it always captures the id of the item now shown in the row.
 */
package com.torleno.islearn.feature_messaging_impl.ui.addToChat

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.resources
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.feature_messaging_impl.databinding.ItemGroupChatSummaryBinding
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId
import com.torleno.islearn.feature_messaging_impl.presentation.addToChat.GroupChatItem
import com.torleno.islearn.feature_messaging_res.R

class GroupChatAdapter(
    private val onSelect: (ChatId) -> Unit
) : BaseAdapter<GroupChatItem, GroupChatAdapter.Diff>(Companion) {

    /**
     * One constant per field that can change on its own, and each one maps to exactly one setter
     * in ViewHolder.
     */
    enum class Diff : BaseDiff {
        NAME,
        MEMBER_COUNT,
        IS_SELECTED
    }

    companion object : BaseDiffUnit<GroupChatItem, Diff>() {
        /**
         * Yields an empty list when the name, member count and selection all match; an item whose
         * only change is a flipped isSelected yields [IS_SELECTED].
         */
        override fun getDiff(
            oldItem: GroupChatItem,
            newItem: GroupChatItem
        ) = buildList<Diff> {
            if (oldItem.name != newItem.name) add(Diff.NAME)
            if (oldItem.membersCount != newItem.membersCount) add(Diff.MEMBER_COUNT)
            if (oldItem.isSelected != newItem.isSelected) add(Diff.IS_SELECTED)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ) = ViewHolder(
        ItemGroupChatSummaryBinding.inflate(
            inflater,
            parent,
            false
        )
    )

    inner class ViewHolder(
        private val binding: ItemGroupChatSummaryBinding
    ) : BaseAdapter.ViewHolder<GroupChatItem, Diff>(binding.root) {

        override fun bind(item: GroupChatItem) {
            item.setName()
            item.setMembersCount()
            item.setSelected()
            item.setListener()
        }

        override fun bind(
            item: GroupChatItem,
            diff: Diff
        ) {
            // The when is exhaustive over Diff, so a new constant will not compile until it gets a
            // branch here.
            when (diff) {
                Diff.NAME -> item.setName()
                Diff.MEMBER_COUNT -> item.setMembersCount()
                Diff.IS_SELECTED -> item.setSelected()
            }

            item.setListener()
        }

        private fun GroupChatItem.setName() {
            binding.name.text = name
            binding.avatar.update(null, name)
        }

        private fun GroupChatItem.setMembersCount() {
            // membersCount both picks the plural form and fills in the number; if resources is
            // null, the text is set to null.
            binding.info.text = resources?.getQuantityString(
                R.plurals.Messaging_GroupChat_MembersCount,
                membersCount,
                membersCount
            )
        }

        private fun GroupChatItem.setSelected() {
            binding.selection.setImageResource(
                when (isSelected) {
                    true -> com.torleno.islearn.core_ui_kit.R.drawable.ic_ds_circle_checkbox_selected
                    false -> com.torleno.islearn.core_ui_kit.R.drawable.ic_ds_circle_checkbox_unselected
                }
            )
        }

        private fun GroupChatItem.setListener() {
            binding.clickableArea.onClick { onSelect(id) }
        }
    }

}
