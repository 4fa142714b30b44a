/*
 * Keeps one saved view state for each pair of content id and optional course id in an ObjectBox
 * box. Both get and save find the record through getEntity, so a null course id is its own key,
 * apart from any numeric course id. save updates the found record in place or makes a new one,
 * then puts it, so saving the same pair again does not add a second record.
 */
package com.torleno.islearn.corecontent.repository.contentView

import com.torleno.islearn.corecontent.domain.contentView.ContentViewState
import com.torleno.islearn.corecontent.domain.contentView.ILocalContentViewStateStorage
import com.torleno.islearn.coreobjectbox.db.view.DbContentView
import com.torleno.islearn.coreobjectbox.db.view.DbContentView_
import io.objectbox.Box
import io.objectbox.BoxStore
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

@FeatureScope
class LocalContentViewStorage @Inject constructor(boxStore: BoxStore) :
    ILocalContentViewStateStorage {

    private val contentViewBox: Box<DbContentView> = boxStore.boxFor(DbContentView::class.java)

    override fun get(contentId: Long, courseId: Long?): ContentViewState? {
        return getEntity(contentId, courseId)
            ?.asContentView()
    }

    override fun save(contentId: Long, courseId: Long?, viewState: ContentViewState) {
        val entity = (getEntity(contentId, courseId)
            ?: DbContentView(contentId = contentId, courseId = courseId)).apply {
            keyAccess = viewState.accessKey
            // A null lastState is stored as empty text, so get returns that empty text rather than
            // null after a save.
            lastState = viewState.lastState ?: ""
            contentItemViewId = viewState.contentItemViewId
            lastViewEndTime = viewState.lastViewEndTime
        }
        contentViewBox.put(entity)
    }

    private fun getEntity(contentId: Long, courseId: Long?): DbContentView? {
        val query = contentViewBox
            .query()
            .equal(DbContentView_.contentId, contentId)
        // A null course id has to be matched with isNull because equal takes a non-null value;
        // otherwise records with a course could match.
        if (courseId == null){
            query.isNull(DbContentView_.courseId)
        }else{
            query.equal(DbContentView_.courseId, courseId)
        }
        return query.build().findFirst()
    }

    /**
     * Takes the box's own entity id, not the content id that get and save use.
     */
    override fun remove(id: Long) {
        contentViewBox.remove(id)
    }

    override fun clear() {
        contentViewBox.removeAll()
    }

    /**
     * Keeps the constructor's argument order: access key, last state, end time, item view id.
     */
    private fun DbContentView.asContentView(): ContentViewState {
        return ContentViewState(
            this.keyAccess,
            this.lastState,
            this.lastViewEndTime,
            this.contentItemViewId
        )
    }
}
