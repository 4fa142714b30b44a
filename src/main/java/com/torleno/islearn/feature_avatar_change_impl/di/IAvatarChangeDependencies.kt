/*
 * What the feature needs from the rest of the app; each property becomes injectable inside
 * IAvatarChangeComponent. networkStateProvider and analyticsLogger go to AvatarGateway.
 * avatarSettings and userRepository go to UpdateAvatarUseCase. refreshProfileUseCase and
 * coroutineContextProvider go to AvatarChangeViewModel.
 */
package com.torleno.islearn.feature_avatar_change_impl.di

import android.content.Context
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.feature_account_api.domain.account.IUserRepository
import com.torleno.islearn.feature_account_api.domain.settings.IAvatarSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_profile_api.IRefreshProfileUseCase

interface IAvatarChangeDependencies {
    val networkStateProvider: INetworkStateProvider
    val analyticsLogger: IAnalyticsLogger
    val coroutineContextProvider: CoroutineContextProvider
    val avatarSettings: IAvatarSettings
    val applicationContext: Context
    val userRepository: IUserRepository
    val refreshProfileUseCase: IRefreshProfileUseCase
    val permissionsSettings: PermissionsSettings
}
