/*
 * Adapts the content core for the settings screen. The flags are written to the core component's
 * content settings, which are looked up afresh on each access. Auto-delete is read through the
 * content repository, and forced deletion goes to the repository.
 */
package com.torleno.islearn.proxy

import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.model.content.StartableContentItem
import com.torleno.islearn.settings.domain.IContentSettingsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The settings' view of the learner's content: its download settings and the completed content
 * kept on the device.
 */
class ContentSettingsRepository @Inject constructor(
    private val contentRepository: IContentRepository,
) : IContentSettingsRepository {

    private val component: ICoreContentComponent
        get() = ICoreContentComponent.getInstance()

    /**
     * The read goes through the repository while the write goes to the component's content
     * settings.
     */
    override var autoDeleteCompleted: Boolean
        get() = contentRepository.autoDeleteCompleted
        set(value) {
            component.contentSettings.autoDeleteCompleted = value
        }

    override var autoDownload: Boolean
        get() = component.contentSettings.autoDownload
        set(value) {
            component.contentSettings.autoDownload = value
        }

    override fun downloadedCompletedCount(): Int {
        val storage = component.localContentStorage
        // Counts a completed ID only when its stored item is startable and marked downloaded; an
        // ID with no stored item, or with an item of another kind, is skipped.
        return storage.completedContentIds.count { (storage.getContentItem(it, null) as? StartableContentItem)?.downloaded == true }
    }

    /**
     * Emits Unit for each emission of the stored items and drops the items, so the settings learn
     * only that something changed.
     */
    override val contentChanges: Flow<Unit>
        get() = component.localContentStorage.getContentItemsFlow().map { }

    override fun deleteCompletedByForce() {
        contentRepository.deleteCompletedByForce()
    }
}
