package com.torleno.islearn.content_list_impl.domain.refresh

import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason

/**
 * How a refresh of a content list ended: its reason, or the exception it failed with.
 */
sealed interface RefreshResult {
    data class Completed(val reason: UpdateCompletionReason) : RefreshResult
    data class Failed(val exception: Exception?) : RefreshResult
}
