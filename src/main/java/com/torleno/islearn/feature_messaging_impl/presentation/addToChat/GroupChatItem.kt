/*
 * Holds one group chat row for the picker list: its id, name, member count and whether it is
 * selected.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.addToChat

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatId

data class GroupChatItem(
    val id: ChatId,
    val name: String,
    val membersCount: Int,
    val isSelected: Boolean
) : BaseAdapterItem(0)
