/*
 * Exposes a Lazy IEmptyListImageFeatureToggle as a callable, so the toggle is initialised on first
 * use; getValue receives this object and the stored KProperty, which Lazy ignores.
 */
package com.torleno.islearn.di

import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import kotlin.reflect.KProperty

class EmptyListImageFeatureToggleProvider(private val emptyListImageFeatureToggle: Lazy<IEmptyListImageFeatureToggle>, private val emptyListImageFeatureToggleMetadata: KProperty<*>) : () -> IEmptyListImageFeatureToggle {

    override operator fun invoke(): IEmptyListImageFeatureToggle {
        return emptyListImageFeatureToggle.getValue(this, emptyListImageFeatureToggleMetadata)
    }
}
