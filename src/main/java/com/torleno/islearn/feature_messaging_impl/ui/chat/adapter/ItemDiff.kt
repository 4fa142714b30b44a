/*
 * Groups the change kinds for chat list items. Message and Notification each have their own set of
 * constants, with separate MARGIN_TOP and IS_AUTHOR_DELETED values in each, while Subtitle is a
 * single change that carries no detail.
 */
package com.torleno.islearn.feature_messaging_impl.ui.chat.adapter

import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiff

internal sealed interface ItemDiff : BaseDiff {

    enum class Message : ItemDiff {
        TEXT,
        TIME,
        AUTHOR,
        VIEW_TYPE,
        MARGIN_TOP,
        SELECTION,
        IS_AUTHOR_DELETED,
        SUBJECT,
        ATTACHMENTS
    }

    enum class Notification : ItemDiff {
        MEMBER,
        CAUSE,
        MARGIN_TOP,
        IS_AUTHOR_DELETED
    }

    object Subtitle : ItemDiff

}
