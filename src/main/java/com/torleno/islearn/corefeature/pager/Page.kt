package com.torleno.islearn.corefeature.pager

/**
 * One loaded page: its items and the key that asks for the page after it (null after the last).
 */
data class Page(
    val value: List<Any>,
    val nextKey: Any?,
)
