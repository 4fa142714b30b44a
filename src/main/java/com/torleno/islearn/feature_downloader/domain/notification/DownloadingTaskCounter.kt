/*
 * Tracks the downloads in the current batch and turns them into a Progress value for the
 * notification. Tasks live in a concurrent map from a normalized ItemKey to a done flag. Add,
 * cancel and download events update the map and emit the recomputed progress on a flow that does
 * not replay. While exactly one task remains, a coroutine follows that item in storage so its
 * percent streams through as well. A separate atomic counter records errors, and clear resets the
 * map, the counter and the subscription.
 */
package com.torleno.islearn.feature_downloader.domain.notification

import com.torleno.islearn.corecontent.domain.courses.ILocalContentStorage
import com.torleno.islearn.coredomain.model.ItemKey
import ispring.islearn.core_dagger2.FeatureScope
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@FeatureScope
class DownloadingTaskCounter @Inject constructor(
  private val coroutineScope: CoroutineScope,
  private val localContentStorage: ILocalContentStorage
) {
  private val mDownloadingTasks = createEmptyMap()

  /**
   * With no replay, late collectors miss earlier values; the one-slot buffer lets tryEmit succeed
   * without suspending when a slot is free.
   */
  private var mUpdateProgressFlow = MutableSharedFlow<Progress>(replay = 0, extraBufferCapacity = 1)

  val updateProgressFlow: Flow<Progress>
    get() = mUpdateProgressFlow

  private var mSingleTaskSubscriptionJob: Job? = null

  private var mErrorCount = AtomicInteger(0)

  fun onError() = mErrorCount.incrementAndGet()

  fun getErrorCount() = mErrorCount.get()

  fun onAddToDownload(itemKey: ItemKey) {
    // Normalizing the key makes an lpId of -1 and null the same entry; re-adding a key resets it
    // to not done without changing the count.
    mDownloadingTasks[itemKey.modifyLpIdToNullIfNoId()] = false
    mUpdateProgressFlow.tryEmit(progress)
    // Called after the map change because it reads the new size.
    subscribeSingeTaskChanges()
  }

  fun onCancel(itemKey: ItemKey) {
    mDownloadingTasks.remove(itemKey.modifyLpIdToNullIfNoId())
    mUpdateProgressFlow.tryEmit(progress)
    subscribeSingeTaskChanges()
  }

  fun clear() {
    mDownloadingTasks.clear()
    mErrorCount.set(0)
    mSingleTaskSubscriptionJob?.cancel()
    mSingleTaskSubscriptionJob = null
  }

  fun onDownloaded(itemKey: ItemKey) {
    val key = itemKey.modifyLpIdToNullIfNoId()
    // Only tracked keys are marked, so completions for cancelled or unknown items add no entry.
    if (mDownloadingTasks[key] != null) {
      mDownloadingTasks[key] = true
      mUpdateProgressFlow.tryEmit(progress)
    }
  }

  val taskCount: Int
    get() = mDownloadingTasks.size

  val progress: Progress
    get() = when (mDownloadingTasks.size) {
      0 -> Progress.Empty
      1 -> {
        val key = mDownloadingTasks.keys.first()
        // Read at call time; a missing item yields an empty title and 0 percent.
        val contentItem = localContentStorage.getContentItem(key.itemId, key.lpId)
        Progress.Single(contentItem?.title ?: "", contentItem?.loadingPercent ?: 0)
      }
      else ->
        Progress.Multiple(downloadedCount(mDownloadingTasks), mDownloadingTasks.size)
    }

  private fun subscribeSingeTaskChanges() {
    // Cancelling first keeps at most one collector alive, even when the count moves away from one.
    mSingleTaskSubscriptionJob?.cancel()
    mSingleTaskSubscriptionJob = null

    if (mDownloadingTasks.size == 1) {
      val key = mDownloadingTasks.keys.first()
      mSingleTaskSubscriptionJob =
          localContentStorage.getContentItemFlow(key.itemId, key.lpId)
            .onEach { item ->
              val p = Progress.Single(item?.title ?: "", item?.loadingPercent ?: 0)
              // Unlike tryEmit, emit suspends until there is buffer space.
              mUpdateProgressFlow.emit(p)
            }
            .launchIn(coroutineScope)
    }
  }

  private fun downloadedCount(map: Map<ItemKey, Boolean>): Int = if (map.isEmpty()) 0 else map.count { it.value }

  private fun createEmptyMap() = ConcurrentHashMap<ItemKey, Boolean>()

  /**
   * -1 is treated as "no id".
   */
  private fun Long.nullIfNoId(): Long? = if (this == -1L) null else this

  private fun ItemKey.modifyLpIdToNullIfNoId(): ItemKey = this.copy(lpId = lpId?.nullIfNoId())
}
