/*
 * Declares a check of whether the course catalog is enabled.
 */
package com.torleno.islearn.search.domain.usecases

interface IIsCatalogEnabledUseCase {
    operator fun invoke(): Boolean
}
