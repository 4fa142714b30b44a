/*
 * Builds the ordered list of detail rows for a learning path screen from a content item and its
 * launch info. map appends rows in a fixed order: duration, description, team learning, expert,
 * then the unenroll button, and each row except the description depends on view state, user or
 * feature checks. getCourseConversation supplies the data for the expert row, and the public
 * profile flag is read once when the mapper is built.
 */
package com.torleno.islearn.feature_info_learning_path.presentation.mappers

import com.torleno.islearn.corecontent.domain.homework.IAssignmentImprovementFeatureToggle
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.unenroll.IIsSelfUnenrollEnabledUseCase
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItem
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathViewStateProvider
import com.torleno.islearn.feature_info_learning_path.presentation.state.DetailsItem
import com.torleno.islearn.feature_messaging_api.CourseConversation
import javax.inject.Inject

class LearningPathDetailsMapper @Inject constructor(
    private val viewStateProvider: LearningPathViewStateProvider,
    private val userProvider: IUserProvider,
    private val improvementsFeatureToggle: IAssignmentImprovementFeatureToggle,
    private val isSelfUnenrollEnabled: IIsSelfUnenrollEnabledUseCase,
) {

    /**
     * Computed once at construction, so feature changes made later are not seen by this instance;
     * true when either the public profile or the org chart feature is on.
     */
    private val isPublicProfileEnabled: Boolean = with(userProvider.getFeatures()) {
        isPublicProfileEnabled || isOrgChartEnabled
    }

    /**
     * The description row is added unconditionally, so the returned list always has at least one
     * element, and row order here is the order shown.
     */
    suspend fun map(item: UIContentItem, contentInfo: ContentLaunchInfo): List<DetailsItem> {
        val list = mutableListOf<DetailsItem>()

        val durationItem = viewStateProvider.getDurationViewState(item)
        if (durationItem !is CourseInfoTableViewState.Hidden)
            list += DetailsItem.Duration(durationItem)

        // The description always starts collapsed; the false argument is the isExpanded flag.
        list += DetailsItem.Description(viewStateProvider.getDescriptionViewState(item), false)

        // Team learning requires a supervisor whose supervisor requests feature is on, and the
        // base item must also be a catalog category.
        val isShowTeamLearning =
            userProvider.getUser().run { isSupervisor && features.isSupervisorRequestsEnabled }
        if (item.baseContentItem is CatalogCategoryItem && isShowTeamLearning) {
            list += DetailsItem.TeamLearning
        }

        val conversation = getCourseConversation(item)
        // The expert row needs both an expert on the content and messaging enabled for the user.
        if (conversation != null && userProvider.getFeatures().isMessagingEnabled) {
            list += DetailsItem.Expert(
                courseConversation = conversation,
                improvementsFeatureToggle.isEnabled(),
                isPublicProfileEnabled
            )
        }

        if (isSelfUnenrollEnabled(contentInfo)) {
            list += DetailsItem.UnenrollButton
        }

        return list
    }

    /**
     * Returns null when the content has no expert; otherwise copies the expert's id, name and
     * avatar with the course id and title, and canSendMessage is true only when the expert allows
     * it and messaging is enabled.
     */
    private fun getCourseConversation(item: UIContentItem): CourseConversation? {
        val content = item.contentItem
        val expert = item.contentItem.expert ?: return null
        return CourseConversation(
            expertId = expert.uid,
            expertName = expert.name,
            expertAvatarURL = expert.avatarURL,
            courseId = content.id,
            courseTitle = content.title,
            canSendMessage = expert.canSendMessage && userProvider.getFeatures().isMessagingEnabled,
        )
    }
}
