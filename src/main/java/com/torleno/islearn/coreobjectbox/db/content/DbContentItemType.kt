/*
 * Lists the content item kinds and pairs each with a fixed Int code, declared as constants in the
 * nested Value object so the same numbers can be used in constant expressions. The codes are not
 * contiguous: 25, 26 and 32 have no entry, so from LINK on an entry's ordinal differs from its
 * value, for example LINK has ordinal 25 but value 27.
 */
package com.torleno.islearn.coreobjectbox.db.content

/**
 * value holds the code taken from Value, so changing a constant changes what value reports for
 * that entry.
 */
enum class DbContentItemType(val value: Int) {
    UNDEF(Value.UNDEF),
    FOLDER(Value.FOLDER),
    FLV(Value.FLV),
    GIF(Value.GIF),
    JPG(Value.JPG),
    MP3(Value.MP3),
    MP4(Value.MP4),
    XLS(Value.XLS),
    PPT(Value.PPT),
    DOC(Value.DOC),
    PDF(Value.PDF),
    PNG(Value.PNG),
    PRESENTATION(Value.PRESENTATION),
    QUIZ(Value.QUIZ),
    STANDALONE_QUIZ(Value.STANDALONE_QUIZ),
    SCORM(Value.SCORM),
    SUB_QUIZ(Value.SUB_QUIZ),
    SURVEY_QUIZ(Value.SURVEY_QUIZ),
    SWF(Value.SWF),
    WAV(Value.WAV),
    WEBINAR(Value.WEBINAR),
    WEBINAR_RECORD_RTC(Value.WEBINAR_RECORD_RTC),
    LEARNING_PATH(Value.LEARNING_PATH),
    SCENARIO(Value.SCENARIO),
    SURVEY_SCENARIO(Value.SURVEY_SCENARIO),
    LINK(Value.LINK),
    HOMEWORK(Value.HOMEWORK),
    FLIP_BOOK(Value.FLIP_BOOK),
    CATALOG_CATEGORY(Value.CATALOG_CATEGORY),
    ATTEMPT(Value.ATTEMPT),
    VISUALS(Value.VISUALS),
    LONGREAD(Value.LONGREAD),
    LEARNING_TRACK(Value.LEARNING_TRACK),
    TRAINING(Value.TRAINING),
    ONLINE_QUIZ(Value.ONLINE_QUIZ),
    EXTERNAL_CONTENT(Value.EXTERNAL_CONTENT),
    MOV(Value.MOV),
    ;

    /** Raw values of the entries. */
    object Value {

        /**
         * UNDEF is 0 and is the default type of a new DbContentItem.
         */
        const val UNDEF = 0
        const val FOLDER = 1
        const val FLV = 2
        const val GIF = 3
        const val JPG = 4
        const val MP3 = 5
        const val MP4 = 6
        const val XLS = 7
        const val PPT = 8
        const val DOC = 9
        const val PDF = 10
        const val PNG = 11
        const val PRESENTATION = 12
        const val QUIZ = 13
        const val STANDALONE_QUIZ = 14
        const val SCORM = 15
        const val SUB_QUIZ = 16
        const val SURVEY_QUIZ = 17
        const val SWF = 18
        const val WAV = 19
        const val WEBINAR = 20
        const val WEBINAR_RECORD_RTC = 21
        const val LEARNING_PATH = 22
        const val SCENARIO = 23
        const val SURVEY_SCENARIO = 24
        /**
         * Codes jump from 24 to 27 here, so 25 and 26 map to no entry.
         */
        const val LINK = 27
        const val HOMEWORK = 28
        const val FLIP_BOOK = 29
        const val CATALOG_CATEGORY = 30

        const val ATTEMPT = 31

        /**
         * 32 is skipped between ATTEMPT and VISUALS.
         */
        const val VISUALS = 33
        const val LONGREAD = 34
        const val LEARNING_TRACK = 35
        const val TRAINING = 36
        const val ONLINE_QUIZ = 37
        const val EXTERNAL_CONTENT = 38
        const val MOV = 39

    }

}
