/*
 * Wraps a Long attachment identifier without boxing; zero is the default value.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain.questionEditor.attachments

import kotlin.jvm.JvmInline

@JvmInline
value class AttachmentId(
    val value: Long = DEFAULT
) {
    companion object {
        const val DEFAULT: Long = 0L
    }
}
