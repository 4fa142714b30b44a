/*
 * Supplies ILocalContentStorage from the companion's localContentStorage, the same property that
 * the other local content storage initializer returns.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage

internal object ApplicationDICompanionInit9 : Function0<ILocalContentStorage> {
  override fun invoke(): ILocalContentStorage = run {
    ApplicationDICompanion.localContentStorage as ILocalContentStorage
  }
}
