/*
 * Adapts two app dependencies: an io coroutine scope and the user flow of IUserProvider.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.di

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

@Module
class RealtimeNotificationModule {

    /**
     * This binding has no scope annotation, so every injection of CoroutineScope gets a new scope.
     * SupervisorJob keeps one failed coroutine from cancelling the others in it.
     */
    @Provides
    fun provideCoroutineScope(coroutineContextProvider: CoroutineContextProvider): CoroutineScope =
        CoroutineScope(SupervisorJob() + coroutineContextProvider.io)

    @Provides
    fun provideUserFlow(userProvider: IUserProvider): Flow<LearnUser> = userProvider.userFlow
}
