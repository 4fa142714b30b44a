/*
 * Builds the styled preview text for a chat's last message in the chat list, from either a domain
 * ChatMessage with its author or a legacy ConversationSummaryMessage. Both paths build a string of
 * the form "prefix rest". The prefix is your own-message label or, in group chats, the author's
 * name, and it gets the default text color. The rest gets the secondary color. The two color spans
 * are created once through uiLazy and the same span objects are reused in every string this mapper
 * returns. Service events such as members being added or removed become the author name followed
 * by a localized phrase, all in the secondary color.
 */
package com.torleno.islearn.feature_messaging_impl.presentation.chatList

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import com.torleno.islearn.core_employee.domain.Employee
import com.torleno.islearn.core_employee.presentation.mapNameToString
import com.torleno.islearn.core_ui_kit.IUIContextProvider
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.getQuantityString
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentType
import com.torleno.islearn.feature_messaging_common.legacy.ConversationSummaryMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessage
import com.torleno.islearn.feature_messaging_impl.domain.models.ChatMessageType
import com.torleno.islearn.feature_messaging_impl.domain.models.MessageAttachment
import com.torleno.islearn.feature_messaging_res.R
import javax.inject.Inject

class LastMessageTextMapper @Inject constructor(
        private val context: Context,
        private val userProvider: IUserProvider,
        private val uiContextProvider: IUIContextProvider,
) {

    /**
     * Reads the color from the UI context when getUIContext returns one, and otherwise from the
     * injected context.
     */
    private val mTextDefaultColorSpan by uiLazy {
        val uiContext = uiContextProvider.getUIContext()
        if (uiContext != null) {
            ForegroundColorSpan(uiContext.color(UiKitR.color.Text_Default))
        } else {
            ForegroundColorSpan(context.color(UiKitR.color.Text_Default))
        }
    }

    private val mTextSecondaryColorSpan by uiLazy {
        val uiContext = uiContextProvider.getUIContext()
        if (uiContext != null) {
            ForegroundColorSpan(uiContext.color(UiKitR.color.Text_Secondary))
        } else {
            ForegroundColorSpan(context.color(UiKitR.color.Text_Secondary))
        }
    }

    /**
     * Returns the gray "no messages" text when either the message or its author is null; the inner
     * return leaves the method directly, so trim is not applied on that path.
     */
    fun map(isGroup: Boolean, lastMessage: ChatMessage?, author: Employee?): CharSequence {
        return if (lastMessage == null || author == null) {
            return SpannableString(context.getString(R.string.Messaging_ChatList_Chat_NoMessages)).apply {
                setSpan(mTextSecondaryColorSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } else {
            val authorName = author.mapNameToString(context)
            // Decides whether the current user sent the message by comparing the user's uid value
            // with the message's memberId value.
            val isMine = userProvider.getUser().uid?.value == lastMessage.memberId.value
            when (val messageType = lastMessage.type) {
                is ChatMessageType.UserMessage -> {
                    // The own-message label wins over the author label. Someone else's message in
                    // a one-to-one chat has no prefix, so the string begins with a space, and the
                    // trim at the end removes it: "" and "hi" give " hi", which becomes "hi".
                    val firstPart = when {
                        isMine -> context.getString(R.string.last_message_prefix)
                        isGroup -> "$authorName:"
                        else -> ""
                    }
                    // Blank text with attachments is replaced by an attachment summary. Line
                    // breaks become spaces so the preview stays on one line. Blank text without
                    // attachments is kept as it is.
                    val secondPart = when {
                        messageType.text.isBlank() && lastMessage.attachments.isNotEmpty() -> {
                            mapAttachmentsText(lastMessage.attachments)
                        }
                        else -> messageType.text.replace("\n", " ")
                    }
                    val summaryText = SpannableString("$firstPart $secondPart")
                    // When firstPart is empty, this default span covers the range 0 to 0, so
                    // everything after it is secondary.
                    summaryText.setSpan(mTextDefaultColorSpan, 0, firstPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    summaryText.setSpan(
                            mTextSecondaryColorSpan,
                            firstPart.length,
                            summaryText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    summaryText
                }
                else -> mapNotification(lastMessage, authorName)
            }.trim()
        }
    }

    /**
     * The legacy variant has no group author label; only the current user's own messages get a
     * prefix.
     */
    fun map(lastMessage: ConversationSummaryMessage): CharSequence {
        val isMineLastMessage = userProvider.getUser().uid?.value == lastMessage.senderId.value
        val firstPart = when {
            isMineLastMessage -> context.getString(R.string.last_message_prefix)
            else -> ""
        }
        // A null or blank text with attachments shows the generic attached-file string instead of
        // counting attachments by type.
        val summaryText = if (lastMessage.text.isNullOrBlank() && lastMessage.hasAttachments) {
            SpannableString("$firstPart ${context.getString(R.string.attached_file)}").apply {
                setSpan(mTextDefaultColorSpan, 0, firstPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(
                        mTextSecondaryColorSpan,
                        firstPart.length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            SpannableString("$firstPart ${lastMessage.text.orEmpty()}").apply {
                // The default span is set only for your own messages here; when firstPart is empty
                // it would cover nothing anyway.
                if (isMineLastMessage) {
                    setSpan(mTextDefaultColorSpan, 0, firstPart.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                setSpan(
                        mTextSecondaryColorSpan,
                        firstPart.length,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // Trimming drops the leading space left by an empty prefix, and the trailing space left by
        // empty text.
        return summaryText.trim()
    }

    /**
     * Picks the image, video or file wording, and uses the singular string for exactly one
     * attachment. A mixed list such as [IMAGE, VIDEO] matches neither all check, so it falls to
     * the file plural with count 2. all is true for an empty list, but the only caller passes a
     * non-empty one.
     */
    private fun mapAttachmentsText(attachments: List<MessageAttachment>): String {
        val isAllImages = attachments.all { it.type == AttachmentType.IMAGE }
        val isAllVideos = attachments.all { it.type == AttachmentType.VIDEO }

        return when {
            isAllImages -> {
                if (attachments.size == 1) {
                    context.getString(R.string.Messaging_Attachments_Image)
                } else {
                    context.getQuantityString(
                            R.plurals.Messaging_Attachments_ImageCount, attachments.size
                    )
                }
            }
            isAllVideos -> {
                if (attachments.size == 1) {
                    context.getString(R.string.Messaging_Attachments_Video)
                } else {
                    context.getQuantityString(
                            R.plurals.Messaging_Attachments_VideoCount, attachments.size
                    )
                }
            }
            else -> {
                if (attachments.size == 1) {
                    context.getString(R.string.Messaging_Attachments_File)
                } else {
                    context.getQuantityString(
                            R.plurals.Messaging_Attachments_FileCount, attachments.size
                    )
                }
            }
        }
    }

    /**
     * Builds the text for service messages as "authorName phrase", with the secondary color over
     * the whole string. The UserMessage branch yields an empty string, because map handles user
     * messages before calling this.
     */
    private fun mapNotification(lastMessage: ChatMessage, authorName: String): CharSequence {
        fun mapToText(text: String): CharSequence = SpannableString("$authorName $text").apply {
            setSpan(mTextSecondaryColorSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fun mapToTextRes(@StringRes resId: Int): CharSequence = mapToText(context.getString(resId))

        return when (lastMessage.type) {
            is ChatMessageType.UserMessage -> ""
            is ChatMessageType.MembersAdded -> {
                // One member uses the singular string. Any other size, zero included, goes through
                // the plural resource, with the size passed both as the quantity and as the format
                // argument: three added members select the plural form and insert 3.
                when (lastMessage.type.memberIds.size) {
                    1 -> mapToTextRes(R.string.Messaging_GroupChat_Notification_MemberAdded)
                    else -> mapToText(
                            context.resources.getQuantityString(
                                    R.plurals.Messaging_GroupChat_Notification_MembersAdded,
                                    lastMessage.type.memberIds.size,
                                    lastMessage.type.memberIds.size
                            )
                    )
                }
            }
            is ChatMessageType.MembersRemoved -> {
                // Same singular and plural split as for added members, but with the
                // excluded-member strings.
                when (lastMessage.type.memberIds.size) {
                    1 -> mapToTextRes(R.string.Messaging_GroupChat_Notification_MemberExcluded)
                    else -> mapToText(
                            context.resources.getQuantityString(
                                    R.plurals.Messaging_GroupChat_Notification_MembersExcluded,
                                    lastMessage.type.memberIds.size,
                                    lastMessage.type.memberIds.size
                            )
                    )
                }
            }
            is ChatMessageType.MemberLeft -> {
                // Leaving, an owner change and a title change each map to a fixed phrase, with no
                // count or other details added.
                mapToTextRes(R.string.Messaging_GroupChat_Notification_MemberLeaved)
            }
            is ChatMessageType.ChatOwnerChanged -> {
                mapToTextRes(R.string.Messaging_GroupChat_Notification_ChatOwnerChanged)
            }
            is ChatMessageType.ChatTitleChanged -> {
                mapToTextRes(R.string.Messaging_GroupChat_Notification_ChatTitleChanged)
            }
        }
    }
}
