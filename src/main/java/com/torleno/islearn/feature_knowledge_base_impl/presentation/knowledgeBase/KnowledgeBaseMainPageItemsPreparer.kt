/*
 * Holds the last start-page content, account settings, icons and the collapsed or expanded state
 * of the recent-materials and bookmarks sections, and rebuilds the item list through
 * StartPageItemsMapper after each change. updateAndMap replaces the content, settings and icons.
 * The toggle methods change one section's state and remap using what was stored. Because this
 * state is mutable and kept between calls, each result depends on the calls made before it.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.knowledgeBase

import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.StartContent
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.CollapsibilityState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.StartPageItemsMapper

import javax.inject.Inject

class KnowledgeBaseMainPageItemsPreparer @Inject constructor(
    private val itemsMapper: StartPageItemsMapper
) {

    /**
     * Starts empty, so a toggle made before any updateAndMap maps an empty StartContent with the
     * default settings.
     */
    private var mContent: StartContent = StartContent()
    /**
     * Both section states start as NOT_INIT and keep that value until a caller supplies a state or
     * a toggle calls toggle() on it.
     */
    private var mRecentMaterialsState: CollapsibilityState = CollapsibilityState.NOT_INIT
    private var mBookmarksState: CollapsibilityState = CollapsibilityState.NOT_INIT
    private var mCollectionIcons: List<IconData> = listOf()
    private var mSettings: AccountKnowledgeBaseSettings = IAccountKnowledgeBaseSettingsStorage.DEFAULT_SETTINGS

    fun updateAndMap(
        content: StartContent,
        settings: AccountKnowledgeBaseSettings,
        recentMaterialsState: CollapsibilityState? = null,
        bookmarksState: CollapsibilityState? = null,
        icons: List<IconData>? = null,
    ): List<KbItem> {
        mContent = content
        // Icons are not carried over between updates. A null argument clears them to an empty
        // list, while null section states fall back to the stored values.
        mCollectionIcons = icons ?: listOf()
        mSettings = settings
        return map(recentMaterialsState ?: mRecentMaterialsState, bookmarksState ?: mBookmarksState)
    }

    fun getPlaceholders(): List<KbItem> {
        return itemsMapper.getPlaceholders()
    }

    fun toggleRecentMaterialsState(state: CollapsibilityState? = null): List<KbItem> {
        // A null state flips the stored one via toggle(). A given state is stored as it is, so
        // passing the current state again only remaps. The bookmarks state stays untouched.
        return (state ?: mRecentMaterialsState.toggle()).also { newState -> mRecentMaterialsState = newState }
            .let { newState -> map(newState, mBookmarksState) }
    }

    fun toggleBookmarksState(state: CollapsibilityState? = null): List<KbItem> {
        return (state ?: mBookmarksState.toggle()).also { newState -> mBookmarksState = newState }
            .let { newState -> map(mRecentMaterialsState, newState) }
    }

    private fun map(
        recentMaterialsState: CollapsibilityState,
        bookmarksState: CollapsibilityState,
    ): List<KbItem> {
        // Storing the states here means explicit states passed to updateAndMap still apply to
        // later toggles.
        mRecentMaterialsState = recentMaterialsState
        mBookmarksState = bookmarksState
        return itemsMapper.map(mContent, recentMaterialsState, bookmarksState, mSettings, mCollectionIcons)
    }
}
