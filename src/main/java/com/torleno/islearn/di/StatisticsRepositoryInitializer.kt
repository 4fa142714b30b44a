/*
 * Assembles a StatisticsRepository, building a new one on every call. Its inputs are the network
 * state provider, the account info provider and the statistics gateway, plus five local storages:
 * content, course content, statistics, enrollment and content view state. All of them are read
 * from ApplicationDICompanion and passed as named arguments.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.ILocalStorage
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage
import com.torleno.islearn.corecontent.domain.progress.ILocalStatisticStorage
import com.torleno.islearn.corecontent.domain.progress.IStatisticsGateway
import com.torleno.islearn.corecontent.repository.progress.StatisticsRepository
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IAccountInfoProvider

internal object StatisticsRepositoryInitializer : () -> StatisticsRepository {
    override fun invoke(): StatisticsRepository {
        // contentStorage is passed as ILocalStorage, while a separate property,
        // localContentStorage, is passed as ILocalContentStorage. Keep the two apart when editing.
        // Each cast throws ClassCastException if the companion property does not implement that
        // interface.
        return StatisticsRepository(
            networkStateProvider = ApplicationDICompanion.networkStateProvider as INetworkStateProvider,
            contentLocalStorage = ApplicationDICompanion.contentStorage as ILocalStorage,
            accountInfoProvider = ApplicationDICompanion.accountRepository as IAccountInfoProvider,
            localContentStorage = ApplicationDICompanion.localContentStorage as ILocalContentStorage,
            localStatisticsStorage = ApplicationDICompanion.localStatisticsStorage as ILocalStatisticStorage,
            statisticsGateway = ApplicationDICompanion.statisticsGateway as IStatisticsGateway,
            localEnrollmentStorage = ApplicationDICompanion.localEnrollmentStorage as ILocalEnrollmentStorage,
            localContentViewStorage = ApplicationDICompanion.localContentViewStorage as ILocalContentViewStateStorage,
        )
    }
}
