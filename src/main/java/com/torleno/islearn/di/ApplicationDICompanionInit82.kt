/*
 * Supplies the shared ObjectBox BoxStore held by ApplicationDICompanion on each invoke.
 */
package com.torleno.islearn.di

import io.objectbox.BoxStore

internal object ApplicationDICompanionInit82 : Function0<BoxStore> {
  override fun invoke(): BoxStore = run {
        ApplicationDICompanion.boxStore
  }
}
