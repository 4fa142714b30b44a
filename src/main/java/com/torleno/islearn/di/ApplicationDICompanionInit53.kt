/*
 * Returns ApplicationDICompanion's local content storage as ILocalContentStorage on every
 * invocation of this provider.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage

internal object ApplicationDICompanionInit53: () -> ILocalContentStorage {
  override fun invoke(): ILocalContentStorage = ApplicationDICompanion.localContentStorage
}
