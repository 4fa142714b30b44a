/*
 * Carries one immutable snapshot of account feature settings: per-feature on/off flags, string
 * timestamps for catalog, content, events, meetings and trainings, content order and sort
 * settings, and the last in-progress content.
 */
package com.torleno.islearn.feature_account_api.domain.features

import com.torleno.islearn.feature_account_api.domain.content.ContentOrderType
import com.torleno.islearn.feature_account_api.domain.content.LastInProgressContent

/**
 * As a data class, instances with equal fields compare equal, and copy() replaces single fields.
 */
data class InitialFeaturesValues(
    val isGamificationEnabled: Boolean,
    val isQuestionsAnswersEnabled: Boolean,
    val isReviewsEnabled: Boolean,
    val isResourcesBaseEnabled: Boolean,
    val isCatalogEnabled: Boolean,
    val catalogTimeStamp: String,

    val isOptionalContentEnabled: Boolean,
    val contentTimeStamp: String,
    val contentOrderType: ContentOrderType,
    val contentOrderAsc: Boolean,
    val contentSortType: String,

    val eventsTimeStamp: String,
    val openMeetingsTimeStamp: String,
    val enrolledTrainingsTimeStamp: String,
    val catalogTrainingsTimeStamp: String,
    val oneTrainingAttendanceOnly: Boolean,
    val isQuestionsBankEnabled: Boolean,
    val isMessagingEnabled: Boolean,
    val isOpenMeetingEnable: Boolean,
    val lastInProgressContent: LastInProgressContent
)
