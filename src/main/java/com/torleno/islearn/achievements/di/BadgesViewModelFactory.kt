/*
 * Builds a BadgesViewModel for one learner. It combines the injected context, string preparer and
 * navigator with a storage and a refresh use case passed in on each call.
 */
package com.torleno.islearn.achievements.di

import android.content.Context

import com.bumptech.glide.Glide
import com.torleno.islearn.achievements.data.badges.IBadgesStorage
import com.torleno.islearn.achievements.domain.IRefreshAchievementsUseCase
import com.torleno.islearn.achievements.navigation.IAchievementsNavigator
import com.torleno.islearn.achievements.presentation.badges.BadgesMapper
import com.torleno.islearn.achievements.presentation.badges.BadgesState
import com.torleno.islearn.achievements.presentation.badges.BadgesViewModel
import com.torleno.islearn.achievements.utils.StringPreparer

import javax.inject.Inject

class BadgesViewModelFactory @Inject constructor(
    private val context: Context,
    private val stringPreparer: StringPreparer,
    private val navigator: IAchievementsNavigator
) {
    fun get(
        learnerId: String?,
        badgesStorage: IBadgesStorage,
        refreshAchievementsUseCase: IRefreshAchievementsUseCase
    ): BadgesViewModel {
        // Creates a Glide request from the injected context that decodes images as drawables and
        // scales them with fitCenter; the mapper receives this request.
        val imageLoader = Glide.with(context).asDrawable().fitCenter()
        val mapper = BadgesMapper(stringPreparer, imageLoader)
        // Each get call creates a new image loader, a new mapper and an empty initial state tied
        // to learnerId.
        val initialState = BadgesState.empty(learnerId)
        return BadgesViewModel(
            initialState,
            badgesStorage,
            mapper,
            refreshAchievementsUseCase,
            navigator
        )
    }
}
