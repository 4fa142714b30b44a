/*
 * Assisted factory that builds a SpringViewStatisticsController for a content id and optional
 * course id.
 */
package com.torleno.islearn.play.domain.spring

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ISpringViewStatisticsControllerFactory {

    fun get(@Assisted("contentId") contentId: Long, @Assisted("courseId") courseId: Long?): SpringViewStatisticsController
}
