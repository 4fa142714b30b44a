/*
 * Turns domain chat messages into Item.Message rows for the chat list, with layout that depends on
 * the neighbouring messages. The map method copies fields from the message and its author. It asks
 * getViewType whether the row is outgoing or incoming and, in group chats, whether it opens or
 * closes a run by one author. It asks getMarginTop how much space to leave above the row. Both of
 * those use the same day-boundary checks against the previous or next message, so the caller must
 * pass the messages adjacent in display order, or null at either end.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chat

import android.content.Context
import com.torleno.islearn.core_employee.domain.EmployeeStatus
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.extensions.dp
import com.torleno.islearn.coreutils.files.FileSizeStringFormatter
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_media_picker_api.ui.iconRes
import com.torleno.islearn.feature_messaging_impl.domain.models.Chat
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMember
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageType
import com.torleno.islearn.feature_messaging_impl.domain.models.MessageAttachment
import com.torleno.islearn.feature_messaging_res.R
import org.threeten.bp.Duration
import javax.inject.Inject

class MessageMapper @Inject constructor(
    private val userProvider: IUserProvider,
    private val context: Context,
    private val fileSizeStringFormatter: FileSizeStringFormatter
) {

    companion object {
        /**
         * Time gap in minutes: consecutive messages by the same author more than this apart get 8
         * dp above them instead of 4 dp.
         */
        private const val INTERVAL_IN_MINUTES = 10
    }

    fun map(
        type: Chat.Type,
        author: ChatMember,
        message: ChatMessage,
        prevItem: ChatMessage?,
        nextItem: ChatMessage?,
        hasUnreadMarkBefore: Boolean
    ): Item.Message {
        // The itemId is the creation time in epoch seconds, kept apart from the message id;
        // message types other than UserMessage get empty text.
        return Item.Message(
            itemId = message.createdAt.toEpochSecond(),
            id = message.id,
            text = (message.type as? ChatMessageType.UserMessage)?.text ?: "",
            time = ZonedDateTimeFormatter.formatTime(message.createdAt),
            authorId = message.memberId,
            authorName = author.mapNameToString(context),
            authorAvatar = author.avatarUrl,
            isEdited = message.updatedAt != null,
            viewType = getViewType(type, author, prevItem, nextItem, message),
            marginTop = getMarginTop(prevItem, message, hasUnreadMarkBefore),
            isSelected = false,
            isAuthorDeleted = author.status == EmployeeStatus.DELETED,
            subjectTitle = message.subject?.let {
                // The subject title is built only when the message has a subject, with its name
                // put into the material_name slot of the template.
                context.expandTemplateToString(R.string.question_on_material) {
                    replaceTo("material_name", it.name)
                }
            },
            attachments = message.attachments.map(::mapAttachment),
        )
    }

    /**
     * Images keep only their id and URL. Every other attachment type becomes a file row whose info
     * line joins the upper-cased extension and the formatted size through the dot template; for
     * example, "report.pdf" supplies "PDF" as the first part.
     */
    private fun mapAttachment(attachment: MessageAttachment): MessageAttachmentItem {
        val filenameExtension = FileUtils.getFilenameExtension(attachment.name)
        val formattedSize = fileSizeStringFormatter.format(attachment.size)
        return when (attachment.type) {
            AttachmentType.IMAGE -> {
                MessageAttachmentItem.Image(
                    id = attachment.id,
                    imageUrl = attachment.imageUrl,
                )
            }
            else -> {
                MessageAttachmentItem.File(
                    id = attachment.id,
                    name = attachment.name,
                    info = context.expandTemplateToString(
                        patternRes = com.torleno.islearn.coreres.R.string.dot_template
                    ) {
                        replaceTo("first", filenameExtension.uppercase())
                        replaceTo("second", formattedSize)
                    },
                    icon = attachment.type.iconRes()
                )
            }
        }
    }

    private fun getMarginTop(
        prevItem: ChatMessage?,
        thisItem: ChatMessage,
        hasUnreadMarkBefore: Boolean,
    ): Int {
        // Cases are checked in order and the first match wins. 28 dp goes above a row with an
        // unread mark, with no user message before it, or that starts a new day. Same author: a
        // gap of 11 minutes gives 8 dp, and exactly 10 gives 4 dp, since toMinutes truncates. A
        // different author gives 12 dp.
        return when {
            hasUnreadMarkBefore -> 28.dp

            prevItem == null || prevItem.type == null -> 28.dp

            prevItem.type !is ChatMessageType.UserMessage -> 28.dp

            canAddMaxSpaceFromPrevious(thisItem, prevItem) -> 28.dp

            prevItem.memberId == thisItem.memberId -> {
                val interval = Duration.between(prevItem.createdAt, thisItem.createdAt).toMinutes()
                when {
                    interval > INTERVAL_IN_MINUTES -> 8.dp
                    else -> 4.dp
                }
            }

            else -> 12.dp
        }
    }

    private fun getViewType(
        type: Chat.Type,
        author: ChatMember,
        prevItem: ChatMessage?,
        nextItem: ChatMessage?,
        thisItem: ChatMessage
    ): Item.Message.Type {
        return when {
            author.id.value == userProvider.user.uid?.value ->
                Item.Message.Type.Outgoing

            else -> {
                // Direct chats always get the same incoming flags. In group chats, each of the
                // first two flags is true when the next or previous message does not continue the
                // run: it is not a user message, has another author, or falls on another day.
                when (type) {
                    is Chat.Type.Direct -> Item.Message.Type.Incoming(false, false, true)

                    is Chat.Type.Group -> Item.Message.Type.Incoming(
                        // depends on the following message
                        nextItem?.type !is ChatMessageType.UserMessage ||
                                nextItem.memberId != author.id ||
                                canAddMaxSpaceByDateFromNext(thisItem, nextItem),
                        // depends on the preceding message
                        prevItem?.type !is ChatMessageType.UserMessage ||
                                prevItem.memberId != author.id ||
                                canAddMaxSpaceFromPrevious(thisItem, prevItem),
                        false,
                    )
                }
            }
        }
    }

    /**
     * True with no previous message or timestamp, or when the two are more than a day apart or
     * differ in day of month. For example, 23:50 followed by 00:10 is 0 days apart, but the day
     * numbers differ, so the result is true.
     */
    private fun canAddMaxSpaceFromPrevious(thisItem: ChatMessage, prev: ChatMessage?): Boolean {
        if (prev == null) return true

        val prevCreatedAt = prev.createdAt ?: return true
        val numberOfDaysBetween = Duration.between(prevCreatedAt, thisItem.createdAt).toDays()
        return numberOfDaysBetween > 1 ||
                prevCreatedAt.dayOfMonth != thisItem.createdAt.dayOfMonth
    }

    /**
     * Mirrors canAddMaxSpaceFromPrevious, measuring from this message forward to the next one.
     */
    private fun canAddMaxSpaceByDateFromNext(thisItem: ChatMessage, next: ChatMessage?): Boolean {
        if (next == null) return true

        val nextCreatedAt = next.createdAt ?: return true
        val numberOfDaysBetween = Duration.between(thisItem.createdAt, nextCreatedAt).toDays()
        return numberOfDaysBetween > 1 ||
                nextCreatedAt.dayOfMonth != thisItem.createdAt.dayOfMonth
    }
}
