/*
 * Holds the whole immutable screen state for a learning path info screen: download state, the
 * Structure/Details tabs, the review rating, which dialogs are visible, the chapter structure, and
 * the header and toolbar view states. The companion default builds the starting state from a
 * ContentLaunchInfo. It reuses that value's contentId as the state's ContentId.
 */
package com.torleno.islearn.feature_info_learning_path.presentation

import com.torleno.islearn.corecontent.domain.ContentId
import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontentui.presentation.downloads.DownloadsState
import com.torleno.islearn.corecontentui.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.corecontentui.ui.view.progress.ProgressViewState
import com.torleno.islearn.corecontentui.ui.view.status.StatusViewState
import com.torleno.islearn.corecontentui.ui.view.title.TitleViewState
import com.torleno.islearn.corecontentui.ui.viewstate.ToolbarBackgroundViewState
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.feature_course_reviews_api.CourseReviewState
import com.torleno.islearn.feature_info_learning_path.presentation.state.DetailsState

/**
 * All properties are vals in a data class, so every change is a copy. In default, id is derived
 * from contentInfo.contentId, so a copy that replaces contentInfo should also replace id to keep
 * the two matching.
 */
data class LearningPathInfoState(
    val downloadsState: DownloadsState,
    val id: ContentId,
    val tabLayoutState: List<TabItem<LearningPathTab>>,
    val ratingState: CourseReviewState,
    val isReviewAppEnabled: Boolean,
    val contentInfo: ContentLaunchInfo,
    val isUnenrollDialogVisible: Boolean,
    val detailsState: DetailsState,
    val isLoadingDialogVisible: Boolean,
    val isAppUpdateDialogVisible: Boolean,
    val structureState: LearningPathStructureState,
    val progressDialogState: LoadingProgressData?,
    val titleViewState: TitleViewState,
    val progressViewState: ProgressViewState,
    val statusViewState: StatusViewState,
    val buttonsViewState: LaunchButtonsViewState,
    val toolbarBackgroundViewState: ToolbarBackgroundViewState
) {

    companion object {
        /**
         * The starting state has the Structure tab selected and Details not, every dialog hidden
         * and no progress dialog data. The title, progress and status views start as Waiting, and
         * the launch buttons start Hidden. ratingState starts Disabled even when
         * isReviewAppEnabled is true; the flag is only stored here.
         */
        fun default(contentData: ContentLaunchInfo, isReviewAppEnabled: Boolean): LearningPathInfoState =
            LearningPathInfoState(
                downloadsState = DownloadsState.default(),
                id = ContentId(contentData.contentId),
                tabLayoutState = listOf(
                    TabItem(LearningPathTab.STRUCTURE, isSelected = true),
                    TabItem(LearningPathTab.DETAILS, isSelected = false)
                ),
                ratingState = CourseReviewState.Disabled,
                isReviewAppEnabled = isReviewAppEnabled,
                contentInfo = contentData,
                isUnenrollDialogVisible = false,
                detailsState = DetailsState.default(),
                isLoadingDialogVisible = false,
                isAppUpdateDialogVisible = false,
                structureState = LearningPathStructureState.default(),

                progressDialogState = null,
                titleViewState = TitleViewState.Waiting,
                progressViewState = ProgressViewState.Waiting,
                statusViewState = StatusViewState.Waiting,
                buttonsViewState = LaunchButtonsViewState.Hidden,
                toolbarBackgroundViewState = ToolbarBackgroundViewState.Default.LearningPath
            )
    }
}
