package com.torleno.islearn.corecontent.domain.homework

/**
 * Which owner an attachment is linked to; passed as attachedTo.
 */
enum class AttachmentLinkType {
    UNDEFINED,
    CONTENT,
    ATTEMPT,
    TEACHER, // у учителя
    NEW_ATTEMPT // новые, созданные
}
