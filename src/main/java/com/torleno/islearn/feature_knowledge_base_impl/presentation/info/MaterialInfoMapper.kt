package com.torleno.islearn.feature_knowledge_base_impl.presentation.info

import android.content.Context
import androidx.annotation.DrawableRes

import com.torleno.islearn.core_ui_kit.R as IDsUIKit
import com.torleno.islearn.coreres.R as CoreRes
import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.coreutils.files.FileSizeStringFormatter
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.BookmarkState
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.DocumentType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FeedbackType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialType
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialTypeStringMapper

import javax.inject.Inject

internal class MaterialInfoMapper @Inject constructor(
    private val context: Context,
    private val fileSizeFormatter: FileSizeStringFormatter,
    private val materialTypeStringMapper: MaterialTypeStringMapper,
    private val userProvider: IUserProvider,
) {
    /**
     * Open, download and the download arrow are all disabled while the material is Downloading.
     * Download controls appear only for documents. Comments appear only when three things hold:
     * the material is an article, the account has comments enabled, and fromArticle is true.
     * Bookmarks are shown and enabled by the same flag.
     */
    fun map(
        material: KbContent.Material,
        isOpenEnabled: Boolean,
        isFeatureBookmarksEnabled: Boolean,
        isFeedbackMaterialsEnabled: Boolean,
        fromArticle: Boolean,
    ): MaterialInfo =
        MaterialInfo(
            title = material.name,
            description = material.description,
            icon = getIcon(material.type),
            subtitle = getSubtitle(material),
            open = ButtonState(
                isEnabled = material.downloadingState !is MaterialDownloadingState.Downloading,
                isVisible = isOpenEnabled,
                titleRes = R.string.KnowledgeBase_Material_Action_Open,
                icon = null,
                endIcon = if (material.type is MaterialType.Link) R.drawable.ic_kb_link else null,
            ),
            share = ButtonState(
                isVisible = true,
                isEnabled = true,
                titleRes = R.string.KnowledgeBase_Material_Action_ShareLink,
                icon = IDsUIKit.drawable.ic_share,
                endIcon = null,
            ),
            download = ButtonState(
                isVisible = material.type is MaterialType.Document,
                isEnabled = material.downloadingState !is MaterialDownloadingState.Downloading,
                titleRes = when (material.downloadingState) {
                    is MaterialDownloadingState.Downloaded ->
                        when (material.downloadingState.visibleInDownloads) {
                            // Remove is offered only for a downloaded file still visible in
                            // downloads. A hidden downloaded file, or any other state, offers Add
                            // instead.
                            true -> R.string.KnowledgeBase_Material_Action_RemoveFromDownloads
                            false -> R.string.KnowledgeBase_Material_Action_AddToDownloads
                        }

                    else -> R.string.KnowledgeBase_Material_Action_AddToDownloads
                },
                icon = when (material.downloadingState) {
                    is MaterialDownloadingState.Downloaded ->
                        when (material.downloadingState.visibleInDownloads) {
                            // Icon choice mirrors the title choice above, so the two must change
                            // together.
                            true -> R.drawable.ic_kb_remove_from_downloads
                            false -> R.drawable.ic_kb_add_to_downloads
                        }

                    else -> R.drawable.ic_kb_add_to_downloads
                },
                endIcon = null,
            ),
            downloadArrow = ButtonState(
                isVisible = material.type is MaterialType.Document,
                isEnabled = material.downloadingState !is MaterialDownloadingState.Downloading,
                titleRes = null,
                icon = R.drawable.ic_kb_arrow_download,
                endIcon = null,
            ),
            comment = ButtonState(
                isVisible = material.type is MaterialType.Article &&
                        userProvider.features.isKnowledgeBaseCommentsEnabled &&
                        fromArticle,
                isEnabled = true,
                titleRes = R.string.KnowledgeBase_Material_Action_OpenComments,
                icon = IDsUIKit.drawable.ic_ds_comment,
                endIcon = null,
            ),
            addToBookmarks = ButtonState(
                isVisible = isFeatureBookmarksEnabled,
                isEnabled = isFeatureBookmarksEnabled,
                titleRes = if (material.bookmarkState is BookmarkState.Marked)
                    R.string.KnowledgeBase_MenuAction_Remove_Bookmark
                else
                    R.string.KnowledgeBase_MenuAction_Add_Bookmark,
                icon = if (material.bookmarkState is BookmarkState.Marked)
                    R.drawable.ic_kb_remove_bookmark
                else
                    R.drawable.ic_kb_add_bookmark,
                endIcon = null,
            ),
            positiveFeedback = FeedbackButtonState(
                isSelected = material.feedback?.feedbackType == FeedbackType.POSITIVE,
                isClicksActive = isFeedbackMaterialsEnabled,
                type = FeedbackButtonState.Type.POSITIVE,
                isVisible = true
            ),
            negativeFeedback = FeedbackButtonState(
                isSelected = material.feedback?.feedbackType == FeedbackType.NEGATIVE,
                isClicksActive = isFeedbackMaterialsEnabled,
                type = FeedbackButtonState.Type.NEGATIVE,
                isVisible = true
            ),
            downloadingState = material.downloadingState
        )

    @DrawableRes
    private fun getIcon(materialType: MaterialType) = when (materialType) {
        MaterialType.Article -> R.drawable.ic_kb_material_article
        is MaterialType.Document -> when (materialType.type) {
            DocumentType.DOCUMENT -> R.drawable.ic_kb_material_document
            DocumentType.PRESENTATION -> R.drawable.ic_kb_material_presentation
            DocumentType.TABLE -> R.drawable.ic_kb_material_table
            // An UNKNOWN document shares the link icon also used for links and unknown materials.
            DocumentType.UNKNOWN -> R.drawable.ic_kb_material_link
            DocumentType.PDF -> R.drawable.ic_kb_material_pdf
        }
        else -> R.drawable.ic_kb_material_link
    }

    /**
     * Documents show their type name and formatted size, plus the progress text while downloading.
     * Articles show only their type name, links show their link string, and Unknown shows nothing.
     */
    private fun getSubtitle(material: KbContent.Material) = when (material.type) {
        is MaterialType.Document -> when (material.downloadingState) {
            is MaterialDownloadingState.Downloading -> context.expandTemplateToString(CoreRes.string.dot_template_twice) {
                replaceTo("first", materialTypeStringMapper.map(material.type))
                replaceTo("second", fileSizeFormatter.format(material.size))
                replaceTo(
                    "third",
                    context.expandTemplateToString(R.string.KnowledgeBase_Material_Downloading) {
                        // Percent comes from the Downloading state smart-cast by the enclosing
                        // when.
                        replaceToNumber("percent", material.downloadingState.percent)
                    }
                )
            }

            else -> context.expandTemplateToString(CoreRes.string.dot_template) {
                replaceTo("first", materialTypeStringMapper.map(material.type))
                replaceTo("second", fileSizeFormatter.format(material.size))
            }
        }

        MaterialType.Article -> materialTypeStringMapper.map(material.type)
        is MaterialType.Link -> (material.type as MaterialType.Link).link
        MaterialType.Unknown -> ""
    }
}
