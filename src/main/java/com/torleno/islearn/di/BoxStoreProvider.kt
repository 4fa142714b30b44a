/*
 * Gives callers the ObjectBox BoxStore held by ApplicationDICompanion for database access.
 */
package com.torleno.islearn.di

import io.objectbox.BoxStore

object BoxStoreProvider : () -> BoxStore {
  override fun invoke(): BoxStore = ApplicationDICompanion.boxStore
}
