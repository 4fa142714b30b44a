/*
 * Holds everything the learning-track screen renders as one immutable value, from header and
 * content sections to tab selection and the unenroll and loading dialog flags. Because the
 * constructor is private, callers outside the class start from the companion's default() value and
 * derive later states from it.
 */
package com.torleno.islearn.feature_info_learning_track_impl.presentation

import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackId
import com.torleno.islearn.corecontent.domain.learningTrack.LearningTrackStatus
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.corecontentui.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.corecontentui.ui.view.title.TitleViewState
import com.torleno.islearn.corecontentui.ui.viewstate.CuratorGroupState
import com.torleno.islearn.corecontentui.ui.viewstate.ToolbarBackgroundViewState
import com.torleno.islearn.coreui.tabs.TabItem
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.feature_info_learning_track_impl.ui.LearningTrackTabType
import com.xwray.groupie.ExpandableGroup

/**
 * The private constructor stops other code from assembling arbitrary states directly, so default()
 * in the companion is the shown way to get a first instance.
 */
data class LearningTrackState private constructor(
    val learningTrackId: LearningTrackId,
    val titleViewState: TitleViewState,
    val descriptionViewState: DescriptionViewState,
    val status: LearningTrackStatus?,
    val toolbarBackgroundViewState: ToolbarBackgroundViewState,
    val isRefreshing: Boolean,
    val durationViewState: CourseInfoTableViewState,
    val structureItems: List<ExpandableGroup>,
    val curatorGroupState: CuratorGroupState,
    val isCertificateWidgetVisible: Boolean,
    val tabs: List<TabItem<LearningTrackTabType>>,
    val launchButtonsViewState: LaunchButtonsViewState,
    val isUnenrollEnabled: Boolean,
    val isUnenrollDialogVisible: Boolean,
    val isLoadingDialogVisible: Boolean,
) {
    companion object {
        /**
         * Builds the state shown before any data arrives. It uses a stub id and Waiting
         * placeholders for title, description and duration, and sets no status. Curators, the
         * certificate widget and the launch buttons are hidden, the structure list is empty,
         * unenroll is disabled and no dialog is shown. Two tabs are listed, with STRUCTURE
         * selected and DESCRIPTION not, so structure is the active tab at first.
         */
        fun default() = LearningTrackState(
            learningTrackId = LearningTrackId.stub(),
            titleViewState = TitleViewState.Waiting,
            descriptionViewState = DescriptionViewState.Waiting,
            status = null,
            toolbarBackgroundViewState = ToolbarBackgroundViewState.Default.LearningTrack,
            isRefreshing = false,
            durationViewState = CourseInfoTableViewState.Waiting,
            structureItems = emptyList(),
            curatorGroupState = CuratorGroupState.Gone,
            isCertificateWidgetVisible = false,
            tabs = listOf(
                TabItem(LearningTrackTabType.STRUCTURE, isSelected = true),
                TabItem(LearningTrackTabType.DESCRIPTION, isSelected = false),
            ),
            launchButtonsViewState = LaunchButtonsViewState.Hidden,
            isUnenrollEnabled = false,
            isUnenrollDialogVisible = false,
            isLoadingDialogVisible = false,
        )
    }
}
