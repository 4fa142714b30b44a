package com.torleno.islearn.coredomain.model

/**
 * Identifies a downloadable item: its type, its id and the learning path it is opened from, if any.
 */
data class ItemKey(val type: ItemType, val itemId: Long, val lpId: Long? = null)
