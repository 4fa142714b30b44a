package com.torleno.islearn.content_list_impl.presentation.downloads.list

/**
 * The confirmation asked before offline copies are deleted: of one item, or of the selected ones.
 */
data class DeleteCourseDialogState(val contentIds: Set<Long>)
