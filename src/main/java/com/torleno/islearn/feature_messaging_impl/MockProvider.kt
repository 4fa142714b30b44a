/*
 * Supplies test and preview data for messaging. It returns raw JSON text read from the app's
 * assets, and ConversationSummary objects whose fields have placeholder defaults, so a caller sets
 * only the fields a case needs.
 */
package com.torleno.islearn.feature_messaging_impl

import android.content.Context

import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummary
import com.torleno.islearn.feature_messaging_impl.app.conversationList.ConversationSummaryMessage
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import com.torleno.islearn.feature_messaging_impl.domain.MessageId
import com.torleno.islearn.feature_messaging_impl.domain.MessageText
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantId
import com.torleno.islearn.feature_messaging_impl.domain.ParticipantStatus

import org.threeten.bp.ZonedDateTime

object MockProvider {
    // Lines are joined without separators
    fun getMockJson(context: Context, mockJsonFileName: String) = StringBuilder().apply {
        // AssetManager.open throws IOException when the named asset is absent. forEachLine closes
        // the reader once every line is read.
        context.assets
                .open(mockJsonFileName)
                .bufferedReader()
                .forEachLine {
                    append(it)
                }
    }.toString()

    /**
     * The participant status is always ACTIVE, since no parameter sets it. Defaults are evaluated
     * on each call, so the default last message carries the time of that call. name fills
     * participantName and avatarURL fills participantAvatarUrl.
     */
    fun getConversationSummary(
        conversationId: ConversationId = ConversationId(0),
        avatarURL: String? = null,
        name: String = "",
        participantId: ParticipantId = ParticipantId(""),
        unreadMessagesCount: Int = 0,
        lastMessageSummary: ConversationSummaryMessage = ConversationSummaryMessage(
            MessageId(0),
            ZonedDateTime.now(),
            MessageText(""),
            false,
            ParticipantId("")),
        lastModificationTime: Long = 0
    ) = ConversationSummary(
        conversationId = conversationId,
        participantId = participantId,
        participantStatus = ParticipantStatus.ACTIVE,
        participantName = name,
        participantAvatarUrl = avatarURL,
        unreadMessagesCount = unreadMessagesCount,
        lastModificationTime = lastModificationTime,
        lastMessageSummary = lastMessageSummary)
}
