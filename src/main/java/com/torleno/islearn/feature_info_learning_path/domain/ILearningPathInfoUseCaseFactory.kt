/*
 * Dagger generates this factory's implementation, which builds LearningPathInfoUseCase with these
 * two arguments as its assisted parameters and injects everything else.
 */
package com.torleno.islearn.feature_info_learning_path.domain

import com.torleno.islearn.corecontent.domain.ILaunchContentLegacyUseCase
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import dagger.assisted.AssistedFactory

@AssistedFactory
interface ILearningPathInfoUseCaseFactory {
    fun get(
        contentInfo: ContentLaunchInfo,
        launchContentUseCase: ILaunchContentLegacyUseCase
    ): LearningPathInfoUseCase
}
