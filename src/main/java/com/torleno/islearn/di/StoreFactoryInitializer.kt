/*
 * Returns DefaultStoreFactory itself, constructing nothing, so every call hands out the same
 * MVIKotlin store factory.
 */
package com.torleno.islearn.di

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

internal object StoreFactoryInitializer : () -> StoreFactory {
    override fun invoke(): StoreFactory {
        return DefaultStoreFactory
    }
}
