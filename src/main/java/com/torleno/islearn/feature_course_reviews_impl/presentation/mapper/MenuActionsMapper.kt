/*
 * Builds a menu for a review or comment from its author and reply flags and the account's
 * features. Entries always appear in the order reply, edit, delete, profile, complaint.
 */
package com.torleno.islearn.feature_course_reviews_impl.presentation.mapper

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState.Action.COMPLAIN
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState.Action.DELETE
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState.Action.EDIT
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState.Action.REPLY
import com.torleno.islearn.feature_course_reviews_impl.presentation.state.MenuState.Action.SHOW_PROFILE
import javax.inject.Inject

/**
 * What may be done with a review or comment: one's own is edited or deleted, another's answered,
 * its author's profile opened and complained of, as the account's features allow.
 */
class MenuActionsMapper @Inject constructor(
    private val userProvider: IUserProvider,
) {
    fun map(target: MenuState.Target): List<MenuState.Action> {
        val features = userProvider.features
        // Either feature alone is enough to offer the profile entry.
        val isProfileEnabled = features.isPublicProfileEnabled || features.isOrgChartEnabled
        // A comment with no author counts as having a deleted author and as not the user's own.
        val (isMine, isAuthorDeleted, isReplyEnabled) = when (target) {
            is MenuState.Target.Review -> Triple(target.item.author.isCurrentUser, target.item.author.isDeleted, target.item.isReplyEnabled)
            is MenuState.Target.Comment -> Triple(target.item.author?.isCurrentUser == true, target.item.author == null, target.item.isReplyEnabled)
        }
        // Only comments carry a deleted flag, so a review's entries never depend on one.
        val isDeleted = (target as? MenuState.Target.Comment)?.item?.isDeleted == true
        return buildList {
            // For example, another user's live comment with replies allowed and both feature
            // checks on yields REPLY, SHOW_PROFILE, COMPLAIN.
            if (isReplyEnabled && !isDeleted) add(REPLY)
            if (isMine && !isDeleted) {
                add(EDIT)
                add(DELETE)
            }
            // The profile entry ignores the deleted flag, so a deleted comment whose author still
            // exists keeps it.
            if (!isMine && !isAuthorDeleted && isProfileEnabled) add(SHOW_PROFILE)
            if (!isMine && !isDeleted && features.contentComplaintSettings.isEnabled) add(COMPLAIN)
        }
    }
}
