/*
 * Holds the whole assignment info screen state as one immutable value, and builds its starting
 * value. The default factory fills each view section with a Waiting or Hidden placeholder and
 * leaves the optional progress and curator data null. It also switches off unenrolling,
 * description expansion and both dialogs. Only the improvement flag and the launch info come from
 * the caller. Every field is a val, so any change means producing a new instance, for example with
 * copy.
 */
package com.torleno.islearn.feature_assignment_impl.presentation.infoview

import com.torleno.islearn.corecontent.domain.downloader.LoadingProgressData
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontentui.presentation.downloads.DownloadsState
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.corecontentui.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.corecontentui.ui.view.progress.ProgressViewState
import com.torleno.islearn.corecontentui.ui.view.status.StatusViewState
import com.torleno.islearn.corecontentui.ui.view.title.TitleViewState
import com.torleno.islearn.corecontentui.ui.viewstate.CuratorGroupState
import com.torleno.islearn.corecontentui.ui.viewstate.ToolbarBackgroundViewState
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.feature_assignment_impl.data.AssignmentImprovementFeatureToggle
import com.torleno.islearn.feature_assignment_impl.presentation.AttachmentsState

/**
 * progressDialogState and curatorGroupState are the only nullable fields, and both start as null.
 * The unenroll dialog and loading dialog each have their own visibility flag, so both flags can be
 * true at once.
 */
internal data class AssignmentInfoState(
    val progressDialogState: LoadingProgressData?,
    val titleViewState: TitleViewState,
    val progressViewState: ProgressViewState,
    val statusViewState: StatusViewState,
    val descriptionViewState: DescriptionViewState,
    val buttonsViewState: LaunchButtonsViewState,
    val durationViewState: CourseInfoTableViewState,
    val attachmentsState: AttachmentsState,
    val toolbarBackgroundViewState: ToolbarBackgroundViewState,
    val curatorGroupState: CuratorGroupState?,
    val isDescriptionExpanded: Boolean,
    val isImprovementEnabled: Boolean,
    val contentInfo: ContentLaunchInfo,
    val downloadsState: DownloadsState,
    val isUnenrollEnabled: Boolean,
    val isUnenrollDialogVisible: Boolean,
    val isLoadingDialogVisible: Boolean,
) {

    companion object {
        /**
         * isEnabled is read once, here, so the stored isImprovementEnabled keeps that value even
         * if the toggle changes later, until a new default state is built. contentInfo is stored
         * exactly as passed in.
         */
        fun default(
            improvementFeatureToggle: AssignmentImprovementFeatureToggle,
            contentInfo: ContentLaunchInfo,
        ) = AssignmentInfoState(
            progressDialogState = null,
            titleViewState = TitleViewState.Waiting,
            progressViewState = ProgressViewState.Waiting,
            statusViewState = StatusViewState.Waiting,
            descriptionViewState = DescriptionViewState.Waiting,
            buttonsViewState = LaunchButtonsViewState.Hidden,
            durationViewState = CourseInfoTableViewState.Waiting,
            attachmentsState = AttachmentsState.Hidden,
            toolbarBackgroundViewState = ToolbarBackgroundViewState.Default.Assignment,
            curatorGroupState = null,
            isDescriptionExpanded = false,
            isImprovementEnabled = improvementFeatureToggle.isEnabled(),
            contentInfo = contentInfo,
            downloadsState = DownloadsState.default(),
            isUnenrollEnabled = false,
            isUnenrollDialogVisible = false,
            isLoadingDialogVisible = false,
        )
    }

}
