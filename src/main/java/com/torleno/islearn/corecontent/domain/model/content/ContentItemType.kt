package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.coreutils.extensions.EnumExt

/**
 * Each entry has an explicit integer code returned by getValue(). Codes are not ordinals, and 25,
 * 26 and 32 are skipped. Changing a number changes every comparison against the *_VALUES and
 * NEED_TO_PREPARE_DOWNLOAD arrays.
 */
enum class ContentItemType(private val value: Int) : EnumExt.EnumInt {
    undef(0),           //default
    folder(1),
    flv(2),
    gif(3),
    jpg(4),
    mp3(5),
    mp4(6),
    xls(7),
    ppt(8),
    doc(9),
    pdf(10),
    png(11),
    presentation(12),
    quiz(13),
    standalone_quiz(14),
    scorm(15),
    sub_quiz(16),
    survey_quiz(17),
    swf(18),
    wav(19),
    webinar(20),
    webinar_record_rtc(21),
    learning_path(22),
    scenario(23),
    survey_scenario(24),
    link(27),
    homework(28),
    flip_book(29),
    catalog_category(30),
    attempt(31),
    visuals(33),
    longread(34),
    learning_track(35),
    training(36);

    override fun getValue(): Int = value

    companion object {
        /**
         * Maps a type string to an entry by exact, case-sensitive match. Null and unknown strings
         * give undef. catalog_category and attempt have no string key, so this never returns them.
         */
        fun from(value: String?): ContentItemType {
            return when (value) {
                MS_POWER_POINT -> ppt
                MS_EXCEL -> xls
                MS_WORD -> doc
                PDF -> pdf
                MP3 -> mp3
                MP4 -> mp4
                WAV -> wav
                FLV -> flv
                PNG -> png
                GIF -> gif
                JPEG -> jpg
                FOLDER -> folder
                // "standalone_quiz" maps to standalone_quiz and "quiz" to quiz. The constant names
                // QUIZ and PRESENTATION_WITH_QUIZ do not mirror the entry names.
                QUIZ -> standalone_quiz
                PRESENTATION_WITH_QUIZ -> quiz
                PRESENTATION -> presentation
                SCENARIO -> scenario
                SURVEY_SCENARIO -> survey_scenario
                SURVEY_QUIZ -> survey_quiz
                SUB_QUIZ -> sub_quiz
                SWF -> swf
                LEARNING_PATH -> learning_path
                WEBINAR_RECORD_BBB -> webinar
                WEBINAR_RECORD_RTC -> webinar_record_rtc
                SCORM -> scorm
                // The string is "visuals_content", not "visuals".
                VISUALS->visuals
                LINK-> link
                HOMEWORK -> homework
                TRAINING -> training
                FLIP_BOOK -> flip_book
                LONGREAD -> longread
                LEARNING_TRACK -> learning_track
                else -> undef
            }
        }

        private const val SCORM = "scorm"
        private const val MS_POWER_POINT = "ppt"
        private const val MS_WORD = "doc"
        private const val MS_EXCEL = "xls"
        private const val MP3 = "mp3"
        private const val MP4 = "mp4"
        private const val FLV = "flv"
        private const val GIF = "gif"
        private const val PNG = "png"
        private const val WAV = "wav"
        private const val JPEG = "jpg"
        private const val FOLDER = "folder"
        private const val QUIZ = "standalone_quiz"
        private const val SUB_QUIZ = "sub_quiz"
        private const val SURVEY_QUIZ = "survey_quiz"
        private const val PRESENTATION_WITH_QUIZ = "quiz"
        private const val PRESENTATION = "presentation"
        private const val SCENARIO = "scenario"
        private const val SURVEY_SCENARIO = "survey_scenario"
        private const val LONGREAD = "longread"
        private const val SWF = "swf"
        private const val PDF = "pdf"
        private const val LEARNING_PATH = "learning_path"
        private const val VISUALS = "visuals_content"
        private const val WEBINAR_RECORD_BBB = "webinar"
        private const val WEBINAR_RECORD_RTC = "webinar_record_rtc"
        private const val LINK = "link"
        private const val HOMEWORK = "homework"
        private const val TRAINING = "training"
        private const val FLIP_BOOK = "flip_book"
        private const val LEARNING_TRACK = "learning_track"

        val ISPRING_CONTENT = arrayOf(
            presentation, standalone_quiz, quiz, sub_quiz, survey_quiz, learning_path,
            survey_scenario, scenario, flip_book, visuals
        )

        val ISPRING_INTERACTION = arrayOf(
            visuals
        )

        val ISPRING_PRESENTATION = arrayOf(
            presentation, quiz, sub_quiz
        )
        val ISPRING_QUIZ = arrayOf(
            standalone_quiz, survey_quiz
        )

        val ISPRING_SCENARIO = arrayOf(
            survey_scenario, scenario
        )

        val MEDIA_CONTENT = arrayOf(
            mp3, mp4, wav, flv
        )

        val AUDIO_CONTENT = arrayOf(
            mp3, wav
        )

        /**
         * Holds Int codes, not entries. Test against a type's getValue(), so mp3 matches as 5 and
         * wav as 19.
         */
        val AUDIO_CONTENT_VALUES = arrayOf(
            mp3.value, wav.value
        )

        val VIDEO_CONTENT = arrayOf(
            mp4, flv
        )

        val IMAGE_CONTENT = arrayOf(
            jpg, png, gif
        )

        val VIEWABLE_CONTENT = arrayOf(
            folder, presentation, standalone_quiz, quiz, sub_quiz, survey_quiz,
            learning_path, survey_scenario, scenario, scorm, pdf, xls, ppt, doc, mp3, mp4,
            wav, flv, link, homework, flip_book, catalog_category, visuals,  scorm, longread, learning_track, training
        )

        /**
         * Int codes, like DOWNLOADABLE_CONTENT_VALUES. Every code here also appears in that array.
         */
        val NEED_TO_PREPARE_DOWNLOAD = arrayOf(
            presentation.value, standalone_quiz.value, quiz.value, sub_quiz.value, survey_quiz.value,
            survey_scenario.value, scenario.value, flip_book.value, visuals.value, longread.value
        )

        val DOWNLOADABLE_CONTENT_VALUES = arrayOf(
            folder.value, presentation.value,
            standalone_quiz.value, quiz.value, sub_quiz.value, survey_quiz.value, learning_path.value,
            survey_scenario.value, scenario.value, pdf.value, xls.value, ppt.value, doc.value,
            mp3.value, mp4.value, wav.value, flv.value, homework.value, flip_book.value, visuals.value, longread.value
        )

        /**
         * Includes scorm and learning_track, which are not in DOWNLOADABLE_CONTENT_VALUES.
         */
        val CONTENT_WITH_PASSING_PROGRESS = arrayOf(
            presentation, learning_path, survey_quiz, standalone_quiz, quiz, mp3, mp4, wav,
            scenario, survey_scenario, flip_book, visuals, longread, scorm, learning_track
        )

        val RATED_CONTENT = arrayOf(
            quiz, standalone_quiz, scenario, scorm
        )
        val TYPE_SURVEY = arrayOf(
            ContentItemType.survey_quiz
        )
        /**
         * Also holds entries rather than codes, so it cannot be checked against a raw Int.
         */
        val TYPE_DOCUMENT = arrayOf(
            ContentItemType.pdf, ContentItemType.xls, ContentItemType.ppt, ContentItemType.doc
        )
        val TYPE_COURSE_WITH_QUIZ = arrayOf(
            ContentItemType.quiz
        )
        val TYPE_QUIZ = arrayOf(
            ContentItemType.standalone_quiz, ContentItemType.scenario
        )
        val TYPE_SPREADSHEET = arrayOf(
            ContentItemType.xls
        )
    }
}
