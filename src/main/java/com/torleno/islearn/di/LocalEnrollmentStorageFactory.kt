/*
 * Creates a LocalEnrollmentStorage over ApplicationDICompanion's boxStore, returning a new
 * instance on every call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.repository.enrollment.LocalEnrollmentStorage

internal object LocalEnrollmentStorageFactory : () -> LocalEnrollmentStorage {

    override fun invoke(): LocalEnrollmentStorage {
        val boxStore = ApplicationDICompanion.boxStore

        return LocalEnrollmentStorage(boxStore)
    }
}
