/*
 * Wraps an attachment-list flow so that each collection subscribes to the upstream through a new
 * MappedAttachmentsCollector, which hands the given collector a copy of every list.
 */
package com.torleno.islearn.feature_messaging_legacy.presentation

import com.torleno.islearn.feature_media_picker_api.ui.PickedAttachment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedAttachmentsFlow(private val upstream: Flow<List<PickedAttachment>>) :
    Flow<List<PickedAttachment>> {

    override suspend fun collect(collector: FlowCollector<List<PickedAttachment>>) {
        upstream.collect(
            MappedAttachmentsCollector(collector)
        )
    }
}
