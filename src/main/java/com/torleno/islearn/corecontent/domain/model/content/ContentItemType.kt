/*
 * Maps content types between server strings, Int codes and enum entries, and groups the entries
 * into fixed arrays that callers test membership against. from() turns a type string into an
 * entry, valueName turns an entry back into its string, and value carries the Int code declared by
 * EnumExt.EnumInt. Most arrays hold entries, but AUDIO_CONTENT_VALUES, NEED_TO_PREPARE_DOWNLOAD
 * and DOWNLOADABLE_CONTENT_VALUES hold Int codes, so a check must use the form its array holds.
 */
package com.torleno.islearn.corecontent.domain.model.content

import com.torleno.islearn.coreutils.extensions.EnumExt

/**
 * Codes skip 25, 26 and 32, so value and ordinal differ from LINK on: LINK has ordinal 25 but
 * value 27. Store and compare value, not ordinal, because reordering the entries changes only
 * ordinal.
 */
enum class ContentItemType(override val value: Int) : EnumExt.EnumInt {
    UNDEF(0),           //default
    FOLDER(1),
    FLV(2),
    GIF(3),
    JPG(4),
    MP3(5),
    MP4(6),
    XLS(7),
    PPT(8),
    DOC(9),
    PDF(10),
    PNG(11),
    PRESENTATION(12),
    QUIZ(13),
    STANDALONE_QUIZ(14),
    SCORM(15),
    SUB_QUIZ(16),
    SURVEY_QUIZ(17),
    SWF(18),
    WAV(19),
    WEBINAR(20),
    WEBINAR_RECORD_RTC(21),
    LEARNING_PATH(22),
    SCENARIO(23),
    SURVEY_SCENARIO(24),
    LINK(27),
    HOMEWORK(28),
    FLIP_BOOK(29),
    CATALOG_CATEGORY(30),
    ATTEMPT(31),
    VISUALS(33),
    LONGREAD(34),
    LEARNING_TRACK(35),
    TRAINING(36),
    ONLINE_QUIZ(37),
    EXTERNAL_CONTENT(38),
    MOV(39);

    /**
     * The type's name in the server's JSON, which from() reads back.
     */
    val valueName: String
        get() = if (this == VISUALS) KEY_VISUALS else name.lowercase()

    companion object {
        /**
         * Maps a type string to an entry by exact, case-sensitive match. Null and unknown strings
         * give UNDEF. CATALOG_CATEGORY and ATTEMPT have no string key, so this never returns them.
         */
        fun from(value: String?): ContentItemType {
            return when (value) {
                KEY_MS_POWER_POINT -> PPT
                KEY_MS_EXCEL -> XLS
                KEY_MS_WORD -> DOC
                KEY_PDF -> PDF
                KEY_MP3 -> MP3
                KEY_MP4 -> MP4
                KEY_WAV -> WAV
                KEY_FLV -> FLV
                KEY_PNG -> PNG
                KEY_GIF -> GIF
                KEY_JPEG -> JPG
                KEY_FOLDER -> FOLDER
                // "standalone_quiz" maps to STANDALONE_QUIZ and "quiz" to QUIZ. The constant names
                // KEY_QUIZ and KEY_PRESENTATION_WITH_QUIZ do not mirror the entry names.
                KEY_QUIZ -> STANDALONE_QUIZ
                KEY_PRESENTATION_WITH_QUIZ -> QUIZ
                KEY_PRESENTATION -> PRESENTATION
                KEY_SCENARIO -> SCENARIO
                KEY_SURVEY_SCENARIO -> SURVEY_SCENARIO
                KEY_SURVEY_QUIZ -> SURVEY_QUIZ
                KEY_SUB_QUIZ -> SUB_QUIZ
                KEY_SWF -> SWF
                KEY_LEARNING_PATH -> LEARNING_PATH
                // "webinar" gives WEBINAR despite the constant's name, which matches
                // WEBINAR.valueName.
                KEY_WEBINAR_RECORD_BBB -> WEBINAR
                KEY_WEBINAR_RECORD_RTC -> WEBINAR_RECORD_RTC
                KEY_SCORM -> SCORM
                // VISUALS is the one entry whose key differs from its lowercased name, hence the
                // special case in valueName; "visuals" alone falls through to UNDEF.
                KEY_VISUALS ->VISUALS
                KEY_LINK -> LINK
                KEY_HOMEWORK -> HOMEWORK
                KEY_TRAINING -> TRAINING
                KEY_FLIP_BOOK -> FLIP_BOOK
                KEY_LONGREAD -> LONGREAD
                KEY_LEARNING_TRACK -> LEARNING_TRACK
                KEY_ONLINE_QUIZ -> ONLINE_QUIZ
                KEY_EXTERNAL_CONTENT -> EXTERNAL_CONTENT
                KEY_MOV -> MOV
                else -> UNDEF
            }
        }

        // Keys are distinct and lowercase, and apart from KEY_VISUALS each equals the lowercased
        // name of the entry from() maps it to. A new entry parses as UNDEF until it has a key here
        // and a branch in from().
        private const val KEY_SCORM = "scorm"
        private const val KEY_MS_POWER_POINT = "ppt"
        private const val KEY_MS_WORD = "doc"
        private const val KEY_MS_EXCEL = "xls"
        private const val KEY_MP3 = "mp3"
        private const val KEY_MP4 = "mp4"
        private const val KEY_FLV = "flv"
        private const val KEY_GIF = "gif"
        private const val KEY_PNG = "png"
        private const val KEY_WAV = "wav"
        private const val KEY_JPEG = "jpg"
        private const val KEY_FOLDER = "folder"
        private const val KEY_QUIZ = "standalone_quiz"
        private const val KEY_SUB_QUIZ = "sub_quiz"
        private const val KEY_SURVEY_QUIZ = "survey_quiz"
        private const val KEY_PRESENTATION_WITH_QUIZ = "quiz"
        private const val KEY_PRESENTATION = "presentation"
        private const val KEY_SCENARIO = "scenario"
        private const val KEY_SURVEY_SCENARIO = "survey_scenario"
        private const val KEY_LONGREAD = "longread"
        private const val KEY_SWF = "swf"
        private const val KEY_PDF = "pdf"
        private const val KEY_LEARNING_PATH = "learning_path"
        private const val KEY_VISUALS = "visuals_content"
        private const val KEY_WEBINAR_RECORD_BBB = "webinar"
        private const val KEY_WEBINAR_RECORD_RTC = "webinar_record_rtc"
        private const val KEY_LINK = "link"
        private const val KEY_HOMEWORK = "homework"
        private const val KEY_TRAINING = "training"
        private const val KEY_FLIP_BOOK = "flip_book"
        private const val KEY_LEARNING_TRACK = "learning_track"
        private const val KEY_ONLINE_QUIZ = "online_quiz"
        private const val KEY_EXTERNAL_CONTENT = "external_content"
        private const val KEY_MOV = "mov"

        // ISPRING_PRESENTATION, ISPRING_QUIZ, ISPRING_SCENARIO and ISPRING_INTERACTION are each
        // subsets of this array; together they cover all of it except LEARNING_PATH and FLIP_BOOK.
        val ISPRING_CONTENT = arrayOf(
            PRESENTATION, STANDALONE_QUIZ, QUIZ, SUB_QUIZ, SURVEY_QUIZ, LEARNING_PATH,
            SURVEY_SCENARIO, SCENARIO, FLIP_BOOK, VISUALS
        )

        val ISPRING_INTERACTION = arrayOf(
            VISUALS
        )

        val ISPRING_PRESENTATION = arrayOf(
            PRESENTATION, QUIZ, SUB_QUIZ
        )
        val ISPRING_QUIZ = arrayOf(
            STANDALONE_QUIZ, SURVEY_QUIZ
        )

        val ISPRING_SCENARIO = arrayOf(
            SURVEY_SCENARIO, SCENARIO
        )

        // Exactly the union of AUDIO_CONTENT and VIDEO_CONTENT; MOV is in neither.
        val MEDIA_CONTENT = arrayOf(
            MP3, MP4, WAV, FLV
        )

        val AUDIO_CONTENT = arrayOf(
            MP3, WAV
        )

        /**
         * Holds Int codes, not entries. Test against a type's getValue(), so MP3 matches as 5 and
         * WAV as 19.
         */
        val AUDIO_CONTENT_VALUES = arrayOf(
            MP3.value, WAV.value
        )

        val VIDEO_CONTENT = arrayOf(
            MP4, FLV
        )

        val IMAGE_CONTENT = arrayOf(
            JPG, PNG, GIF
        )

        // Holds entries, not codes. Every entry behind DOWNLOADABLE_CONTENT_VALUES is also here,
        // plus SCORM, LINK, CATALOG_CATEGORY, LEARNING_TRACK and TRAINING.
        val VIEWABLE_CONTENT = arrayOf(
            FOLDER, PRESENTATION, STANDALONE_QUIZ, QUIZ, SUB_QUIZ, SURVEY_QUIZ,
            LEARNING_PATH, SURVEY_SCENARIO, SCENARIO, SCORM, PDF, XLS, PPT, DOC, MP3, MP4,
            WAV, FLV, LINK, HOMEWORK, FLIP_BOOK, CATALOG_CATEGORY, VISUALS,  SCORM, LONGREAD, LEARNING_TRACK, TRAINING
        )

        // Int codes forming a subset of DOWNLOADABLE_CONTENT_VALUES: ISPRING_CONTENT without
        // LEARNING_PATH, plus LONGREAD. SCENARIO, for example, is found as 23.
        val NEED_TO_PREPARE_DOWNLOAD = arrayOf(
            PRESENTATION.value, STANDALONE_QUIZ.value, QUIZ.value, SUB_QUIZ.value, SURVEY_QUIZ.value,
            SURVEY_SCENARIO.value, SCENARIO.value, FLIP_BOOK.value, VISUALS.value, LONGREAD.value
        )

        // Int codes, so a check must pass a type's value: PDF is found as 10.
        val DOWNLOADABLE_CONTENT_VALUES = arrayOf(
            FOLDER.value, PRESENTATION.value,
            STANDALONE_QUIZ.value, QUIZ.value, SUB_QUIZ.value, SURVEY_QUIZ.value, LEARNING_PATH.value,
            SURVEY_SCENARIO.value, SCENARIO.value, PDF.value, XLS.value, PPT.value, DOC.value,
            MP3.value, MP4.value, WAV.value, FLV.value, HOMEWORK.value, FLIP_BOOK.value, VISUALS.value, LONGREAD.value
        )

        /**
         * Includes SCORM and LEARNING_TRACK, which are not in DOWNLOADABLE_CONTENT_VALUES.
         */
        val CONTENT_WITH_PASSING_PROGRESS = arrayOf(
            PRESENTATION, LEARNING_PATH, SURVEY_QUIZ, STANDALONE_QUIZ, QUIZ, MP3, MP4, WAV,
            SCENARIO, SURVEY_SCENARIO, FLIP_BOOK, VISUALS, LONGREAD, SCORM, LEARNING_TRACK
        )

        // Equals TYPE_QUIZ plus TYPE_COURSE_WITH_QUIZ plus SCORM.
        val RATED_CONTENT = arrayOf(
            QUIZ, STANDALONE_QUIZ, SCENARIO, SCORM
        )
        val TYPE_SURVEY = arrayOf(
            ContentItemType.SURVEY_QUIZ
        )
        // TYPE_SPREADSHEET below is a subset of this array.
        val TYPE_DOCUMENT = arrayOf(
            ContentItemType.PDF, ContentItemType.XLS, ContentItemType.PPT, ContentItemType.DOC
        )
        val TYPE_COURSE_WITH_QUIZ = arrayOf(
            ContentItemType.QUIZ
        )
        // QUIZ sits apart in TYPE_COURSE_WITH_QUIZ and SURVEY_QUIZ in TYPE_SURVEY, so these three
        // arrays do not overlap.
        val TYPE_QUIZ = arrayOf(
            ContentItemType.STANDALONE_QUIZ, ContentItemType.SCENARIO
        )
        val TYPE_SPREADSHEET = arrayOf(
            ContentItemType.XLS
        )
    }
}
