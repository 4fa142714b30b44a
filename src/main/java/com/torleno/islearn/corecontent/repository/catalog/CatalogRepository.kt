/*
 * Serves the catalog: it reads categories and items from local storage, sends enrolment or
 * withdrawal requests and reports the outcome through callbacks, and syncs the catalog from the
 * server. updateCatalog does not sync on the caller's thread. It hands the work to the sync
 * command processor as a CATALOG command, and the network check happens when that command runs.
 * updateEmptyCatalog instead syncs directly on the calling thread. The stored catalog timestamp is
 * advanced only after catalogUpdater has written the answer, so a sync that fails partway repeats
 * the request from the old timestamp.
 */
package com.torleno.islearn.corecontent.repository.catalog

import com.torleno.islearn.corecontent.commandQueue.CommandProcessor
import com.torleno.islearn.corecontent.domain.IContentSettings
import com.torleno.islearn.corecontent.domain.catalog.ICatalogGateway
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.model.CategoryItemLaunchData
import com.torleno.islearn.corecontent.domain.model.consts.CatalogStatus
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.model.interfaces.ISyncContentListener
import com.torleno.islearn.corecontent.repository.SyncType
import com.torleno.islearn.corecontent.repository.learningPath.ILearningPathRepository
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The catalog. A sync sends the stored timestamp; the answer lists every category and item, with
 * details only for those changed since then, and replaces the stored catalog.
 */
@FeatureScope
class CatalogRepository @Inject constructor(
    private val networkStateProvider: INetworkStateProvider,
    private val gateway: ICatalogGateway,
    private val storage: ILocalCatalogStorage,
    private val syncCommandProcessor: CommandProcessor<SyncType>,
    private val catalogUpdater: CatalogUpdater,
    private val contentSettings: IContentSettings,
    private val analyticsLogger: IAnalyticsLogger,
    private val learningPathRepository: ILearningPathRepository,
) : ICatalogRepository {

    /**
     * An item that is not in the catalog counts as enrolled.
     */
    override fun getCategoryItem(userContentItem: UserContentItem): CatalogCategoryItem =
        storage.getCategoryItem(userContentItem.id) ?: CatalogCategoryItem(
            contentItem = userContentItem,
            isAlreadyAssigned = true,
            needConfirmation = false,
            waitingForRequestApproving = false,
        )

    /**
     * courseId is not used. Null emissions, while the item is missing from storage, are dropped,
     * so the flow emits nothing until the item exists.
     */
    override fun getCategoryItemFlow(contentId: Long, courseId: Long?): Flow<CatalogCategoryItem> =
        storage.getCategoryItemFlow(contentId).filterNotNull()

    override fun getCategoryIdBy(categoryUid: String): Long? = storage.getCategoryIdBy(categoryUid)

    /**
     * Sends the enrolment (or withdraws a pending request) and stores the new state of the item.
     */
    override fun requestContent(
        launchData: CategoryItemLaunchData,
        onSuccess: () -> Unit,
        onError: (DomainError) -> Unit
    ) {
        // An offline device is refused before any request, so no status is stored for the item.
        if (networkStateProvider.isOffline) {
            onError(DomainError.NO_INTERNET)
            return
        }
        // A pending request is cancelled, and otherwise the item is assigned. A null answer from
        // the gateway becomes UNKNOWN, which ends in ASSIGN_CONTENT_FAILED.
        val status = try {
            if (launchData.shouldRequestApprovingAssignment) {
                gateway.cancelAssignment(launchData.id)
            } else {
                gateway.assign(launchData.id)
            }
        } catch (e: DomainException) {
            // On a DomainException the error is logged and reported, and the stored assignment is
            // left as it was.
            analyticsLogger.log(e)
            onError(e.error)
            return
        } ?: CatalogStatus.UNKNOWN
        // The returned status is stored before any callback runs, even a failure such as
        // REQUEST_FAILED, so the stored item reflects whatever the server answered.
        learningPathRepository.updateCategoryItemAssignment(launchData.id, status)
        // Cancelling a request counts as success just like a grant. For example, ACCESS_REQUESTED
        // calls onSuccess although access has not been given yet.
        when (status) {
            CatalogStatus.ALREADY_ASSIGNED,
            CatalogStatus.ACCESS_GRANTED,
            CatalogStatus.ACCESS_REQUESTED,
            CatalogStatus.ACCESS_REQUEST_CANCELED -> onSuccess()
            CatalogStatus.CATEGORY_INACTIVE -> onError(DomainError.CATALOG_CATEGORY_INACTIVE)
            CatalogStatus.NON_CATALOG_CONTENT -> onError(DomainError.CATALOG_CONTENT_DELETED)
            CatalogStatus.UNKNOWN,
            CatalogStatus.REQUEST_FAILED -> onError(DomainError.ASSIGN_CONTENT_FAILED)
        }
    }

    override fun updateCatalog(
        ignoreConnection: Boolean,
        onError: (Exception?) -> Unit,
        onComplete: (UpdateCompletionReason) -> Unit
    ) {
        // The block runs inside the command processor, so the offline check below sees the network
        // state at the time the command runs, not at the time it was queued.
        syncCommandProcessor.addCommand(SyncType.CATALOG) {
            // With ignoreConnection set, this check is skipped and the sync is tried whatever the
            // network state.
            if (!ignoreConnection && networkStateProvider.isOffline) {
                onComplete(UpdateCompletionReason.OFFLINE)
                return@addCommand
            }
            try {
                syncCatalog()
                onComplete(UpdateCompletionReason.SUCCESS)
            } catch (e: Exception) {
                analyticsLogger.log(e)
                onError(e)
                onComplete(UpdateCompletionReason.ERROR)
            }
        }
    }

    override fun updateCatalogForce(listener: ISyncContentListener) {
        // The timestamp is reset before the sync is queued, so that sync does not send the
        // timestamp stored by the last sync.
        contentSettings.resetCatalogTimeStamp()
        updateCatalog(
            ignoreConnection = false,
            onError = { error -> listener.onFailed(error ?: DomainException(DomainError.UNKNOWN_ERROR)) },
            onComplete = { reason ->
                when (reason) {
                    UpdateCompletionReason.SUCCESS -> listener.onCompleted()
                    // An offline completion reaches the listener as a NO_INTERNET failure.
                    UpdateCompletionReason.OFFLINE -> listener.onFailed(DomainException(DomainError.NO_INTERNET))
                    // TOO_OFTEN and ERROR call nothing here. An ERROR has already reached
                    // listener.onFailed through onError, with UNKNOWN_ERROR used when the
                    // exception is null.
                    UpdateCompletionReason.TOO_OFTEN,
                    UpdateCompletionReason.ERROR -> Unit
                }
            },
        )
    }

    /**
     * Syncs synchronously on the caller's thread, and only when nothing is stored and the device
     * is online. Failures from the sync reach the caller.
     */
    @Throws(DomainException::class)
    override fun updateEmptyCatalog() {
        if (!storage.isEmpty() || networkStateProvider.isOffline) return
        syncCatalog()
    }

    private fun syncCatalog() {
        // A null answer leaves both storage and the timestamp untouched.
        val catalog = gateway.getCatalog(contentSettings.catalogTimeStamp) ?: return
        catalogUpdater.update(catalog)
        // The timestamp is written last, so an exception in update keeps the old one and the next
        // sync repeats the same request.
        contentSettings.catalogTimeStamp = catalog.timestamp
    }
}
