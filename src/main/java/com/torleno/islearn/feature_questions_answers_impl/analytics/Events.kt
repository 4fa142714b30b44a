/*
 * Builds the analytics events for the questions-and-answers feature. Each factory pairs a fixed
 * event name with a parameter set filled inside the AnalyticsEvent.withName builder lambda.
 * Nothing here logs the event: callers hand the returned object to a logger themselves.
 */
package com.torleno.islearn.feature_questions_answers_impl.analytics

import com.torleno.islearn.feature_analytics_api.firebaseAnalytics.AnalyticsEvent

private val questionsListRefreshedEventName = "isp_questions_list_refreshed"
private val questionSentEventName = "isp_question_sent"
private val answerSentEventName = "isp_answer_sent"
private val attachmentDownloadedEventName = "isp_attachment_downloaded"

fun newQuestionsListRefreshedEvent(questionsCount: Int): AnalyticsEvent {
    return AnalyticsEvent.withName(questionsListRefreshedEventName) {
        putInt("questions_count", questionsCount)
    }
}

fun newQuestionSentEvent(
    textLength: Int,
    imagesCount: Int,
    videosCount: Int,
    hasModule: Boolean
): AnalyticsEvent {
    return AnalyticsEvent.withName(questionSentEventName) {
        putInt("text_length", textLength)
        putInt("images_count", imagesCount)
        putInt("videos_count", videosCount)
        putBoolean("has_module", hasModule)
    }
}

/**
 * Uses the same text and media count keys as the question event but has no has_module flag, so the
 * two events can be compared on shared fields.
 */
fun newAnswerSendEvent(textLength: Int, imagesCount: Int, videosCount: Int): AnalyticsEvent {
    return AnalyticsEvent.withName(answerSentEventName) {
        putInt("text_length", textLength)
        putInt("images_count", imagesCount)
        putInt("videos_count", videosCount)
    }
}

/**
 * The extension is sent as given, with no normalisation of case or leading dot.
 */
fun newAttachmentDownloadedEvent(extension: String): AnalyticsEvent {
    return AnalyticsEvent.withName(attachmentDownloadedEventName) {
        putString("extension", extension)
    }
}
