/*
 * Models the resources tree as files, links and directories. Each item records the path of the
 * directory holding it, so a Directory with its items is a whole subtree. Files carry a download
 * state that starts as NotStarted.
 */
package com.torleno.islearn.feature_knowledge_base_legacy.domain

import com.torleno.islearn.feature_knowledge_base_legacy.domain.localFilesStorage.DirectoryPath

sealed class ResourcesItem {

    data class File(
        val id: ResourceId,
        val path: DirectoryPath,
        val name: String,
        val type: ResourceFileType,
        val size: Long,
        val creationDateInMillis: Long,
        val downloadState: DownloadState = DownloadState.NotStarted,
    ) : ResourcesItem()

    data class Link(
        val id: ResourceId,
        val path: DirectoryPath,
        val name: String,
        val creationDateInMillis: Long,
        val url: String,
    ) : ResourcesItem()

    /**
     * [path] is the parent directory's path; the root has none.
     */
    data class Directory(
        val id: DirectoryPath,
        val path: DirectoryPath?,
        val name: String,
        val creationDateInMillis: Long,
        val items: List<ResourcesItem>,
    ) : ResourcesItem() {

        val serverId: String get() = id.serverId

        /**
         * Breadth-first walk below this directory: each item with the directory that holds it and
         * its index there.
         */
        inline fun forEach(action: (directory: Directory, item: ResourcesItem, index: Int) -> Unit) {
            // A queue makes the walk level by level, and the starting directory itself never
            // reaches `action`. For example, a root holding [A(x), f] gives (root,A,0),
            // (root,f,1), (A,x,0).
            val directories = ArrayDeque(listOf(this))
            while (directories.isNotEmpty()) {
                val directory = directories.removeFirst()
                directory.items.forEachIndexed { index, item ->
                    if (item is Directory) directories.addLast(item)
                    action(directory, item, index)
                }
            }
        }
    }
}
