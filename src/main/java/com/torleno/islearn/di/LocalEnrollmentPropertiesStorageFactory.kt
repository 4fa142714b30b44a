/*
 * Builds a new LocalEnrollmentPropertiesStorage on each call, backed only by the shared boxStore
 * from ApplicationDICompanion.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.enrollmentProperties.LocalEnrollmentPropertiesStorage

internal object LocalEnrollmentPropertiesStorageFactory : () -> LocalEnrollmentPropertiesStorage {

    override fun invoke(): LocalEnrollmentPropertiesStorage {
        val boxStore = ApplicationDICompanion.boxStore

        return LocalEnrollmentPropertiesStorage(boxStore)
    }
}
