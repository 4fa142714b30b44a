/*
 * Gives the login graph its plain defaults: the preferences DataStore, error strings, date
 * providers and initial screen states. None of the methods is scoped, so Dagger calls them for
 * every injection. Each consumer therefore gets its own LoginState, UrlInitState and attempts
 * counter rather than a shared one.
 */
package com.torleno.islearn.feature_account_impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreutils.time.DateTypeProvider
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.coreutils.time.SimpleThreeTenCurrentDateProvider
import com.torleno.islearn.feature_account_impl.domain.login.AuthType
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings
import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitState
import com.torleno.islearn.feature_account_impl.presentation.login.LoginState
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import dagger.Module
import dagger.Provides

@Module
internal class LoginModule {

    @Provides
    fun providesDataStore(context: Context): DataStore<Preferences> {
        return context.previousAuthDataStorageDataStore
    }

    @Provides
    fun provideErrorStrings(context: Context): ErrorStrings {
        return ErrorStrings(context.resources)
    }

    @Provides
    fun currentDateProvider(): SimpleCurrentDateProvider {
        return SimpleCurrentDateProvider()
    }

    @Provides
    fun loginState(): LoginState {
        // Starts the login screen with classic settings, empty login and password, and LOGIN as
        // the auth type.
        return LoginState.default(
            LoginSettings.classic(
                login = "",
                password = "",
                authType = AuthType.LOGIN
            )
        )
    }

    @Provides
    fun refreshCodeAttemptsCountHolder(): RefreshCodeAttemptsCountHolder {
        // The counter starts at 0 for each new holder.
        return RefreshCodeAttemptsCountHolder(0)
    }

    @Provides
    fun urlInitState(): UrlInitState {
        // The URL-init screen starts with an empty account URL and StartError.NO_ERROR.
        return UrlInitState.default(accountUrl = "", startError = StartError.NO_ERROR)
    }

    @Provides
    fun dateTypeProvider(): DateTypeProvider {
        // Uses the ThreeTen-based current date source, while currentDateProvider above returns the
        // plain SimpleCurrentDateProvider.
        return DateTypeProvider(
            dateProvider = SimpleThreeTenCurrentDateProvider()
        )
    }
}
