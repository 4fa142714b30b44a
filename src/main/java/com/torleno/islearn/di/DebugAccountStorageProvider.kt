/*
 * Creates a new DebugAccountStorage with no dependencies on each call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_impl.storage.DebugAccountStorage

import kotlin.jvm.functions.Function0

internal object DebugAccountStorageProvider : Function0<DebugAccountStorage> {
    override fun invoke(): DebugAccountStorage = DebugAccountStorage()
}
