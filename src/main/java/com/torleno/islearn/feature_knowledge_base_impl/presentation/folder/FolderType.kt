/*
 * Says whether a folder is bookmarked, which picks the bookmark menu entry.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

enum class FolderType {

    FOLDER_IS_BOOKMARK,
    FOLDER_IS_NOT_BOOKMARK
}
