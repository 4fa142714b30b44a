/*
 * Opens the ObjectBox store from the generated MyObjectBox model using the application context.
 */
package com.torleno.islearn.di

import com.torleno.islearn.coreobjectbox.db.MyObjectBox
import io.objectbox.BoxStore

internal object BoxStoreFactory : () -> BoxStore {

    override fun invoke(): BoxStore {

        return MyObjectBox.builder()
            .androidContext(ApplicationDICompanion.applicationContext)
            .maxReaders(200)
            .build()
    }
}
