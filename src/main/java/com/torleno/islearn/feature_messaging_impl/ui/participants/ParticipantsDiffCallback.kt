/*
 * Tells DiffUtil how to compare participants: rows match by participantId, and their contents
 * match by full equality.
 */
package com.torleno.islearn.feature_messaging_impl.ui.participants

import androidx.recyclerview.widget.DiffUtil

import com.torleno.islearn.feature_messaging_impl.app.conversationSearch.ParticipantInfo

object ParticipantsDiffCallback : DiffUtil.ItemCallback<ParticipantInfo>() {
    override fun areItemsTheSame(oldItem: ParticipantInfo, newItem: ParticipantInfo): Boolean {
        return oldItem.participantId == newItem.participantId
    }

    override fun areContentsTheSame(oldItem: ParticipantInfo, newItem: ParticipantInfo): Boolean {
        return oldItem == newItem
    }

    /**
     * When contents differ, the payload lists only the changed fields so that a row can rebind
     * just those; a new name with the same avatar gives [NAME]. If neither field changed, the
     * default payload is used.
     */
    override fun getChangePayload(oldItem: ParticipantInfo, newItem: ParticipantInfo): Any? {
        val diff: MutableList<ParticipantChangedState> = mutableListOf()
        if (oldItem.avatarUrl != newItem.avatarUrl) {
            diff.add(ParticipantChangedState.AVATAR_URL)
        }
        if (oldItem.name != newItem.name) {
            diff.add(ParticipantChangedState.NAME)
        }
        return if (diff.isEmpty()) {
            super.getChangePayload(oldItem, newItem)
        }else {
            diff
        }
    }
}
