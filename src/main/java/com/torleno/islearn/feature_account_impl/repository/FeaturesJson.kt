/*
 * Gson model of the account features response. Each flag is a nullable Boolean, so a key missing
 * from the JSON leaves it null. Several Kotlin property names differ from their JSON keys, such as
 * isCatalogEnabled read into isCourseCatalogEnabled.
 */
package com.torleno.islearn.feature_account_impl.repository

import com.google.gson.annotations.SerializedName

/**
 * Data holder class for parsing Get Features response
 */
class FeaturesJson(
    @SerializedName("isOptionalContentEnabled")
    val isOptionalContentEnabled: Boolean?,

    @SerializedName("isGamificationEnabled")
    val isGamificationEnabled: Boolean?,

    @SerializedName("isCatalogEnabled")
    val isCourseCatalogEnabled: Boolean?,

    @SerializedName("isQuestionsAnswersEnabled")
    val isQuestionsAnswersEnabled: Boolean?,

    @SerializedName("isKnowledgeBaseEnabled")
    val isResourcesBaseEnabled: Boolean?,

    @SerializedName("isCourseReviewsEnabled")
    val isCourseReviewsEnabled: Boolean?,

    @SerializedName("experiments")
    val experiments: List<ExperimentJson> = ArrayList(),

    @SerializedName("isMessagingEnabled")
    val isMessagingEnabled: Boolean?,

    @SerializedName("isMeetingCatalogEnabled")
    val isTrainingsCatalogEnabled: Boolean?

) {
    /**
     * Experiment names in the experiments list; through SerializedName, Gson maps the JSON string
     * QuestionBank to QUESTIONS_BANK.
     */
    enum class ExperimentJson {
        @SerializedName("QuestionBank")
        QUESTIONS_BANK
    }
}
