/*
 * Picks an icon kind for each content type in a single when expression, where several types can
 * share one icon.
 */
package com.torleno.islearn.corecontentui

import com.torleno.islearn.corecontent.domain.model.content.ContentItemType

/**
 * The icon of a content type; a type without one of its own shows the course icon.
 */
object ContentItemTypeMapper {
    /**
     * Types not named here, such as LEARNING_PATH, fall to COURSE.
     */
    fun map(type: ContentItemType): ContentItemIconType = when (type) {
        ContentItemType.LEARNING_TRACK -> ContentItemIconType.LEARNING_TRACK
        // Webinars share the training icon.
        ContentItemType.TRAINING, ContentItemType.WEBINAR -> ContentItemIconType.TRAINING
        ContentItemType.DOC -> ContentItemIconType.DOCUMENT
        ContentItemType.PDF -> ContentItemIconType.PDF
        ContentItemType.PRESENTATION -> ContentItemIconType.PRESENTATION
        ContentItemType.PPT -> ContentItemIconType.PPTX
        ContentItemType.XLS -> ContentItemIconType.XLS
        // Several video formats and recorded webinars share the video icon.
        ContentItemType.FLV, ContentItemType.MP4, ContentItemType.MOV, ContentItemType.SWF, ContentItemType.WEBINAR_RECORD_RTC -> ContentItemIconType.VIDEO
        ContentItemType.WAV, ContentItemType.MP3 -> ContentItemIconType.AUDIO
        // Standalone quizzes and sub quizzes show the plain quiz icon, while survey quizzes and
        // online quizzes have their own.
        ContentItemType.QUIZ, ContentItemType.STANDALONE_QUIZ, ContentItemType.SUB_QUIZ -> ContentItemIconType.QUIZ
        ContentItemType.SURVEY_QUIZ -> ContentItemIconType.SURVEY_QUIZ
        ContentItemType.ONLINE_QUIZ -> ContentItemIconType.ONLINE_QUIZ
        ContentItemType.SCORM -> ContentItemIconType.SCORM
        // Scenarios, survey scenarios included, show the dialog icon.
        ContentItemType.SCENARIO, ContentItemType.SURVEY_SCENARIO -> ContentItemIconType.DIALOG
        ContentItemType.HOMEWORK -> ContentItemIconType.HOMEWORK
        ContentItemType.FLIP_BOOK -> ContentItemIconType.FLIPBOOK
        // External content shows the link icon, although ContentTypeNameProviderV2 names it an
        // external course.
        ContentItemType.LINK, ContentItemType.EXTERNAL_CONTENT -> ContentItemIconType.LINK
        ContentItemType.LONGREAD -> ContentItemIconType.LONGREAD
        ContentItemType.VISUALS -> ContentItemIconType.VISUALS
        else -> ContentItemIconType.COURSE
    }
}
