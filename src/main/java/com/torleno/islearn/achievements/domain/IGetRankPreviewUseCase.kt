/*
 * Declares a callable that emits rank previews, so callers invoke the instance directly.
 */
package com.torleno.islearn.achievements.domain

import io.reactivex.Observable

interface IGetRankPreviewUseCase {
    operator fun invoke(): Observable<RankPreview>
}
