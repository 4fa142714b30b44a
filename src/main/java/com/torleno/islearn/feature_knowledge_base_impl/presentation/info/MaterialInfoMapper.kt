/*
 * Turns a knowledge-base material domain object into a MaterialInfo display model for the material
 * info screen. The public map call assembles the title, description, an icon chosen by material
 * type, a subtitle and one state per action button. Visibility and enabled flags come from the
 * material's type, downloading state, bookmark state and feedback, plus the feature flags the
 * caller passes in. The private helpers getIcon and getSubtitle are called only from map, and
 * getSubtitle reads string templates through the injected Context together with the type and
 * file-size formatters. The mapper keeps no state of its own, so it can be called again whenever
 * the material changes.
 */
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

class MaterialInfoMapper @Inject constructor(
    private val context: Context,
    private val fileSizeFormatter: FileSizeStringFormatter,
    private val materialTypeStringMapper: MaterialTypeStringMapper,
    private val userProvider: IUserProvider,
) {
    /**
     * Each call builds a fresh MaterialInfo. While the material is Downloading, the open, download
     * and download-to-storage buttons are disabled, though they may stay visible. The comments
     * button needs an Article, the user's comments feature and fromArticle all to be true. Both
     * feedback buttons are always visible. Each one shows as enabled only when the stored feedback
     * has its type, so a null feedback leaves both off, while isFeedbackMaterialsEnabled only
     * decides whether they can be clicked.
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
            iconRes = getIcon(material.type),
            subtitle = getSubtitle(material),
            openButtonState = ButtonState(
                isEnabled = material.downloadingState !is MaterialDownloadingState.Downloading,
                isVisible = isOpenEnabled,
                labelRes = R.string.KnowledgeBase_Material_Action_Open,
                startIcon = null,
                endIcon = if (material.type is MaterialType.Link) R.drawable.ic_kb_link else null,
            ),
            shareButtonState = ButtonState(
                isVisible = true,
                isEnabled = true,
                labelRes = R.string.KnowledgeBase_Material_Action_ShareLink,
                startIcon = IDsUIKit.drawable.ic_share,
                endIcon = null,
            ),
            downloadButtonState = ButtonState(
                isVisible = material.type is MaterialType.Document,
                isEnabled = material.downloadingState !is MaterialDownloadingState.Downloading,
                labelRes = when (material.downloadingState) {
                    is MaterialDownloadingState.Downloaded ->
                        when (material.downloadingState.visibleInDownloads) {
                            // For a Downloaded document the button toggles: visibleInDownloads
                            // true offers removal and false offers adding. Any other state,
                            // including Downloading, falls to the else branch and offers adding.
                            true -> R.string.KnowledgeBase_Material_Action_RemoveFromDownloads
                            false -> R.string.KnowledgeBase_Material_Action_AddToDownloads
                        }

                    else -> R.string.KnowledgeBase_Material_Action_AddToDownloads
                },
                startIcon = when (material.downloadingState) {
                    is MaterialDownloadingState.Downloaded ->
                        when (material.downloadingState.visibleInDownloads) {
                            // The icon follows the same three-way choice as the label above, so
                            // label and icon always agree.
                            true -> R.drawable.ic_kb_remove_from_downloads
                            false -> R.drawable.ic_kb_add_to_downloads
                        }

                    else -> R.drawable.ic_kb_add_to_downloads
                },
                endIcon = null,
            ),
            downloadToStorageButtonState = ButtonState(
                isVisible = material.type is MaterialType.Document,
                isEnabled = material.downloadingState !is MaterialDownloadingState.Downloading,
                labelRes = null,
                startIcon = R.drawable.ic_kb_arrow_download,
                endIcon = null,
            ),
            openCommentsButtonState = ButtonState(
                isVisible = material.type is MaterialType.Article &&
                        userProvider.features.isKnowledgeBaseCommentsEnabled() &&
                        fromArticle,
                isEnabled = true,
                labelRes = R.string.KnowledgeBase_Material_Action_OpenComments,
                startIcon = IDsUIKit.drawable.ic_ds_comment,
                endIcon = null,
            ),
            bookmarkButtonState = ButtonState(
                isVisible = isFeatureBookmarksEnabled,
                isEnabled = isFeatureBookmarksEnabled,
                labelRes = if (material.bookmarkState is BookmarkState.Marked)
                    R.string.KnowledgeBase_MenuAction_Remove_Bookmark
                else
                    R.string.KnowledgeBase_MenuAction_Add_Bookmark,
                startIcon = if (material.bookmarkState is BookmarkState.Marked)
                    R.drawable.ic_kb_remove_bookmark
                else
                    R.drawable.ic_kb_add_bookmark,
                endIcon = null,
            ),
            positiveFeedbackButtonState = FeedbackButtonState(
                isEnabled = material.feedback?.type == FeedbackType.POSITIVE,
                isClickable = isFeedbackMaterialsEnabled,
                type = FeedbackButtonState.Type.POSITIVE,
                isVisible = true
            ),
            negativeFeedbackButtonState = FeedbackButtonState(
                isEnabled = material.feedback?.type == FeedbackType.NEGATIVE,
                isClickable = isFeedbackMaterialsEnabled,
                type = FeedbackButtonState.Type.NEGATIVE,
                isVisible = true
            ),
            downloadingState = material.downloadingState
        )

    /**
     * Picks the icon from the material type, and documents go one level deeper by their document
     * type.
     */
    @DrawableRes
    private fun getIcon(materialType: MaterialType) = when (materialType) {
        MaterialType.Article -> R.drawable.ic_kb_material_article
        is MaterialType.Document -> when (materialType.type) {
            DocumentType.DOCUMENT -> R.drawable.ic_kb_material_document
            DocumentType.PRESENTATION -> R.drawable.ic_kb_material_presentation
            DocumentType.TABLE -> R.drawable.ic_kb_material_table
            // Unknown document types share the link icon, which the else branch below also uses
            // for every non-Article, non-Document material.
            DocumentType.UNKNOWN -> R.drawable.ic_kb_material_link
            DocumentType.PDF -> R.drawable.ic_kb_material_pdf
        }
        else -> R.drawable.ic_kb_material_link
    }

    /**
     * Builds the secondary line. Documents get their type label and formatted size joined by a
     * template, with a third progress part while downloading. Articles get only the type label,
     * links show their link string, and Unknown gets an empty string.
     */
    private fun getSubtitle(material: KbContent.Material) = when (material.type) {
        is MaterialType.Document -> when (material.downloadingState) {
            is MaterialDownloadingState.Downloading -> context.expandTemplateToString(CoreRes.string.dot_template_twice) {
                replaceTo("first", materialTypeStringMapper.map(material.type))
                replaceTo("second", fileSizeFormatter.format(material.size))
                replaceTo(
                    "third",
                    context.expandTemplateToString(R.string.KnowledgeBase_Material_Downloading) {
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
