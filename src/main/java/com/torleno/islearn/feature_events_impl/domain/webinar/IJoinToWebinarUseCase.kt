/*
 * Suspending use case that takes a webinar link and is called like a function.
 */
package com.torleno.islearn.feature_events_impl.domain.webinar

interface IJoinToWebinarUseCase {
    suspend operator fun invoke(link: String)
}
