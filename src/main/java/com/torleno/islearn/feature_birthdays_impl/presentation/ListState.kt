/*
 * Holds one tab's list state: it starts as INIT with no items, then becomes CONTENT or EMPTY.
 */
package com.torleno.islearn.feature_birthdays_impl.presentation

data class ListState(
    val type: Type,
    val items: List<Item>
) {

    enum class Type {
        INIT, CONTENT, EMPTY
    }

    companion object {
        fun default() = ListState(Type.INIT, emptyList())
    }
}
