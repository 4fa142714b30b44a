package com.torleno.islearn.feature_messaging_legacy.ui.conversation

import androidx.recyclerview.widget.DiffUtil
import com.torleno.islearn.feature_messaging_legacy.domain.Message

/**
 * Messages match by id; a changed one is rebound only in the field groups that differ (the
 * payload is a list of MessagesDiff).
 */
object MessagesDiffUtilCallback : DiffUtil.ItemCallback<Message>() {

    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem == newItem && oldItem.isEdited == newItem.isEdited

    override fun getChangePayload(oldItem: Message, newItem: Message): Any = listOfNotNull(
        MessagesDiff.TEXT.takeIf { oldItem.text != newItem.text },
        MessagesDiff.ATTACHMENTS.takeIf { oldItem.attachments != newItem.attachments },
        MessagesDiff.DATE.takeIf { oldItem.createdAt != newItem.createdAt },
        MessagesDiff.ATTACHED_COURSE.takeIf { oldItem.attachedCourse != newItem.attachedCourse },
        MessagesDiff.EDITED.takeIf { oldItem.isEdited != newItem.isEdited },
    )
}
