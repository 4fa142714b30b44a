package com.torleno.islearn.corecontent.domain.viewAttempts

/**
 * A limit of 0 means the attempts are unlimited.
 */
data class ViewAttempts(
    val count: Int,
    val limit: Int,
) {
    val isEnded: Boolean
        get() = limit > 0 && count >= limit

    companion object {
        fun default() = ViewAttempts(0, 0)
    }
}
