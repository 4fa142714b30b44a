/*
 * Describes the downloads screen. The selected ids and the delete button state are derived from
 * the rows and the type when the state is built.
 */
package com.torleno.islearn.content_list_impl.presentation.downloads.list

data class DownloadsState(
    val type: Type,
    val downloadedContent: List<DownloadedContent>,
    val deleteCourseDialogState: DeleteCourseDialogState?,
    val isEmptyListImageEnable: Boolean
) {
    /**
     * Computed once at construction, and copy() builds a new state, so it is recomputed there.
     * Rows that share a contentId count once.
     */
    val selectedContentIds: Set<Long> = downloadedContent
        .asSequence()
        .filter { it.selection == DownloadedContent.Selection.SELECTED }
        .map { it.contentId }
        .toSet()

    /**
     * Two selected rows in CONTENT mode give a count of 2 but a hidden button.
     */
    val deleteButtonState = DeleteButtonState(
        isDeleteButtonVisible = selectedContentIds.isNotEmpty() && type == Type.SELECTION,
        selectedCount = selectedContentIds.size
    )

    data class DeleteButtonState(
        val isDeleteButtonVisible: Boolean,
        val selectedCount: Int
    )

    enum class Type {
        INIT,
        CONTENT,
        SELECTION,
        EMPTY
    }

    companion object {

        fun `default`() = DownloadsState(
            type = Type.INIT,
            downloadedContent = emptyList(),
            deleteCourseDialogState = null,
            isEmptyListImageEnable = true
        )
    }
}
