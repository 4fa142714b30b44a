/*
 * Builds storage folder paths under a root that the subclass supplies, adding the type name, "s"
 * and a separator. NEW_ATTACHMENT gives an empty path, with no root.
 */
package com.torleno.islearn.corecontent.domain.file

import com.torleno.islearn.coredomain.model.consts.FileType
import java.io.File

abstract class FilesProvider {

    fun getFolderPath(fileType: FileType): String {
        return when (fileType) {
            FileType.NEW_ATTACHMENT -> ""
            else -> {
                getRootPath() + when (fileType) {
                    FileType.CONTENT -> "CONTENT"
                    FileType.CERTIFICATE -> "CERTIFICATE"
                    FileType.ATTACHMENT -> "ATTACHMENT"
                    FileType.UNDEFINED -> "UNDEFINED"
                    else -> ""
                } + "s" + File.separator
            }
        }
    }

    /**
     * For example, root "/data/", separator "/" and contentId 7 give "/data/CONTENTs/7/".
     */
    fun getContentFolderPath(contentId: Long): String {
        return getFolderPath(FileType.CONTENT) + contentId + File.separator
    }

    abstract fun getRootPath(): String
}
