package com.torleno.islearn.play.domain.model.interfaces.usecases

/**
 * Turns the statistics a player's content sends into what is stored, or null when it holds none.
 */
interface IStatisticsPreparer {
    fun prepare(statistics: String): String?
}
