/*
 * Supplies the analytics component's infrastructure: a Gson instance, the default coroutine
 * context provider and a scope built on its default context, the signed-in user stream taken from
 * the account feature's provider, and the default Firebase Remote Config instance.
 */
package com.torleno.islearn.feature_analytics_impl.di

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

@Module
internal class AnalyticsModule {
    @Provides
    fun gson() = Gson()

    @Provides
    fun coroutineContextProvider(): CoroutineContextProvider = CoroutineContextProvider.default()

    /**
     * Not scoped, so each injection builds a new scope with its own Job from CoroutineScope;
     * cancelling one consumer's scope leaves the others running.
     */
    @Provides
    fun coroutineScope(
        coroutineContextProvider: CoroutineContextProvider
    ): CoroutineScope = CoroutineScope(coroutineContextProvider.default)

    @Provides
    fun userFlow(userProvider: IUserProvider): Flow<LearnUser> = userProvider.userFlow

    @Provides
    fun firebaseRemoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig
}
