package com.torleno.islearn.feature_news_and_banners_impl.domain.unread_news

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_news_and_banners_impl.data.NewsRepository
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * While the app is in front and a user with news is signed in, asks the portal every few minutes
 * whether there is news the user has not had. The app's start makes it, which starts it.
 */
@FeatureScope
class UnreadNewsPeriodicUpdater @Inject constructor(
    private val repository: NewsRepository,
    private val coroutineContextProvider: CoroutineContextProvider,
    coroutineScope: CoroutineScope,
    userFlow: Flow<LearnUser>,
    foregroundFlow: Flow<Boolean>,
) {

    init {
        // The waits on the main thread, the asking on the io one.
        coroutineScope.launch(coroutineContextProvider.main) {
            combine(userFlow, foregroundFlow) { user, isForeground -> isForeground && user.features.isNewsEnabled }
                .collectLatest { isOn ->
                    while (isOn) {
                        withContext(coroutineContextProvider.io) { repository.checkUnreadNews() }
                        delay(PERIOD_MILLIS)
                    }
                }
        }
    }

    private companion object {
        const val PERIOD_MILLIS = 5 * 60 * 1000L
    }
}
