/*
 * Extension functions on IAnalyticsLogger that turn messaging actions into analytics events. Each
 * function builds at most one event: a name, plus Bundle extras filled inside the withName block,
 * and then passes it to log. Callers pass in values they have already measured or counted, and
 * nothing here keeps state between calls.
 */
package com.torleno.islearn.feature_messaging_impl.app

import android.os.Bundle

import com.torleno.islearn.core_analytics.AnalyticsEvent
import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.coreutils.FileUtils
import com.torleno.islearn.feature_messaging_impl.app.conversation.GetMessagesResult
import com.torleno.islearn.feature_messaging_impl.domain.Attachment

/**
 * Success and failure share one event name and are told apart by is_success.
 */
fun IAnalyticsLogger.logSendMessage(
    isSuccess: Boolean,
    textLength: Int,
    containsCourse: Boolean,
    attachmentsCount: Int
) =
    log(AnalyticsEvent.withName("isp_messaging_send_message") {
        putInt("text_length", textLength)
        putBoolean("is_success", isSuccess)
        putBoolean("contains_course", containsCourse)
        putInt("attachments_count", attachmentsCount)
    })

fun IAnalyticsLogger.logSendMessageDuration(duration: Long) =
    log(AnalyticsEvent.withName("isp_messaging_send_message_duration") {
        putLong("duration_ms", duration)
    })

/**
 * The count is logged as given. It is not checked here against a conversation.
 */
fun IAnalyticsLogger.logSentMessagesPerConversationCount(count: Int) = log(
    AnalyticsEvent.withName("isp_messaging_messages_per_conversation") {
        putInt("count", count)
    })

fun IAnalyticsLogger.logOpenConversationFromExpert() =
    log(AnalyticsEvent("isp_messaging_open_expert_conversation"))

fun IAnalyticsLogger.logOpenConversationFromList(isAfterSearch: Boolean) =
    log(AnalyticsEvent.withName("isp_messaging_conversation_from_list") {
        putBoolean("is_after_search", isAfterSearch)
    })

fun IAnalyticsLogger.logOpenParticipant() = log(AnalyticsEvent("isp_messaging_open_participant"))

fun IAnalyticsLogger.logMessagesFetchError(error: GetMessagesResult) {
    val errorName = when (error) {
        // A successful result is not an error, so the function returns before logging. Because the
        // when produces a value, it must cover every GetMessagesResult case, and adding a case
        // requires a branch here.
        GetMessagesResult.Success -> return
        GetMessagesResult.ErrorConversationNotFound -> "conversation_not_found"
        GetMessagesResult.ErrorConnection -> "no_connection"
        GetMessagesResult.ErrorUnknown -> "unknown"
    }

    log(AnalyticsEvent.withName("isp_messaging_messages_first_load_error") {
        putString("error", errorName)
    })
}

fun IAnalyticsLogger.logOpenAttachment(attachment: Attachment) =
    log(AnalyticsEvent.withName("isp_messaging_open_attachment") {
        // The extension comes only from the attachment's file name, not from its content.
        putString("extension", FileUtils.getFilenameExtension(attachment.name))
    })

/**
 * @param durationInSeconds - длительность в секундах, которое ушло на загрузку сообщений диалога
 */
fun IAnalyticsLogger.logConversationLoaded(messagesCount: Int, durationInSeconds: Long) =
    log(AnalyticsEvent.withName("isp_messaging_conversation_loaded") {
        putInt("messages_count", messagesCount)
        // Integer division buckets the count: 250 messages gives "2", and 99 gives "0". The bucket
        // is sent as a string, while messages_count stays an int.
        putString("hundreds_count", (messagesCount / 100).toString())
        // This key holds seconds, whereas the send-duration event uses duration_ms.
        putLong("duration", durationInSeconds)
    })
