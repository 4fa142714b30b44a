/*
 * Builds the view state for each widget of an info screen from one content item, one method per
 * widget. Most methods hand off to InfoViewViewStateFactory and supply Android resources, strings
 * or the injected use case. The status, duration and toolbar methods decide their states here.
 * Every parameter is nullable, and the locally decided methods map null to a waiting or default
 * state. The class keeps only immutable injected fields, so callers may invoke the methods in any
 * order.
 */
package com.torleno.islearn.feature_info_learning_path.presentation

import android.content.Context

import com.torleno.islearn.core_ui_kit.fragments.downloads.DownloadsIconStatus
import com.torleno.islearn.corecontent.domain.courses.LearningPath
import com.torleno.islearn.corecontent.domain.downloads.GetDownloadedChildCountReportUseCase
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontentui.CompletionReason
import com.torleno.islearn.corecontentui.ui.InfoViewViewStateFactory
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItem
import com.torleno.islearn.corecontentui.ui.utils.CompletionReasonUIHelper
import com.torleno.islearn.corecontentui.ui.view.duration.CourseInfoTableViewState
import com.torleno.islearn.corecontentui.ui.view.duration.TableItem
import com.torleno.islearn.corecontentui.ui.view.launchButtons.LaunchButtonsViewState
import com.torleno.islearn.corecontentui.ui.view.progress.ProgressViewState
import com.torleno.islearn.corecontentui.ui.view.status.StatusViewState
import com.torleno.islearn.corecontentui.ui.view.title.TitleViewState
import com.torleno.islearn.corecontentui.ui.viewstate.ToolbarBackgroundViewState
import com.torleno.islearn.coreres.R
import com.torleno.islearn.coreui.ui.view.DescriptionViewState
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.extensions.roundTo2AsString

import javax.inject.Inject

class LearningPathViewStateProvider @Inject constructor(
  private val context: Context,
  private val getDownloadedChildCountReportUseCase: GetDownloadedChildCountReportUseCase
) {
  fun getTitleViewState(learningPath: UIContentItem?): TitleViewState {
    return InfoViewViewStateFactory.getTitleViewState(learningPath)
  }

  fun getDescriptionViewState(learningPath: UIContentItem?): DescriptionViewState {
    // Supplies the localized heading text, so the factory gets a resolved string rather than a
    // resource id.
    return InfoViewViewStateFactory.getDescriptionViewState(learningPath, context.getString(R.string.description_course))
  }

  /**
   * Passes the assignment flag and resources through unchanged for the factory to format progress.
   */
  fun getProgressViewState(learningPath: UserContentItem?, isAssigned: Boolean): ProgressViewState {
    return InfoViewViewStateFactory.getProgressViewState(
      /* contentItem = */
      learningPath,
      isAssigned,
      /* resources = */
      context.resources
    )
  }

  /**
   * Suspends while the factory consults the downloaded child count use case, using the default
   * coroutine context provider instead of an injected one.
   */
  suspend fun getDownloadIconStatusState(learningPath: UserContentItem?,
      isAssigned: Boolean): DownloadsIconStatus {
    return InfoViewViewStateFactory.getDownloadsIconStatus(
      /* contentItem = */
      learningPath,
      isAssigned,
      getDownloadedChildCountReportUseCase,
      CoroutineContextProvider.Companion.default()
    )
  }

  fun getStatusViewState(learningPath: UserContentItem?): StatusViewState {
    if (learningPath == null) {
      return StatusViewState.Waiting
    }
    // Checked before any progress, so an item waiting for sync never shows a pass, fail or
    // completion label.
    if (learningPath.waitingSync) {
      return StatusViewState.SyncWaiting
    }
    val completionReason = CompletionReasonUIHelper.getFor(learningPath)
    val progress = learningPath.progress
    // A missing awarded percent counts as 0.0, and roundTo2AsString turns it into the text that
    // replaces the percent placeholder in both templates.
    val percent = (progress.awardedPercent ?: 0.0).roundTo2AsString()
    // A COMPLETED reason always uses the success icon. Any other reason shows FAILED with its
    // percent and a fail icon, shows INCOMPLETE as a plain label, and hides everything else.
    return when (completionReason) {
      CompletionReason.COMPLETED -> when (progress.status) {
        ContentStatus.PASSED -> StatusViewState.ShowStatus(
          StatusViewState.StatusIcon.SUCCESS,
          context.expandTemplateToString(R.string.passed_with_percent) {
            replaceTo("percent", percent)
          })
        else -> StatusViewState.ShowStatus(StatusViewState.StatusIcon.SUCCESS, context.getString(R.string.complete))
      }
      else -> when (progress.status) {
        ContentStatus.FAILED -> StatusViewState.ShowStatus(
          StatusViewState.StatusIcon.FAIL,
          context.expandTemplateToString(R.string.failed_with_percent) {
            replaceTo("percent", percent)
          })
        ContentStatus.INCOMPLETE -> StatusViewState.ShowStatus(StatusViewState.StatusIcon.FAIL, context.getString(R.string.incomplete))
        else -> StatusViewState.Hidden
      }
    }
  }

  /**
   * A blank duration hides the table even when spent time is present. For example, duration "2h"
   * with blank spent time gives one row, and adding spent time gives two rows in that order.
   */
  fun getDurationViewState(learningPath: UIContentItem?): CourseInfoTableViewState {
    if (learningPath == null) {
      return CourseInfoTableViewState.Waiting
    }
    val duration = learningPath.duration
    val spentTime = learningPath.spentTime
    return if (duration.isBlank()) {
      CourseInfoTableViewState.Hidden
    } else if (spentTime.isBlank()) {
      CourseInfoTableViewState.Show(listOf(TableItem.Duration(duration)))
    } else {
      CourseInfoTableViewState.Show(listOf(TableItem.Duration(duration), TableItem.SpentTime(spentTime)))
    }
  }

  fun getLaunchButtonsViewState(learningPath: UIContentItem?): LaunchButtonsViewState {
    return InfoViewViewStateFactory.getLaunchButtonsViewState(learningPath?.buttonsViewState)
  }

  /**
   * Uses a cover image only when the wrapped content item is a LearningPath with a non-blank URL,
   * and still passes the default along as a fallback.
   */
  fun getToolbarBackgroundViewState(
    learningPath: UIContentItem?): ToolbarBackgroundViewState {
    val defaultColor = ToolbarBackgroundViewState.Default.LearningPath
    // The as? cast returns the default for a null item or for any content item that is not a
    // LearningPath.
    val learningPathContentItem = learningPath?.contentItem as? LearningPath ?: return defaultColor
    val coverImageUrl = learningPathContentItem.coverImageUrl
    return if (coverImageUrl.isBlank()) {
      defaultColor
    } else ToolbarBackgroundViewState.Custom(coverImageUrl, defaultColor)
  }
}
