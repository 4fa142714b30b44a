/*
 * Contract for a suspending action that opens a given location string.
 */
package com.torleno.islearn.feature_events_impl.domain

interface IOpenLocationUseCase {
   suspend operator fun invoke(location: String)
}
