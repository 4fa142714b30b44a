/*
 * Serves a PagerData state of employees found by a query from one of two paths, chosen on each
 * call by the user's preferred messaging version. Below version 2 a single request fills one page
 * that ends the list; otherwise the shared Pager loads pages from the data source. A collector
 * started at construction on the main context copies the Pager's state into pagerData, skipping it
 * while the legacy path is active so the two paths do not overwrite each other.
 */
package com.torleno.islearn.feature_messaging_impl.data.employeesPager

import com.torleno.islearn.corefeature.pager.Page
import com.torleno.islearn.corefeature.pager.Pager
import com.torleno.islearn.corefeature.pager.PagerData
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.MessagingVersion
import com.torleno.islearn.feature_messaging_impl.domain.legacy.GetParticipantsLegacyUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The employees to start a direct chat with, found by a query: a page at a time in messaging
 * version 2, the older participants' list (one page) before it.
 */
class PossibleDirectChatPartnersPager @Inject constructor(
    dataSource: PossibleDirectChatPartnersDataSource,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val userProvider: IUserProvider,
    private val getParticipantsLegacy: GetParticipantsLegacyUseCase,
) {
    private val mPager = Pager(dataSource, coroutineContextProvider)
    private val mPagerData = MutableStateFlow(PagerData.default())
    val pagerData: StateFlow<PagerData> = mPagerData.asStateFlow()

    /**
     * Read anew on each access, so a change of the user's features switches the path on the next
     * call.
     */
    private val isLegacy: Boolean
        get() = userProvider.features.messagingSettings.preferredVersion < MessagingVersion.V_2

    init {
        mPager.pagerData.onEach { if (!isLegacy) mPagerData.value = it }
            .launchIn(CoroutineScope(SupervisorJob() + coroutineContextProvider.main))
    }

    suspend fun refresh(query: String) {
        if (!isLegacy) return mPager.refresh(query)
        // Cleared before the request so results of an earlier query are not shown while loading.
        mPagerData.value = PagerData(emptyList(), PagerData.Tail.Loading)
        // A success becomes one page with no next key and an ended tail, e.g. 3 participants give
        // one page of 3 and next() then loads nothing.
        mPagerData.value = when (val result = getParticipantsLegacy(query)) {
            is ApiResult.Success -> PagerData(listOf(Page(result.data, null)), PagerData.Tail.End)
            is ApiResult.Error -> PagerData(emptyList(), PagerData.Tail.Error(result.errorType))
        }
    }

    suspend fun next(query: String) {
        // The legacy list is a single finished page, so there is nothing more to load there.
        if (!isLegacy) mPager.next(query)
    }

    suspend fun retry(query: String) = if (isLegacy) refresh(query) else mPager.retry(query)
}
