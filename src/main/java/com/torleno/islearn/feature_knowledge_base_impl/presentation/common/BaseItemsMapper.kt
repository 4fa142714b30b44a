/*
 * Builds the display strings and KbItem entries for knowledge base lists from domain materials,
 * workspaces and folders. Subclasses call its protected helpers. Both mapToItem overloads turn a
 * material into a material item, and both take their subtitle from mapMaterialSubtitle, which
 * joins the localized type name with breadcrumbs or a download percentage. mapWithDesign reapplies
 * account design settings and icons to a list that is already built, and uses setFolderDesignMode
 * for folders. The subtitle and title helpers fill localized templates and plurals through the
 * injected Context.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

import android.content.Context

import com.torleno.islearn.coreutils.expandTemplate.expandTemplateToString
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountFoldersSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.RecentMaterial
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.SearchedFolder
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Workspace
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.prepareIcon

import javax.inject.Inject

/**
 * Holds only the injected context and type mapper, so subclasses reuse its helpers without any
 * shared mutable state.
 */
open class BaseItemsMapper @Inject constructor(
    private val context: Context,
    private val materialTypeStringMapper: MaterialTypeStringMapper
) {

    /**
     * Restyles an existing list without rebuilding it. Folder items get a new design mode and an
     * icon resolved against icons, and material items get the thumbnail flag. All other items pass
     * through unchanged, so the list keeps its order and size.
     */
    protected fun mapWithDesign(
        prevItems: List<KbItem>,
        settings: AccountKnowledgeBaseSettings,
        icons: List<IconData>
    ): List<KbItem> = prevItems.map { prev ->
        when (prev) {
            is KbItem.Folder.Item -> prev.copy(
                designMode = setFolderDesignMode(prev.folderMode, settings),
                icon = prev.icon.prepareIcon(icons)
            )
            is KbItem.Material.Item -> prev.copy(
                isThumbnailEnabled = settings.materialsDesign.isThumbnailEnabled
            )
            else -> prev
        }
    }

    // Top-level folders use the folders design, all other modes the subfolders design
    protected fun setFolderDesignMode(
        folderMode: FolderMode,
        settings: AccountKnowledgeBaseSettings
    ): KbItem.Folder.DesignMode {
        val foldersDesign: AccountFoldersSettings = when (folderMode) {
            FolderMode.FOLDER -> settings.foldersDesign
            else -> settings.subfoldersDesign
        }
        return when (foldersDesign.view) {
            // Only the visual view carries the description flag; compact has no options.
            BaseFolderView.VISUAL -> KbItem.Folder.DesignMode.Default(foldersDesign.isDescriptionEnabled)
            BaseFolderView.COMPACT -> KbItem.Folder.DesignMode.Compact
        }
    }

    /**
     * Recent materials always use LIST appearance, unlike the content overload, which takes the
     * appearance and the thumbnail flag from its caller.
     */
    protected fun mapToItem(
        material: RecentMaterial,
        settings: AccountKnowledgeBaseSettings
    ): KbItem.Material.Item {
        return KbItem.Material.Item(
            id = material.id,
            title = material.name,
            appearance = Appearance.LIST,
            downloadingState = material.downloadingState,
            subtitle = mapMaterialSubtitle(material.type, material.downloadingState),
            materialType = material.type,
            isThumbnailEnabled = settings.materialsDesign.isThumbnailEnabled,
            thumbnailUrl = material.thumbnailUrl
        )
    }

    protected fun mapToItem(
        material: KbContent.Material,
        appearance: Appearance,
        isThumbnailEnabled: Boolean
    ): KbItem.Material.Item {
        return KbItem.Material.Item(
            id = material.id,
            title = material.name,
            appearance = appearance,
            downloadingState = material.downloadingState,
            subtitle = mapMaterialSubtitle(material.type, material.downloadingState),
            materialType = material.type,
            isThumbnailEnabled = isThumbnailEnabled,
            thumbnailUrl = material.thumbnailUrl
        )
    }

    protected fun mapMaterialSubtitle(
        type: MaterialType,
        downloadingState: MaterialDownloadingState,
        breadCrumbs: String? = null,
    ): String {
        val typeString = materialTypeStringMapper.map(type)
        // Explicit breadcrumbs take priority. Otherwise a Downloading state yields the percentage
        // text, and any other state yields an empty string.
        val bread = breadCrumbs ?: if (downloadingState is MaterialDownloadingState.Downloading) {
            context.expandTemplateToString(R.string.KnowledgeBase_Material_Downloading) {
                replaceToNumber("percent", downloadingState.percent)
            }
        } else {
            ""
        }
        // For example, downloading at 40 with no breadcrumbs fills first with the type name and
        // second with the downloading text for 40. A blank bread returns only the type name.
        return if (bread.isNotBlank()) {
            context.expandTemplateToString(com.torleno.islearn.coreres.R.string.dot_template) {
                replaceTo("first", typeString)
                replaceTo("second", bread)
            }
        } else {
            typeString
        }
    }

    protected fun mapWorkspaceListSubtitle(workspace: Workspace) = buildString {
        // materialCount both selects the plural form and serves as the format argument.
        val countAsString = context.resources.getQuantityString(
            R.plurals.KnowledgeBase_Space_MaterialsCount,
            workspace.materialCount,
            workspace.materialCount
        )
        append(context.expandTemplateToString(com.torleno.islearn.coreres.R.string.dot_template) {
            replaceTo("first", context.getString(R.string.KnowledgeBase_Space))
            replaceTo("second", countAsString)
        })
    }

    protected fun mapFolderListSubtitle(folder: SearchedFolder) = buildString {
        // Joins folder names in breadcrumb order, so Root then Docs gives "Root / Docs"; with no
        // breadcrumbs the path is empty.
        val path = folder.breadCrumbs.joinToString(" / ") { it.folderName }
        append(context.expandTemplateToString(com.torleno.islearn.coreres.R.string.dot_template) {
            replaceTo("first", context.getString(R.string.KnowledgeBase_Folder))
            replaceTo("second", path)
        })
    }

    /**
     * title is a string resource id, and its count placeholder is filled with count.
     */
    protected fun createTitle(title: Int, count: Int): KbItem = KbItem.CommonTitle(
        context.expandTemplateToString(title) {
            replaceToNumber("count", count)
        }
    )
}
