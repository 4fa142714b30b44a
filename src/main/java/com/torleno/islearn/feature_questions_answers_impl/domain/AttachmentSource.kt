/*
 * Describes where an attachment comes from: a file, given as a File or a path string, or
 * Undefined.
 */
package com.torleno.islearn.feature_questions_answers_impl.domain

sealed class AttachmentSource {
    class File(val file: java.io.File) : AttachmentSource() {
        constructor(filePath: String) : this(
            file = java.io.File(filePath)
        )
    }

    object Undefined : AttachmentSource()
}
