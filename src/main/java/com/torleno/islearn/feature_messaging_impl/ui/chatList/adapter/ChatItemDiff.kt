/*
 * Lists the row fields that can change separately, so a row can redraw only those.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chatList.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

enum class ChatItemDiff : BaseDiff {
    NAME,
    IMAGE_URL,
    UNREAD_COUNT,
    MODIFIED_AT,
    LAST_MESSAGE_TEXT;
}
