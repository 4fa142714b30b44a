/*
 * Supplies ILocalContentViewStateStorage by returning the companion's shared
 * localContentViewStorage, cast to that interface, whenever invoke is called.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage

internal object ApplicationDICompanionInit90 : Function0<ILocalContentViewStateStorage> {
  override fun invoke(): ILocalContentViewStateStorage = run {
    ApplicationDICompanion.localContentViewStorage as ILocalContentViewStateStorage
  }
}
