/*
 * Hands out the shared MVIKotlin store factory, read from the companion on each call.
 */
package com.torleno.islearn.di

import com.arkivanov.mvikotlin.core.store.StoreFactory

internal val mStoreFactory: () -> StoreFactory = { ApplicationDICompanion.mStoreFactory }
