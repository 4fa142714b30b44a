/*
 * Turns a course chapter into the header data of the learning path, with a subtitle picked from
 * the chapter's status and its date restrictions. Completion wins over everything, a locked
 * chapter shows either its date window or a generic locked label, and any other chapter shows its
 * restriction or nothing.
 */
package com.torleno.islearn.contentinfo.ui.learningPath

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.presentation.learningPath.IChapterMapper
import com.torleno.islearn.contentinfo.tools.restrictions.ChapterRestrictions
import com.torleno.islearn.contentinfo.tools.restrictions.IChapterRestrictionsMapper
import com.torleno.islearn.contentinfo.ui.view.chapter.ChapterSubtitle
import com.torleno.islearn.corecontent.domain.courses.CourseItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus

internal class ChapterMapper(
	private val restrictionsMapper: IChapterRestrictionsMapper,
) : IChapterMapper {

	override fun map(chapter: CourseItem.Chapter, isFirst: Boolean): StructureChapter.Data {
		return StructureChapter.Data(
			id = chapter.id,
			title = chapter.title,
			subtitle = createSubtitle(chapter),
			description = chapter.description,
			hasExpandedList = chapter.isExpanded,
			isFirst = isFirst
		)
	}

	private fun createSubtitle(chapter: CourseItem.Chapter): ChapterSubtitle {
		val lpStatus = chapter.status
		// May be null when the chapter has no date restrictions.
		val restrictions = restrictionsMapper.map(chapter.dateRestrictions)

		return when {
			lpStatus == ContentStatus.COMPLETE -> {
				ChapterSubtitle.Status(
					R.drawable.ic_chapter_subtitle_passed,
					R.string.complete,
					R.color.List_Section_Content
				)
			}

			lpStatus == ContentStatus.LOCKED -> when (restrictions) {
				is ChapterRestrictions.AvailableAfter,
				is ChapterRestrictions.OverdueAfter,
					-> {
					// This changes the restrictions object itself before it is wrapped, so the
					// locked icon goes with that instance.
					restrictions.setCustomIconRes(R.drawable.ic_chapter_subtitle_locked)
					ChapterSubtitle.Restrictions(restrictions)
				}

				is ChapterRestrictions.CompleteUntil, null -> {
					ChapterSubtitle.Status(
						R.drawable.ic_chapter_subtitle_locked,
						R.string.lp_locked,
						R.color.List_Section_Content
					)
				}
			}

			// Reached only for chapters that are neither complete nor locked, which show any
			// restriction with its own icon.
			restrictions != null -> ChapterSubtitle.Restrictions(restrictions)

			else -> ChapterSubtitle.Empty
		}
	}
}
