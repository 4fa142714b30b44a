/*
 * Builds a new content refresh use case from the shared content and catalog repositories on each
 * call, typed as the course refresh interface.
 */
package com.torleno.islearn.di

import com.torleno.islearn.contentinfo.domain.RefreshContentUseCase
import com.torleno.islearn.feature_events_api.courses.IRefreshCoursesUseCase

internal val refreshContentUseCase: () -> IRefreshCoursesUseCase = {
            RefreshContentUseCase(ApplicationDICompanion.contentRepository, ApplicationDICompanion.catalogRepository)
        }
