/*
 * Enumerates three task kinds: download, cancel and delete.
 */
package com.torleno.islearn.corecontent.repository

enum class TaskType {
    DOWNLOAD,
    CANCEL,
    DELETE
}
