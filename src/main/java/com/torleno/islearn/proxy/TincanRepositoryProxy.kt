package com.torleno.islearn.proxy

import com.torleno.islearn.corecontent.domain.progress.ITincanRepository
import com.torleno.islearn.play.domain.tincan.ITincanRepository as IPlayTincanRepository

/**
 * Gives the content core's offline statistics sender the players' Tin Can repository, whose postponed requests go
 * with the rest of the offline statistics.
 */
class TincanRepositoryProxy(private val tincanRepository: IPlayTincanRepository) : ITincanRepository {
    override suspend fun sendPostponedData() = tincanRepository.sendPostponedData()
}
