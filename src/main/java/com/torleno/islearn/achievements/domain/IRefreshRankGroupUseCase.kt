/*
 * Declares a callable, with no arguments or result, that refreshes the rank group.
 */
package com.torleno.islearn.achievements.domain

interface IRefreshRankGroupUseCase {
    operator fun invoke()
}
