/*
 * Callback contract with one onUpdate overload per feature config type. Kotlin chooses the
 * overload from the argument's compile-time type, so a caller must hold the concrete config type
 * to reach the matching method.
 */
package com.torleno.islearn.feature_account_api.domain.features

interface IFeaturesChangeListener {
    fun onUpdate(config: CatalogFeatureConfig)
    fun onUpdate(config: ContentFeatureConfig)
    fun onUpdate(config: GamificationFeatureConfig)
    fun onUpdate(config: OptionalCategoryFeatureConfig)

    fun onUpdate(config: MessagingFeatureConfig)
    fun onUpdate(config: QuestionsAnswersFeatureConfig)
    fun onUpdate(config: OpenMeetingFeatureConfig)
    fun onUpdate(config: QuestionsBankFeatureConfig)
    fun onUpdate(config: ResourcesBaseFeatureConfig)
}
