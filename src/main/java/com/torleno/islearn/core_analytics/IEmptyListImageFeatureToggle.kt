/*
 * Exposes one boolean flag, and implementations decide where it comes from.
 */
package com.torleno.islearn.core_analytics

interface IEmptyListImageFeatureToggle {
    val isEnabled: Boolean
}
