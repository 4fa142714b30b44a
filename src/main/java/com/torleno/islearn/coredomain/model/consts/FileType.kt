package com.torleno.islearn.coredomain.model.consts

/**
 * What a stored file belongs to.
 */
enum class FileType {
    UNDEFINED,
    CERTIFICATE,
    CONTENT,
    ATTACHMENT,
    NEW_ATTACHMENT
}
