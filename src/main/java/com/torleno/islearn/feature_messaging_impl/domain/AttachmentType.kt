/*
 * Names the kinds of attachment, from media and documents to quizzes and dialogs, plus UNKNOWN.
 */
package com.torleno.islearn.feature_messaging_impl.domain

enum class AttachmentType {
    IMAGE,
    VIDEO,
    AUDIO,
    DOC,
    HTML,
    TABLE,
    PRESENTATION,
    PDF,
    ZIP,
    URL,
    QUIZ,
    DIALOG,
    UNKNOWN
}
