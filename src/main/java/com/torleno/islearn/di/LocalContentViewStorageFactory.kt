/*
 * Creates a LocalContentViewStorage backed by the companion's shared boxStore, building a new
 * storage each time it is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.contentView.LocalContentViewStorage

internal object LocalContentViewStorageFactory : () -> LocalContentViewStorage {

    override fun invoke(): LocalContentViewStorage {
        val boxStore = ApplicationDICompanion.boxStore

        return LocalContentViewStorage(boxStore)
    }
}
