package com.torleno.islearn.coreobjectbox.migration

import android.content.Context
import io.objectbox.BoxStore

/**
 * Brings the data of an older store up to the current schema; run once at start, before the data
 * is used. The steps and the version they reach are ObjectBoxMigrationHelper's.
 */
class ObjectBoxMigration(
    private val boxStore: BoxStore,
    private val context: Context,
) {
    /**
     * Returns false if the new version could not be recorded, so the steps run again next time.
     */
    operator fun invoke(): Boolean = ObjectBoxMigrationHelper(boxStore, context).migrate()
}
