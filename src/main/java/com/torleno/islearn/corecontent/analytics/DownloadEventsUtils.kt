/*
 * Maps a content item type, which may be null, to a fixed string label for download analytics.
 */
package com.torleno.islearn.corecontent.analytics

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

object DownloadEventsUtils {
	fun mapToDownloadEventsContentType(contentItemType: ContentItemType?): String =
		when (contentItemType) {
			ContentItemType.PDF -> "PDF"
			ContentItemType.PPT -> "PPT"
			ContentItemType.DOC -> "DOC"
			ContentItemType.XLS -> "XLS"
			ContentItemType.MP4 -> "MP4"
			ContentItemType.MP3 -> "MP3"
			// QUIZ and PRESENTATION share one label, so the two cannot be told apart from it.
			ContentItemType.QUIZ,
			ContentItemType.PRESENTATION -> "Presentation"
			ContentItemType.ONLINE_QUIZ -> "OnlineQuiz"
			ContentItemType.SURVEY_QUIZ -> "SurveyQuiz"
			ContentItemType.SCENARIO -> "Scenario"
			ContentItemType.SURVEY_SCENARIO -> "SurveyScenario"
			ContentItemType.LONGREAD -> "Longread"
			ContentItemType.FLIP_BOOK -> "Book"
			ContentItemType.HOMEWORK -> "Homework"
			ContentItemType.VISUALS -> "Visuals"
			ContentItemType.LEARNING_PATH -> "LearningPath"
			ContentItemType.STANDALONE_QUIZ -> "Quiz"

			// Null and any type not listed above both fall through to "Other".
			null -> "Other"
			else -> "Other"
		}
}
