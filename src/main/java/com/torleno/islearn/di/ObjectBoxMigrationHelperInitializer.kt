/*
 * Constructs an ObjectBoxMigrationHelper from the companion's BoxStore and application context, so
 * it works on the same store that the other initializers here pass around.
 */
package com.torleno.islearn.di

import com.torleno.islearn.coreobjectbox.migration.ObjectBoxMigrationHelper

internal object ObjectBoxMigrationHelperInitializer : () -> ObjectBoxMigrationHelper {
    override fun invoke(): ObjectBoxMigrationHelper {
        return ObjectBoxMigrationHelper(ApplicationDICompanion.boxStore, ApplicationDICompanion.applicationContext)
    }
}
