/*
 * Returns the MVIKotlin StoreFactory kept in ApplicationDICompanion.mStoreFactory.
 */
package com.torleno.islearn.di

import com.arkivanov.mvikotlin.core.store.StoreFactory

object StoreFactoryProvider : () -> StoreFactory {
    override fun invoke(): StoreFactory = ApplicationDICompanion.mStoreFactory
}
