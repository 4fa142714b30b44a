/*
 * Models the resource tree as files, links and directories, where a directory holds its children
 * and can walk its whole subtree. Files carry a mutable download state next to their fixed
 * metadata, and emptyRoot gives a childless root with no parent path.
 */
package com.torleno.islearn.feature_resources_base.domain

import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_resources_base.domain.localFilesStorage.DirectoryPath

sealed class ResourcesItem {

    class File(
        val id: ResourceId,
        val path: DirectoryPath,
        val name: String,
        val type: ResourceFileType,
        val size: Long,
        val creationDateInMillis: Long,
    ) : ResourcesItem() {

        /**
         * Only mutable state in the tree; it starts as NotStarted.
         */
        var downloadState: DownloadState = DownloadState.NotStarted
    }

    class Link(
        val id: ResourceId,
        val path: DirectoryPath,
        val name: String,
        val creationDateInMillis: Long,
        val url: String,
    ) : ResourcesItem()

    class Directory(
        val id: DirectoryPath,
        val path: DirectoryPath?,
        val name: String,
        val creationDateInMillis: Long,
        val items: List<ResourcesItem>,
    ) : ResourcesItem() {

        /**
         * Visits every item below this directory breadth first, passing the directory that
         * directly holds the item and its index there; for example, root [a, d[b]] calls (root, a,
         * 0), then (root, d, 1), then (d, b, 0). This directory itself is never passed as an item.
         */
        inline fun forEach(action: (directory: Directory, item: ResourcesItem, index: Int) -> Unit) {
            var directoryToProcess: Directory? = this
            val directoriesToProcess = mutableListOf<Directory>()

            while (directoryToProcess != null) {
                directoryToProcess.items.forEachIndexed { index, item ->
                    when (item) {
                        is File -> directoryToProcess?.let { action(it, item, index) }
                        is Directory -> {
                            // A subdirectory is queued here and walked only after the whole
                            // current level is done.
                            directoriesToProcess.add(item)
                            directoryToProcess?.let { action(it, item, index) }
                        }
                        is Link -> directoryToProcess?.let { action(it, item, index) }
                    }.exhaustive
                }

                directoryToProcess = if (directoriesToProcess.isNotEmpty()) {
                    // Taking from the front keeps the queue first-in first-out, so levels are
                    // visited in order.
                    directoriesToProcess.removeAt(0)
                } else {
                    null
                }
            }
        }

        companion object {

            fun emptyRoot() = Directory(
                id = DirectoryPath.Root,
                path = null,
                name = "",
                creationDateInMillis = 0L,
                items = emptyList(),
            )
        }
    }
}
