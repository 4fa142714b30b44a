/*
 * Creates a LocalChapterProgressStorage over the companion's shared boxStore; each call yields a
 * new storage object.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.progress.LocalChapterProgressStorage

internal object LocalChapterProgressStorageFactory : () -> LocalChapterProgressStorage {

    override fun invoke(): LocalChapterProgressStorage {
        val boxStore = ApplicationDICompanion.boxStore

        return LocalChapterProgressStorage(boxStore)
    }
}
