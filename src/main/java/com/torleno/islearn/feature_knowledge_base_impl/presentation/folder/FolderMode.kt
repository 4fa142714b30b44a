/*
 * Three folder levels, from workspace root down to subfolder.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

enum class FolderMode {
    WORKSPACE,
    FOLDER,
    SUBFOLDER
}
