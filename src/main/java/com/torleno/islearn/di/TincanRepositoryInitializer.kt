/*
 * Builds a TincanRepository from a TincanStorage over the companion's BoxStore and a TincanSender.
 * Both are created fresh on each call and upcast, so the repository sees them only as
 * ITincanStorage and ITincanSender.
 */
package com.torleno.islearn.di

import com.torleno.islearn.play.infrastructure.tincan.ITincanSender
import com.torleno.islearn.play.infrastructure.tincan.ITincanStorage
import com.torleno.islearn.play.infrastructure.tincan.TincanRepository
import com.torleno.islearn.play.infrastructure.tincan.TincanSender
import com.torleno.islearn.play.infrastructure.tincan.TincanStorage

internal object TincanRepositoryInitializer : () -> TincanRepository {
    override fun invoke(): TincanRepository {
        return TincanRepository(
            storage = TincanStorage(boxStore = ApplicationDICompanion.boxStore) as ITincanStorage,
            sender = TincanSender() as ITincanSender
        )
    }
}
