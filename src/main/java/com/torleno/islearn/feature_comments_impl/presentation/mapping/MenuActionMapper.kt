/*
 * Builds the long-press menu for one comment, mixing the comment's summary flags with feature
 * flags that are read from the user provider on every call. Each entry pairs a string and a
 * drawable resource with an accent and the CommentAction the screen dispatches when that entry is
 * picked. The returned list keeps the order in which entries are added. A deleted comment gets at
 * most a profile entry. A live comment gets reaction, reply, edit and profile entries as its flags
 * allow, and then exactly one of complain or delete.
 */
package com.torleno.islearn.feature_comments_impl.presentation.mapping

import com.torleno.islearn.core_ui_kit.fragments.baseActionDialog.Action
import com.torleno.islearn.coreres.R
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_comments_api.domain.model.AuthorId
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentAction
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import javax.inject.Inject

internal class MenuActionMapper @Inject constructor(
    private val userProvider: IUserProvider
) {
    /**
     * isReactionsEnabled comes from the caller. It is combined with the comment's current reaction
     * selection, while the profile features are queried here.
     */
    fun map(item: CommentItem, isReactionsEnabled: Boolean): List<Action<CommentAction>> {
        val features = userProvider.getFeatures()
        val isUserProfileEnabled = features.isOrgChartEnabled || features.isPublicProfileEnabled
        // The profile entry needs a profile feature, either org chart or public profile, and a
        // known author. Because author is non-null whenever this is true, the AuthorId fallback
        // below is never used when the entry is actually added.
        val isProfileAvailable = isUserProfileEnabled && item.summary.author != null
        return buildList {
            // return@buildList leaves the builder early, so a deleted comment never gets reply,
            // edit, complain or delete entries. If profiles are unavailable, its list is empty.
            if (item.summary.isDeleted) {
                if (isProfileAvailable) {
                    add(
                        Action(
                            title = R.string.news_comments_show_profile,
                            icon = com.torleno.islearn.ui_kit_comments.R.drawable.ic_menu_option_profile,
                            accent = Action.Accent.NEUTRAL,
                            action = CommentAction.OpenAuthorProfile(item.id, item.summary.author?.id ?: AuthorId("")),
                        )
                    )
                }
                return@buildList
            }
            // The heart entry is offered only while the user has no reaction on this comment. Once
            // selectedType is set, the entry is hidden.
            if (isReactionsEnabled && item.summary.reactionButtonState.selectedType == null) {
                add(
                    Action(
                        title = com.torleno.islearn.feature_comments_impl.R.string.news_comments_reaction_heart,
                        icon = com.torleno.islearn.ui_kit_comments.R.drawable.ic_menu_option_react,
                        accent = Action.Accent.NEUTRAL,
                        action = CommentAction.Like(item.id)
                    )
                )
            }
            if (item.summary.isReplyEnabled) {
                add(
                    Action(
                        title = R.string.news_comments_reply,
                        icon = com.torleno.islearn.ui_kit_comments.R.drawable.ic_menu_option_answer,
                        accent = Action.Accent.NEUTRAL,
                        action = CommentAction.Reply(item.id)
                    )
                )
            }
            // Edit depends on isReplyEnabled as well as authorship, so an author whose comment has
            // replies disabled sees no Edit entry.
            if (item.summary.userIsAuthor && item.summary.isReplyEnabled) {
                add(
                    Action(
                        title = R.string.news_comments_edit,
                        icon = com.torleno.islearn.ui_kit_comments.R.drawable.ic_menu_options_edit,
                        accent = Action.Accent.NEUTRAL,
                        action = CommentAction.Edit(item.id)
                    )
                )
            }
            if (isProfileAvailable && !item.summary.userIsAuthor) {
                add(
                    Action(
                        title = R.string.news_comments_show_profile,
                        icon = com.torleno.islearn.ui_kit_comments.R.drawable.ic_menu_option_profile,
                        accent = Action.Accent.NEUTRAL,
                        action = CommentAction.OpenAuthorProfile(item.id, item.summary.author?.id ?: AuthorId(""))
                    )
                )
            }
            // Complain and Delete split on userIsAuthor, so each non-deleted comment ends with
            // exactly one CRITICAL entry, placed after the neutral ones.
            if (!item.summary.userIsAuthor) {
                add(
                    Action(
                        title = R.string.news_comments_complain,
                        icon = com.torleno.islearn.ui_kit_comments.R.drawable.ic_menu_option_complain,
                        accent = Action.Accent.CRITICAL,
                        action = CommentAction.Complaint(item.id)
                    )
                )
            }
            if (item.summary.userIsAuthor) {
                add(
                    Action(
                        title = R.string.news_comments_delete,
                        icon = com.torleno.islearn.ui_kit_comments.R.drawable.ic_menu_options_delete,
                        accent = Action.Accent.CRITICAL,
                        action = CommentAction.Delete(item.id)
                    )
                )
            }
        }
    }
}
