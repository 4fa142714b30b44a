/*
 * Decides whether a link may be opened for a given user by mapping each link kind to a user flag
 * or feature toggle; link kinds not listed fall through to else and are always allowed.
 */
package com.torleno.islearn.feature_app_links_impl.domain

import com.torleno.islearn.feature_account_api.domain.account.KnowledgeBaseVersion
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_api.domain.account.atLeast

fun Link.isAvailableFor(user: LearnUser): Boolean {
    return when (this) {
        is Link.EmployeeAppraisal -> user.participatesInAppraisalSession
        is Link.CatalogCategory, is Link.Catalog, is Link.CatalogContentInfo -> user.features.isCoursesCatalogEnabled
        is Link.NewsUserPortalLink, is Link.News, is Link.NewsAdminPortalLink -> user.features.isNewsEnabled
        is Link.CatalogTrainingInfo -> user.features.isTrainingsCatalogEnabled
        is Link.NewEmployee -> user.features.newEmployeesSettings.isEnabled
        is Link.PulseSurvey -> user.features.isPulseEnabled
        is Link.KnowledgeBase -> when {
            // Knowledge base links first need the resources base enabled; then comment replies
            // depend on the comments toggle, while content and the main page require atLeast(V_2)
            // on the preferred knowledge base version.
            user.features.isResourcesBaseEnabled.not() -> false

            else -> when (this) {
                is Link.KnowledgeBase.CommentReply ->
                    user.features.isKnowledgeBaseCommentsEnabled()

                is Link.KnowledgeBase.Content,
                Link.KnowledgeBase.MainPage,
                -> user.features.preferredKnowledgeBaseVersion.atLeast(
                    KnowledgeBaseVersion.V_2,
                )
            }
        }
        is Link.AssignmentAssessmentNewAttempt -> user.isAssignmentCurator
        else -> true
    }
}
