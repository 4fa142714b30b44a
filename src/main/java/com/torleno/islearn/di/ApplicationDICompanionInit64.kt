/*
 * Returns ApplicationDICompanion's ObjectBox BoxStore whenever this provider function is invoked.
 */
package com.torleno.islearn.di

import io.objectbox.BoxStore

internal object ApplicationDICompanionInit64: () -> BoxStore {
  override fun invoke(): BoxStore = ApplicationDICompanion.boxStore
}
