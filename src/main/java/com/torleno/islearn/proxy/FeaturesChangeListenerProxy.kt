/*
 * Forwards per-feature configuration updates from the account layer into the settings objects of
 * individual modules. Each onUpdate overload handles one config type and copies its fields onto
 * one settings object. Content, catalog and optional-category updates all write to the shared
 * contentSettings, while every other feature has its own settings target. Nothing is read back or
 * merged, so the latest update for a config type overwrites the fields it writes.
 */
package com.torleno.islearn.proxy

import com.torleno.islearn.achievements.domain.IGamificationSettings
import com.torleno.islearn.corecontent.repository.ContentSettings
import com.torleno.islearn.feature_account_api.domain.features.CatalogFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.ContentFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.GamificationFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.IFeaturesChangeListener
import com.torleno.islearn.feature_account_api.domain.features.MessagingFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.OpenMeetingFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.OptionalCategoryFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.QuestionsAnswersFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.QuestionsBankFeatureConfig
import com.torleno.islearn.feature_account_api.domain.features.ResourcesBaseFeatureConfig
import com.torleno.islearn.feature_events_api.feature.IEventsCatalogSettings
import com.torleno.islearn.feature_messaging_api.domain.IMessagingSettings
import com.torleno.islearn.feature_questions_answers_api.domain.IQuestionsAnswersSettings
import com.torleno.islearn.feature_questions_bank_impl.domain.IQuestionsBankSettings
import com.torleno.islearn.feature_resources_base_api.IResourcesBaseSettings

/**
 * The account module calls this through IFeaturesChangeListener, and the constructor takes one
 * settings object for each target module.
 */
class FeaturesChangeListenerProxy(
    private val contentSettings: ContentSettings,
    private val gamificationSettings: IGamificationSettings,
    private val questionsAnswersSettings: IQuestionsAnswersSettings,
    private val resourcesBaseSettings: IResourcesBaseSettings,
    private val questionsBankSettings: IQuestionsBankSettings,
    private val messagingSettings: IMessagingSettings,
    private val eventsCatalogSettings: IEventsCatalogSettings,
) : IFeaturesChangeListener {


    /**
     * Copies the content timestamp, ordering, sorting and last in-progress position in one update,
     * so the material and course ids are always written as a pair.
     */
    override fun onUpdate(config: ContentFeatureConfig) {
        contentSettings.contentTimeStamp = config.timestamp
        // The order type is stored by its value property, not as the contentOrderType object
        // itself.
        contentSettings.orderType = config.contentOrderType.value
        contentSettings.sortAsc = config.orderAsc
        contentSettings.sortType = config.sortType
        contentSettings.materialId = config.lastInProgressContent.materialId
        contentSettings.courseId = config.lastInProgressContent.courseId
    }

    /**
     * Catalog state also lives in contentSettings, with its own timestamp kept separate from
     * contentTimeStamp.
     */
    override fun onUpdate(config: CatalogFeatureConfig) {
        contentSettings.catalogIsEnabled = config.enabled
        contentSettings.catalogTimeStamp = config.timestamp
    }

    override fun onUpdate(config: GamificationFeatureConfig) {
        gamificationSettings.gamificationIsEnabled = config.enabled
    }

    override fun onUpdate(config: OptionalCategoryFeatureConfig) {
        contentSettings.optionalContentIsEnabled = config.enabled
    }

    override fun onUpdate(config: QuestionsAnswersFeatureConfig) {
        questionsAnswersSettings.enabled = config.enabled
    }

    override fun onUpdate(config: ResourcesBaseFeatureConfig) {
        resourcesBaseSettings.enabled = config.enabled
    }

    override fun onUpdate(config: QuestionsBankFeatureConfig) {
        questionsBankSettings.enabled = config.enabled
    }

    override fun onUpdate(config: MessagingFeatureConfig) {
        messagingSettings.enabled = config.enabled
    }

    /**
     * The open meeting flag is written to the events catalog's catalogEnabled, not to a setting
     * named for meetings.
     */
    override fun onUpdate(config: OpenMeetingFeatureConfig) {
        eventsCatalogSettings.catalogEnabled = config.enabled
    }
}
