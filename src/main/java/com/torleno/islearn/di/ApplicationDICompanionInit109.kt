/*
 * Wraps a lazy toggle, so the first factory call initialises it and later calls reuse that same
 * value.
 */
package com.torleno.islearn.di

import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle

internal fun emptyListImageFeatureToggle109(emptyListImageFeatureToggle: Lazy<IEmptyListImageFeatureToggle>): () -> IEmptyListImageFeatureToggle = { emptyListImageFeatureToggle.value }
