/*
 * Extension functions on IAnalyticsLogger, each of which builds one named messaging event with its
 * parameters and passes it to log. The events cover message load failures, sending and its
 * duration, conversation loading, opening attachments or expert conversations, and sent replies.
 * Each call logs exactly one event, except the fetch-error function, which logs nothing on
 * success.
 */
package com.torleno.islearn.feature_messaging_legacy.analytics

import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent
import com.torleno.islearn.feature_messaging_legacy.domain.Attachment
import com.torleno.islearn.feature_messaging_legacy.domain.GetMessagesResult

fun IAnalyticsLogger.logMessagesFetchError(error: GetMessagesResult) {
    // For Success the function returns before logging, so only the three error results produce an
    // event.
    val errorString = when (error) {
        GetMessagesResult.Success -> return
        GetMessagesResult.ErrorConversationNotFound -> "conversation_not_found"
        GetMessagesResult.ErrorConnection -> "no_connection"
        GetMessagesResult.ErrorUnknown -> "unknown"
    }
    log(AnalyticsEvent.withName("isp_messaging_messages_first_load_error") {
        putString("error", errorString)
    })
}

fun IAnalyticsLogger.logSendMessage(
    isSuccess: Boolean,
    textLength: Int,
    containsCourse: Boolean,
    attachmentsCount: Int
) {
    log(AnalyticsEvent.withName("isp_messaging_send_message") {
        putInt("text_length", textLength)
        putBoolean("is_success", isSuccess)
        putBoolean("contains_course", containsCourse)
        putInt("attachments_count", attachmentsCount)
    })
}

/**
 * The value is sent unchanged under duration_ms, so callers must pass milliseconds.
 */
fun IAnalyticsLogger.logSendMessageDuration(duration: Long) {
    log(AnalyticsEvent.withName("isp_messaging_send_message_duration") {
        putLong("duration_ms", duration)
    })
}

fun IAnalyticsLogger.logSentMessagesPerConversationCount(count: Int) {
    log(AnalyticsEvent.withName("isp_messaging_messages_per_conversation") {
        putInt("count", count)
    })
}

fun IAnalyticsLogger.logOpenConversationFromExpert() {
    // The event has no parameters, so it is built directly instead of through withName.
    log(AnalyticsEvent("isp_messaging_open_expert_conversation"))
}

fun IAnalyticsLogger.logOpenAttachment(attachment: Attachment) {
    log(AnalyticsEvent.withName("isp_messaging_open_attachment") {
        // Only the extension of the attachment's file name is sent.
        putString("extension", FileUtils.getFilenameExtension(attachment.name))
    })
}

fun IAnalyticsLogger.logConversationLoaded(messagesCount: Int, durationInSeconds: Long) {
    log(AnalyticsEvent.withName("isp_messaging_conversation_loaded") {
        putInt("messages_count", messagesCount)
        // Integer division puts the count into buckets of a hundred, sent as text. For example,
        // 250 messages gives "2" and 99 gives "0".
        putString("hundreds_count", (messagesCount / 100).toString())
        putLong("duration", durationInSeconds)
    })
}

fun IAnalyticsLogger.logReplySentSuccess(hasAttachments: Boolean, filesCount: Int, secondsSpent: Long) {
    log(AnalyticsEvent.withName("isp_messaging_reply_sent") {
        putBoolean("has_attachments", hasAttachments)
        putInt("files_count", filesCount)
        putLong("seconds_spent", secondsSpent)
    })
}
