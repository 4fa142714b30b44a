/*
 * Supplies IEmptyListImageFeatureToggle from a Lazy passed in at construction. Invoke reads the
 * Lazy's value, which runs its initializer on the first access only, and casts the result.
 */
package com.torleno.islearn.di

import com.torleno.islearn.core_analytics.IEmptyListImageFeatureToggle

import kotlin.reflect.KProperty

internal class ApplicationDICompanionInit80(emptyListImageFeatureToggle: Lazy<*>, emptyListImageFeatureToggleMetadata: KProperty<*>) : Function0<IEmptyListImageFeatureToggle> {
  /**
   * The constructor accepts Lazy<*>, and this unchecked cast only narrows the type. A wrong
   * element type shows up later, as a ClassCastException inside invoke.
   */
  private val emptyListImageFeatureToggle: Lazy<IEmptyListImageFeatureToggle> = emptyListImageFeatureToggle as Lazy<IEmptyListImageFeatureToggle>

  private val emptyListImageFeatureToggleMetadata: KProperty<IEmptyListImageFeatureToggle> = emptyListImageFeatureToggleMetadata as KProperty<IEmptyListImageFeatureToggle>

  override fun invoke(): IEmptyListImageFeatureToggle = run { emptyListImageFeatureToggle.value as IEmptyListImageFeatureToggle }
}
