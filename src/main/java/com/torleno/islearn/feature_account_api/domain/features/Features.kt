/*
 * Builds one config object per feature from a single InitialFeaturesValues snapshot and exposes
 * each as a read-only property. Property initializers run top to bottom during construction,
 * copying the matching flags, timestamps and sort settings into each config. reset() clears only
 * the content, catalog, gamification and events configs; the other configs keep their state.
 */
package com.torleno.islearn.feature_account_api.domain.features

class Features(initialValues: InitialFeaturesValues) {

    val gamificationCfg = GamificationFeatureConfig(initialValues.isGamificationEnabled)
    val questionsAnswers = QuestionsAnswersFeatureConfig(initialValues.isQuestionsAnswersEnabled)
    val reviewFeatureConfig = ReviewFeatureConfig(initialValues.isReviewsEnabled)
    val resourcesBase = ResourcesBaseFeatureConfig(initialValues.isResourcesBaseEnabled)
    val questionsBank = QuestionsBankFeatureConfig(initialValues.isQuestionsBankEnabled)
    val messaging = MessagingFeatureConfig(initialValues.isMessagingEnabled)
    val trainingsCatalog = OpenMeetingFeatureConfig(initialValues.isOpenMeetingEnable)

    fun reset() {
        contentCfg.reset()
        catalogCfg.reset()
        gamificationCfg.reset()
        eventsCfg.reset()
    }

    val catalogCfg = CatalogFeatureConfig(
        initialValues.isCatalogEnabled,
        initialValues.catalogTimeStamp
    )

    val optionalCategoryCfg = OptionalCategoryFeatureConfig(initialValues.isOptionalContentEnabled)

    val contentCfg = ContentFeatureConfig(
        initialValues.contentTimeStamp,
        initialValues.contentOrderType,
        initialValues.contentOrderAsc,
        initialValues.contentSortType,
        initialValues.lastInProgressContent
    )

    /**
     * All four timestamps are Strings passed by position, so their order must match the
     * EventsFeatureConfig constructor: events, open meetings, enrolled trainings, then catalog
     * trainings, followed by the attendance flag.
     */
    val eventsCfg = EventsFeatureConfig(
        initialValues.eventsTimeStamp,
        initialValues.openMeetingsTimeStamp,
        initialValues.enrolledTrainingsTimeStamp,
        initialValues.catalogTrainingsTimeStamp,
        initialValues.oneTrainingAttendanceOnly
    )
}
