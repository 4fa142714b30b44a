/*
 * Creates a new SimpleCurrentDateProvider with no arguments on every invocation and keeps no
 * instance.
 */
package com.torleno.islearn.di

import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider

internal object SimpleCurrentDateProviderFactory : () -> SimpleCurrentDateProvider {
    override operator fun invoke() = SimpleCurrentDateProvider()
}
