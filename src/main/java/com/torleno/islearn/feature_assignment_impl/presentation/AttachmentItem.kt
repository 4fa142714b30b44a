/*
 * Models the two kinds of attachment entries the assignment screen shows: image previews and file
 * list rows. Both share an id, title, loading state and progress, so callers can treat either
 * through the sealed interface. Each subtype adds its own nested Type that picks how the entry is
 * decorated.
 */
package com.torleno.islearn.feature_assignment_impl.presentation

import androidx.annotation.DrawableRes
import com.torleno.islearn.coredomain.model.consts.LoadingState

sealed interface AttachmentItem {

    val id: Long

    val title: String

    val loadingState: LoadingState

    val loadingProgress: Int

    data class Preview(
        override val id: Long,
        override val title: String,
        override val loadingState: LoadingState,
        override val loadingProgress: Int,
        val imageUrl: String?,
        val type: Type,
        val canLoad: Boolean
    ) : AttachmentItem {

        sealed interface Type {

            object ContentWithLoadingProgress : Type

            /**
             * count is the number drawn on the preview; AttachmentMapper sets it on the last
             * visible INFO_VIEW preview.
             */
            data class ContentWithCounter(val count: Int) : Type

            object Content : Type

            object ContentWithCloseButton : Type

        }

    }

    data class List(
        override val id: Long,
        override val title: String,
        override val loadingState: LoadingState,
        override val loadingProgress: Int,
        val isManualDownloadEnabled: Boolean,
        @DrawableRes val fileImage: Int,
        val type: Type,
    ) : AttachmentItem {

        enum class Type {

            WITH_CLOSE_BUTTON,

            WITH_LOADING_PROGRESS

        }

    }

}
