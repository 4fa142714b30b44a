/*
 * Main menu entries whose id is their declaration position; reordering changes ids, and unknown
 * ids map to null.
 */
package com.torleno.islearn.presentation.mainMenu

enum class MenuItem {
    CONTENT,
    CATALOG,
    SEARCH,
    EVENTS,
    MESSAGING,
    RESOURCES_BASE,
    QUESTIONS_BANK,
    MORE;

    fun menuId() = ordinal

    companion object {
        fun fromMenuIdOrNull(id: Int) = values().getOrNull(id)
    }
}
