package com.torleno.islearn.feature_birthdays_impl.domain

import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_birthdays_api.IBirthdayUnreadCountProvider
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The portal's count of unseen birthdays; once the list is on the device, what the user has seen
 * there lowers it at once.
 */
@FeatureScope
class BirthdayUnreadCountProvider @Inject constructor(
    private val gateway: IBirthdaysGateway,
    storage: IBirthdaysStorage,
    private val userProvider: IUserProvider,
    coroutineScope: CoroutineScope,
) : IBirthdayUnreadCountProvider {

    private val mUnreadCount = MutableStateFlow(0)
    override val unreadCount: StateFlow<Int> = mUnreadCount.asStateFlow()

    init {
        storage.getAll()
            .filter { it.isNotEmpty() }
            .onEach { birthdays -> mUnreadCount.value = birthdays.count { !it.viewed } }
            .launchIn(coroutineScope)
    }

    override suspend fun update() {
        if (!userProvider.features.birthdaySettings.isWidgetEnabled) {
            mUnreadCount.value = 0
            return
        }
        val result = gateway.getUnreadCount()
        if (result is ApiResult.Success) {
            mUnreadCount.value = result.data.count
        }
    }
}
