/*
 * Creates a new LocalStorage over the shared box store, content file storage, local content
 * storage and learning track storage.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.LocalStorage

import kotlin.jvm.functions.Function0

internal object ContentStorageProvider : Function0<LocalStorage> {
    override fun invoke(): LocalStorage = LocalStorage(ApplicationDICompanion.boxStore,
        ApplicationDICompanion.contentFilesStorage, ApplicationDICompanion.localContentStorage,
        ApplicationDICompanion.localLearningTracksStorage)
}
