package com.torleno.islearn.content_list_impl.presentation

/**
 * This value, or the block's result when there is none.
 */
internal inline fun <T> T?.letIfNull(block: () -> T): T = this ?: block()
