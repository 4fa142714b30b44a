/*
 * Defines a closed hierarchy of A/B-testing analytics events, each with a fixed string name in
 * value that its subgroup's constructor passes up. Events fall into Pulse, Auth and Learning
 * groups: singleton objects cover events with no extra data, and data classes attach an account
 * URL or a content item type and ContentStatus. Because every class is sealed, a when over
 * ABTestingEvent can be exhaustive.
 */
package com.torleno.islearn.feature_analytics_api.abTesting

sealed class ABTestingEvent(val value: String) {

    sealed class Pulse(name: String) : ABTestingEvent(name) {
        object SurveyStart : Pulse("Pulse_Survey_Start")
        object AdsClick : Pulse("Pulse_Ads_click")
        object SurveyQuestionSent : Pulse("Pulse_Survey_Question_Sent")
    }

    sealed class Auth(name: String) : ABTestingEvent(name) {
        object AccountUrlOpen : Auth("Auth_AccountUrl_Open")
        /**
         * The accountUrl is held only as a property, so value stays the fixed name
         * "Auth_FirstScreen_Open" whatever URL is passed.
         */
        data class FirstScreenOpen(val accountUrl: String) : Auth("Auth_FirstScreen_Open")
        data class LoginOpen(val accountUrl: String) : Auth("Auth_Login_Open")
        object OnboardingOpen : Auth("Auth_Onboarding_Open")
    }

    sealed class Learning(name: String) : ABTestingEvent(name)  {
        /**
         * Null defaults let objects such as HomeworkSendAttempt carry no content data. Data
         * subclasses override these with non-null types, and those overriding only
         * contentItemType, like CatalogItemComplete, keep contentStatus null.
         */
        open val contentItemType: String? = null
        open val contentStatus: ContentStatus? = null

        object HomeworkSendAttempt : Learning("Homework_SendAttempt")
        data class CatalogItemComplete(
            override val contentItemType: String,
        ) : Learning("Learning_CatalogItem_Complete")

        data class RequiredItemComplete(
            override val contentItemType: String,
        ) : Learning("Learning_RequiredItem_Complete")

        data class CatalogListItemClick(
            override val contentItemType: String,
            override val contentStatus: ContentStatus
        ) : Learning("CatalogList_Item_Click")

        data class CoursesListCatalogItemClick(
            override val contentItemType: String,
            override val contentStatus: ContentStatus
        ) : Learning("CoursesList_CatalogItem_Click")

        data class CoursesListRequiredItemClick(
            override val contentItemType: String,
            override val contentStatus: ContentStatus
        ) : Learning("CoursesList_RequiredItem_Click")

        data class InfoViewCatalogItemRequest(
            override val contentItemType: String,
        ) : Learning("InfoView_CatalogItem_Request")

        data class InfoViewCatalogItemStart(
            override val contentItemType: String,
            override val contentStatus: ContentStatus
        ) : Learning("InfoView_CatalogItem_Start")

        data class InfoViewRequiredItemStart(
            override val contentItemType: String,
            override val contentStatus: ContentStatus
        ) : Learning("InfoView_RequiredItem_Start")
    }

    /**
     * Each value is a lowercase snake_case string, so IN_PROGRESS yields "in_progress".
     */
    enum class ContentStatus(val value: String) {
        NOT_STARTED("not_started"),
        IN_PROGRESS("in_progress"),
        COMPLETED("completed")
    }

}
