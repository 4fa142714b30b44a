/*
 * Ties each icon kind to a drawable resource from the UI kit, so screens read drawableResId
 * instead of choosing a drawable themselves; ContentItemTypeMapper picks the constant from a
 * content type.
 */
package com.torleno.islearn.corecontentui

import androidx.annotation.DrawableRes
import com.torleno.islearn.core_ui_kit.R

/**
 * The icon a content item of the supervisor's screens shows for its type.
 */
enum class ContentItemIconType(@DrawableRes val drawableResId: Int) {
    /**
     * COURSE is also what the mapper gives any type it does not list.
     */
    COURSE(R.drawable.ic_content_type_course),
    LEARNING_TRACK(R.drawable.ic_content_type_learning_track),
    TRAINING(R.drawable.ic_content_type_training),
    DOCUMENT(R.drawable.ic_content_type_document),
    /**
     * PDF and PPTX have icons of their own, apart from the general DOCUMENT and PRESENTATION
     * icons.
     */
    PDF(R.drawable.ic_content_type_pdf),
    PRESENTATION(R.drawable.ic_content_type_presentation),
    PPTX(R.drawable.ic_content_type_pptx),
    XLS(R.drawable.ic_content_type_xls),
    VIDEO(R.drawable.ic_content_type_video),
    AUDIO(R.drawable.ic_content_type_audio),
    QUIZ(R.drawable.ic_content_type_quiz),
    SURVEY_QUIZ(R.drawable.ic_content_type_survey_quiz),
    ONLINE_QUIZ(R.drawable.ic_content_type_online_quiz),
    SCORM(R.drawable.ic_content_type_scorm),
    DIALOG(R.drawable.ic_content_type_dialog),
    HOMEWORK(R.drawable.ic_content_type_homework),
    FLIPBOOK(R.drawable.ic_content_type_flipbook),
    LINK(R.drawable.ic_content_type_link),
    LONGREAD(R.drawable.ic_content_type_longread),
    VISUALS(R.drawable.ic_content_type_visuals),
}
