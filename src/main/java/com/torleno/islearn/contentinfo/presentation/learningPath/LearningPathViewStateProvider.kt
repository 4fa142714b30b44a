/*
 * Builds the view states for a learning path's info screen from its content item, using the given
 * Resources for localized text. Title, description, progress, download menu and launch buttons are
 * passed to InfoViewViewStateFactory. Status, duration and toolbar background are decided here.
 * Each method stands alone, so callers may request any state in any order. Status and duration
 * treat a null item as not yet loaded and return Waiting.
 */
package com.torleno.islearn.contentinfo.presentation.learningPath

import android.content.res.Resources
import com.torleno.islearn.contentinfo.ui.ContentInfoMenuData
import com.torleno.islearn.contentinfo.ui.ToolbarBackgroundViewState
import com.torleno.islearn.contentinfo.ui.UIContentItem
import com.torleno.islearn.contentinfo.ui.tools.InfoViewViewStateFactory
import com.torleno.islearn.contentinfo.ui.view.duration.DurationViewState
import com.torleno.islearn.contentinfo.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.contentinfo.ui.view.progress.ProgressViewState
import com.torleno.islearn.contentinfo.ui.view.status.StatusViewState
import com.torleno.islearn.contentinfo.ui.view.title.TitleViewState
import com.torleno.islearn.corecontent.domain.courses.LearningPath
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontentui.CompletionReason
import com.torleno.islearn.corecontentui.CompletionReasonUIHelper
import com.torleno.islearn.corecontentui.R
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate

class LearningPathViewStateProvider(private val resources: Resources) {

    fun getTitleViewState(learningPath: UIContentItem?): TitleViewState {
        return InfoViewViewStateFactory.getTitleViewState(learningPath)
    }

    fun getDescriptionViewState(learningPath: UIContentItem?): DescriptionViewState {
        // The section header is always the localized description_course string, handed to the
        // factory together with the item.
        var descriptionHeader: String = resources.getString(R.string.description_course)
        return InfoViewViewStateFactory.getDescriptionViewState(learningPath, descriptionHeader)
    }

    fun getProgressViewState(
        learningPath: UserContentItem?,
        isAssigned: Boolean
    ): ProgressViewState {
        return InfoViewViewStateFactory.getProgressViewState(
            learningPath,
            isAssigned,
            resources
        )
    }

    fun getDownloadMenuData(
        learningPath: UserContentItem,
        isAssigned: Boolean
    ): ContentInfoMenuData {
        return InfoViewViewStateFactory.getDownloadMenuData(learningPath, isAssigned)
    }


    /**
     * Checks run in a fixed order: a null item gives Waiting, then a pending sync gives
     * SyncWaiting before any completion reason is looked at, and only then do the reason and
     * progress status pick the shown text.
     */
    fun getStatusViewState(learningPath: UserContentItem?): StatusViewState {
        if (learningPath == null) {
            return StatusViewState.Waiting
        }

        if (learningPath.waitingSync) {
            return StatusViewState.SyncWaiting
        }

        val reason = CompletionReasonUIHelper.getFor(learningPath)
        val progress = learningPath.progress
        return when (reason) {
            // For a COMPLETED reason the success icon is always used; only PASSED adds a
            // percentage, and every other status shows the plain complete text.
            CompletionReason.COMPLETED -> when (progress.status) {
                ContentStatus.PASSED -> StatusViewState.ShowStatus(
                    StatusViewState.StatusIcon.SUCCESS,
                    expandTemplate(resources, R.string.passed_with_percent) {
                        // A missing awarded percent is shown as 0, so a null value fills the
                        // "percent" placeholder with 0.
                        val postPassedPercent = progress.awardedPercent ?: 0
                        replaceToNumber("percent", postPassedPercent)
                    }.toString()
                )
                else -> StatusViewState.ShowStatus(
                    StatusViewState.StatusIcon.SUCCESS,
                    resources.getString(R.string.complete)
                )
            }
            else -> when (progress.status) {
                // Any other reason uses the fail icon for FAILED (with a percentage) and
                // INCOMPLETE, and hides the status for every other progress status.
                ContentStatus.FAILED -> StatusViewState.ShowStatus(
                    StatusViewState.StatusIcon.FAIL,
                    expandTemplate(resources, R.string.failed_with_percent) {
                        val postFailedPercent = progress.awardedPercent ?: 0;
                        replaceToNumber("percent", postFailedPercent)
                    }.toString()
                )
                ContentStatus.INCOMPLETE -> StatusViewState.ShowStatus(
                    StatusViewState.StatusIcon.FAIL,
                    resources.getString(R.string.incomplete)
                )
                else -> StatusViewState.Hidden
            }
        }
    }

    fun getDurationViewState(learningPath: UIContentItem?): DurationViewState {
        val duration = learningPath?.duration

        // A null item or null duration means not loaded (Waiting); a blank string such as "  "
        // hides the view; any other text is shown unchanged.
        return when {
            duration == null -> DurationViewState.Waiting
            duration.isBlank() -> DurationViewState.Hidden
            else -> DurationViewState.ShowDuration(duration)
        }
    }

    fun getLaunchButtonsViewState(learningPath: UIContentItem?): LaunchButtonsViewState {
        return InfoViewViewStateFactory.getLaunchButtonsViewState(
            learningPath?.buttonsViewState
        )
    }

    fun getToolbarBackgroundViewState(learningPath: UIContentItem?): ToolbarBackgroundViewState {
        // Only a LearningPath content item yields a cover URL; any other content type or a null
        // item gives null and falls through to Default.
        val coverImageUrl = (learningPath?.contentItem as? LearningPath)?.coverImageUrl
        return if (coverImageUrl != null) {

            // A blank URL also falls back to Default, so Custom only ever receives non-blank text.
            if (coverImageUrl.isBlank()) ToolbarBackgroundViewState.Default
            else ToolbarBackgroundViewState.Custom(coverImageUrl)

        } else ToolbarBackgroundViewState.Default

    }
}
