/*
 * Turns a loaded page of top-level comments into first-level list items, taking the fields shared
 * with replies from SummaryItemsMapper.
 */
package com.torleno.islearn.feature_comments_impl.presentation.mapping

import com.torleno.islearn.feature_comments_api.domain.model.CommentList
import com.torleno.islearn.feature_comments_api.domain.model.ContentId
import com.torleno.islearn.feature_comments_impl.presentation.state.CommentItem
import javax.inject.Inject

/**
 * A deleted comment stays in the list only while it has replies.
 */
internal class FirstLevelItemsMapper @Inject constructor(
    private val summaryItemsMapper: SummaryItemsMapper,
) {
    /**
     * Keeps the order of data.comments. Example: a deleted comment with replyCount 0 is dropped,
     * one with replyCount 2 stays; every kept item shows its reply count.
     */
    fun asItems(data: CommentList, contentId: ContentId): List<CommentItem> =
        data.comments
            .filter { !it.commentSummary.isDeleted || it.commentSummary.replyCount > 0 }
            .map {
                CommentItem.FirstLevelItem(
                    id = it.id,
                    summary = summaryItemsMapper.map(it.commentSummary, data.authors, contentId),
                    repliesCount = it.commentSummary.replyCount,
                    showRepliesCount = true,
                )
            }
}
