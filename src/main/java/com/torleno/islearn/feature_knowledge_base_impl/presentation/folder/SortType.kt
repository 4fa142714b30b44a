/*
 * Models a sort choice: by name or by date with a chosen direction, or a fixed custom order.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

sealed interface SortType {

    /**
     * Custom inherits this DESC default, while ByName and ByDate must pass a direction explicitly.
     */
    val direction: Direction
        get() = Direction.DESC

    data class ByName(override val direction: Direction) : SortType

    data class ByDate(override val direction: Direction) : SortType

    object Custom : SortType

    enum class Direction {
        ASC, DESC
    }
}
