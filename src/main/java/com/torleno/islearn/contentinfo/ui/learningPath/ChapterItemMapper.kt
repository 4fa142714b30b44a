/*
 * Turns one chapter item into the row data the learning path shows: a subtitle, a main status
 * icon, a download indicator and the launch error to warn about. Each part is built by its own
 * method from the item's progress, its loading state and the launch helper's verdict. The helper's
 * launchErrorOrNull is called again in map, createMainIcon and createDownloadingIcon, so one
 * mapping asks it three times about the same item. Nothing is cached between calls, so each map
 * result depends only on its arguments and the two injected collaborators.
 */
package com.torleno.islearn.contentinfo.ui.learningPath

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.presentation.learningPath.IChapterItemMapper
import com.torleno.islearn.contentinfo.ui.view.chapterItem.DownloadingViewState
import com.torleno.islearn.contentinfo.ui.view.chapterItem.MainIconViewState
import com.torleno.islearn.contentinfo.ui.view.chapterItem.SubtitleViewState
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.launch.ICourseLaunchHelper
import com.torleno.islearn.corecontent.domain.launch.LaunchError
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontentui.StringPreparer
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.consts.SHOW_PROGRESS_STATE

internal class ChapterItemMapper(
	private val courseLaunchHelper: ICourseLaunchHelper,
	private val stringPreparer: StringPreparer
) : IChapterItemMapper {

	override fun map(chapterItem: CourseItem.ChapterItem, isLastInChapter: Boolean): StructureChapterItem.Data {
		return StructureChapterItem.Data(
			id = chapterItem.id,
			title = chapterItem.title,
			description = chapterItem.description,
			subtitle = createSubtitle(chapterItem),
			mainIcon = createMainIcon(chapterItem),
			downloadIcon = createDownloadingIcon(chapterItem),
			isLastInChapter = isLastInChapter,
			warningDialogReason = courseLaunchHelper.launchErrorOrNull(chapterItem)
		)
	}

	private fun createSubtitle(chapterItem: CourseItem.ChapterItem): SubtitleViewState {
		// The first non-null result wins: failure text first, then duration, then the bare content
		// type, so the type-only subtitle appears only when the item is not failed (or its failure
		// text is blank) and has no duration.
		return createFailedContentSubtitleOrNull(chapterItem)
			?: createDescriptionWithDurationOrNull(chapterItem)
			?: SubtitleViewState.Type(chapterItem.userContentItem.type)
	}

	private fun createFailedContentSubtitleOrNull(chapterItem: CourseItem.ChapterItem): SubtitleViewState? {
		// The gate uses lpStatus, but the text below is built from progress.status, so the two can
		// differ.
		if (chapterItem.lpStatus !in ContentStatusGroups.FAILED_CONTENT) return null

		val progress = chapterItem.userContentItem.progress
		val waitingSync = chapterItem.userContentItem.waitingSync
		val type = chapterItem.userContentItem.type

		return stringPreparer.getStatusStringWithDescription(
			progress.status,
			progress.statusDescription,
			waitingSync,
			type
		)
			.takeIf(String::isNotBlank)
			?.let { statusString ->
				SubtitleViewState.TypeWithDescription(
					contentType = type,
					description = statusString,
					descriptionColorRes = R.color.Page_FailureIndicator
				)
			}
	}

	private fun createDescriptionWithDurationOrNull(chapterItem: CourseItem.ChapterItem): SubtitleViewState? {
		val duration = chapterItem.userContentItem.duration
		val type = chapterItem.userContentItem.type

		// A zero duration counts as unknown, so the caller falls back to showing only the type.
		if (duration == NO_DURATION) return null

		return SubtitleViewState.TypeWithDuration(
			contentType = type,
			duration = duration
		)
	}

	private fun createMainIcon(chapterItem: CourseItem.ChapterItem): MainIconViewState {
		val reason = courseLaunchHelper.launchErrorOrNull(chapterItem)
		// Any launch error except UNSUPPORTED_ON_MOBILE marks the item as blocked, which adds the
		// small lock background to the status icons below.
		val isNeedToAccent = reason != null && reason != LaunchError.UNSUPPORTED_ON_MOBILE

		val status = chapterItem.userContentItem.progress.status
		val bgRes = if (isNeedToAccent) R.drawable.ic_chapter_item_locked_small else null

		// Branches are checked in order, so PENDING gets the in-progress image before any group
		// check, and the lock or normal icon is used only when the status is in none of the three
		// groups.
		return when {
			status == ContentStatus.PENDING -> {
				MainIconViewState.Image(
					iconRes = R.drawable.ic_chapter_item_main_in_progress,
					bgRes = bgRes
				)
			}

			// A missing progress value is drawn as 0 and a missing maximum as 100, so an item with
			// neither shows an empty 0 of 100 ring.
			status in ContentStatusGroups.IN_PROGRESS_CONTENT -> MainIconViewState.Progress(
				progress = chapterItem.userContentItem.progress.progressValue ?: 0,
				maxProgress = chapterItem.userContentItem.progress.progressMax ?: MAX_DOWNLOADING_PROGRESS,
				bgRes = bgRes
			)

			status in ContentStatusGroups.FAILED_CONTENT -> MainIconViewState.Image(
				iconRes = R.drawable.ic_chapter_item_main_failed,
				bgRes = bgRes
			)

			status in ContentStatusGroups.COMPLETED_CONTENT -> MainIconViewState.Image(
				iconRes = R.drawable.ic_chapter_item_main_completed,
				bgRes = bgRes
			)

			isNeedToAccent -> {
				MainIconViewState.Image(
					iconRes = R.drawable.ic_chapter_item_main_locked,
					bgRes = null
				)
			}

			else -> {
				MainIconViewState.Image(
					iconRes = R.drawable.ic_chapter_item_main_normal,
					bgRes = null
				)
			}
		}
	}

	private fun createDownloadingIcon(chapterItem: CourseItem.ChapterItem): DownloadingViewState {
		return when {
			// Checked first, so an item that can't be launched on mobile shows as unviewable even
			// when it is downloadable or already downloading.
			courseLaunchHelper.launchErrorOrNull(chapterItem) == LaunchError.UNSUPPORTED_ON_MOBILE -> DownloadingViewState.Unviewable

			!chapterItem.downloadable -> DownloadingViewState.Hidden

			// The progress state is read from the chapter item, while the downloaded check below
			// reads the content item's own loading state.
			chapterItem.loadingState in SHOW_PROGRESS_STATE -> {
				DownloadingViewState.Progress(
					progress = chapterItem.userContentItem.loadingPercent,
					maxProgress = MAX_DOWNLOADING_PROGRESS
				)
			}

			chapterItem.userContentItem.loadingState == LoadingState.DOWNLOADED -> DownloadingViewState.Downloaded

			else -> DownloadingViewState.Options
		}
	}

	private companion object {
		/**
		 * Compared against the content duration to mean no duration is known.
		 */
		const val NO_DURATION = 0L

		/**
		 * Scale for download percent and the fallback maximum for progress rings.
		 */
		const val MAX_DOWNLOADING_PROGRESS = 100
	}
}
