/*
 * Turns a Lazy IEmptyListImageFeatureToggle into a no-argument function; the toggle is created on
 * the first invocation, and every later call returns that same instance through the
 * property-delegate getValue.
 */
package com.torleno.islearn.di

import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle
import kotlin.reflect.KProperty

class EmptyListImageFeatureToggleHolder(
    private val emptyListImageFeatureToggle: Lazy<IEmptyListImageFeatureToggle>,
    private val emptyListImageFeatureToggleMetadata: KProperty<*>) : () -> IEmptyListImageFeatureToggle {

    override operator fun invoke(): IEmptyListImageFeatureToggle {
        return emptyListImageFeatureToggle.getValue(this, emptyListImageFeatureToggleMetadata)
    }
}
