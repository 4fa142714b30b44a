/*
 * Builds one ObjectBox store per feature scope and hands that same instance, with the application
 * context, to the migration object. Anything else injecting BoxStore in the scope therefore shares
 * the store the migration works on.
 */
package com.torleno.islearn.di.modules

import android.content.Context
import com.torleno.islearn.coreobjectbox.db.MyObjectBox
import com.torleno.islearn.coreobjectbox.migration.ObjectBoxMigration
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore
import ispring.islearn.core_dagger2.FeatureScope

@Module
class CoreObjectBoxModule {

    companion object {
        /**
         * Passed to maxReaders when the store is built, capping how many read transactions can be
         * open at once.
         */
        private const val MAX_DATABASE_READERS_COUNT = 200
    }

    @Provides
    @FeatureScope
    fun boxStore(applicationContext: Context): BoxStore {
        return MyObjectBox.builder()
            .androidContext(applicationContext)
            .maxReaders(MAX_DATABASE_READERS_COUNT)
            .build()
    }

    @Provides
    @FeatureScope
    fun objectBoxMigration(
        applicationContext: Context,
        boxStore: BoxStore,
    ): ObjectBoxMigration {
        return ObjectBoxMigration(
            boxStore = boxStore,
            context = applicationContext,
        )
    }
}
