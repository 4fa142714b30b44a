/*
 * Holds preview ranks and the user's index among them. The factories place the user first or last,
 * or use 0 when the list is empty.
 */
package com.torleno.islearn.achievements.domain

data class RankPreview(
    val ranks: List<Rank>,
    //Index of user in ranks list
    val userPosition: Int
) {
    companion object {
        fun first(users: List<Rank>) = RankPreview(users, 0)
        fun last(users: List<Rank>) = RankPreview(users, users.lastIndex)
        fun empty() = RankPreview(emptyList(), 0)
    }
}
