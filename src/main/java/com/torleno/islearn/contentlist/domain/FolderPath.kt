/*
 * Pairs a folder id with the FolderViewState of its parent.
 */
package com.torleno.islearn.contentlist.domain

import com.torleno.islearn.contentlist.ui.FolderViewState

data class FolderPath(
    val id: Long,
    val parentState: FolderViewState
)
