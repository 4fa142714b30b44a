/*
 * Exercises the app's ObjectBox store directly on a Robolectric context. It covers putting,
 * querying, updating and removing chapters; entities read back through full constructors;
 * relations; reactive queries; unique keys; and the progress migration. Each test gets a fresh
 * store built as the app builds it, and close() shuts it after the test. All boxes come from that
 * one store, so a write in one box is seen by queries and observers on it.
 */
package com.torleno.islearn.coreobjectbox

import com.torleno.islearn.coreobjectbox.db.MyObjectBox
import com.torleno.islearn.coreobjectbox.db.content.DbChapter
import com.torleno.islearn.coreobjectbox.db.content.DbChapter_
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbContentStatus
import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage
import com.torleno.islearn.coreobjectbox.db.messaging.directChat.DbDirectChatSummary
import com.torleno.islearn.coreobjectbox.db.progress.DbChapterProgress
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.coreobjectbox.db.trainings.DbSession
import com.torleno.islearn.coreobjectbox.db.trainings.DbSessionMeeting
import com.torleno.islearn.coreobjectbox.db.trainings.DbTraining
import com.torleno.islearn.coreobjectbox.extensions.asRxObservable
import com.torleno.islearn.coreobjectbox.extensions.find
import com.torleno.islearn.coreobjectbox.migration.ObjectBoxMigration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CoreObjectBoxTest {
    private val context = RuntimeEnvironment.getApplication()

    // Built as CoreObjectBoxModule builds the store of the Dagger graph.
    private val store = MyObjectBox.builder().androidContext(context).maxReaders(200).build()
    private val chapters = store.boxFor(DbChapter::class.java)

    @After
    fun close() = store.close()

    /**
     * Builds an unsaved chapter whose id stays 0 until put assigns one; the tests then read that
     * id from the same object.
     */
    private fun chapter(contentId: Long, title: String, orderNumber: Int = 0) = DbChapter().also {
        it.contentId = contentId
        it.title = title
        it.orderNumber = orderNumber
    }

    @Test
    fun `a chapter is stored, read back, queried in order, updated and removed through its box`() {
        val intro = chapter(7, "Intro", 2).apply {
            dueDate = Date(5000)
            duration = 30
            loadingState = DbLoadingState.DOWNLOADED
        }
        // A put of a list stores all three chapters in one call and fills in their ids.
        chapters.put(listOf(intro, chapter(7, "Outro", 1), chapter(8, "Other")))

        val read = chapters.get(intro.id)
        // titleLower is derived from title: "Intro" is stored as "intro".
        assertEquals("intro", read.titleLower)
        assertEquals(Date(5000), read.dueDate)
        assertEquals(30, read.duration)
        // Fields never set read back as null, not 0.
        assertNull(read.spentTime)
        assertEquals(DbLoadingState.DOWNLOADED, read.loadingState)

        // Only contentId 7 matches, and ordering by orderNumber puts Outro (1) before Intro (2).
        val inCourse = chapters.query().equal(DbChapter_.contentId, 7)
            .order(DbChapter_.orderNumber).build()
        assertEquals(listOf("Outro", "Intro"), inCourse.find().map { it.title })
        // The plain equal query matches "Outro" for "outro", so it ignores case, while the find
        // extension on the next line returns nothing for the same value.
        assertEquals(1, chapters.query().equal(DbChapter_.title, "outro").build().count())
        assertEquals(emptyList<DbChapter>(), chapters.find(DbChapter_.title, "outro"))

        read.title = "Welcome"
        // A put on an object that has an id updates it in place, so the count stays 3.
        chapters.put(read)
        assertEquals(listOf("Outro", "Welcome"), inCourse.find().map { it.title })
        assertEquals(3, chapters.count())

        chapters.remove(read)
        // The built query is reused and runs against the current data on each find().
        assertEquals(listOf("Outro"), inCourse.find().map { it.title })
    }

    @Test
    fun `an entity without a no-argument constructor is read back through its full constructor`() {
        val stages = store.boxFor(DbLearningTrackStage::class.java)
        // DbLearningTrackStage has only a full constructor, so the store must rebuild it through
        // that, and a null catalogContent must survive the round trip.
        val id = stages.put(DbLearningTrackStage(serverId = "s1", learningTrackServerId = 4,
            progress = DbLearningTrackStage.Progress.COMPLETED, catalogContent = null))

        val read = stages.get(id)
        assertEquals("s1", read.serverId)
        assertEquals(4, read.learningTrackServerId)
        assertEquals(DbLearningTrackStage.Progress.COMPLETED, read.progress)
        assertNull(read.catalogContent)
    }

    @Test
    fun `relations keep their targets, and new targets are put with their owner`() {
        val withProgress = chapter(7, "Progress")
        // The target is new and unsaved; putting the chapter stores it too, so reading the chapter
        // back gives COMPLETE.
        withProgress.progressData.target = DbProgressData.create(7, null)
            .apply { status = DbContentStatus.COMPLETE }
        chapters.put(withProgress)
        assertEquals(DbContentStatus.COMPLETE, chapters.get(withProgress.id).progressData.target?.status)

        val trainings = store.boxFor(DbTraining::class.java)
        val training = DbTraining().apply {
            serverId = "t1"
            sessions.add(DbSession(serverId = "s1").apply {
                meetings.add(DbSessionMeeting(serverId = "m1"))
            })
            sessions.add(DbSession(serverId = "s2"))
        }
        // One put stores the training, both sessions and the nested meeting.
        trainings.put(training)

        val read = trainings.get(training.id)
        assertEquals(listOf("s1", "s2"), read.sessions.map { it.serverId })
        assertEquals(listOf("m1"), read.sessions[0].meetings.map { it.serverId })
        read.sessions.removeAt(0)
        // Dropping a session from the list and putting the owner removes only the link; the
        // DbSession row stays, so its box still counts 2.
        trainings.put(read)
        assertEquals(listOf("s2"), trainings.get(training.id).sessions.map { it.serverId })
        assertEquals(2, store.boxFor(DbSession::class.java).count())
    }

    @Test
    fun `a query observer hears of each committed change to its entity until it is disposed`() {
        // test() subscribes at once and records each list the query emits.
        val titles = chapters.query().equal(DbChapter_.contentId, 7).build().asRxObservable()
            .map { list -> list.map { it.title } }
            .test()

        chapters.put(chapter(7, "A"))
        // A put to another entity's box does not make the chapter query emit.
        store.boxFor(DbProgressData::class.java).put(DbProgressData())
        assertThrows(IllegalStateException::class.java) {
            // The exception aborts the transaction, so "Rolled back" is never stored and nothing
            // is emitted for it.
            store.runInTx {
                chapters.put(chapter(7, "Rolled back"))
                throw IllegalStateException()
            }
        }
        titles.dispose()
        chapters.put(chapter(7, "B"))

        // The observer saw the first result, which was empty, and then A; B came after dispose and
        // is absent.
        titles.assertValues(emptyList(), listOf("A"))
        assertEquals(listOf("A", "B"), chapters.all.map { it.title })
    }

    @Test
    fun `a put with a known unique uid replaces the stored object`() {
        val chats = store.boxFor(DbDirectChatSummary::class.java)
        // uid is unique and a clash replaces: the second put overwrites the first object instead
        // of failing or adding one.
        chats.put(DbDirectChatSummary(uid = "chat", login = "old"))
        chats.put(DbDirectChatSummary(uid = "chat", login = "new"))
        assertEquals(listOf("new"), chats.all.map { it.login })
    }

    @Test
    fun `the migration moves chapter progress into its own box, once`() {
        val chapter = chapter(7, "Old").apply {
            progressData.target = DbProgressData().apply { status = DbContentStatus.IN_PROGRESS }
        }
        chapters.put(chapter)
        // A content item with progress sets up the other half of the migration, where its progress
        // record gets a contentId.
        val item = DbContentItem().apply { progressData.target = DbProgressData() }
        store.boxFor(DbContentItem::class.java).put(item)
        val migration = ObjectBoxMigration(store, context)

        // The migration returns true and copies the chapter's status into a DbChapterProgress
        // keyed by the chapter's id.
        assertTrue(migration())
        val chapterProgress = store.boxFor(DbChapterProgress::class.java).all.single()
        assertEquals(chapter.id, chapterProgress.chapterId)
        assertEquals(DbContentStatus.IN_PROGRESS, chapterProgress.status)
        // Only one DbProgressData is left, the item's, now carrying its content id; the chapter's
        // record is no longer in that box.
        assertEquals(item.id, store.boxFor(DbProgressData::class.java).all.single().contentId)

        chapters.put(chapter(7, "New").apply { progressData.target = DbProgressData() })
        // A second run still returns true but adds no DbChapterProgress for the new chapter, so
        // the move happens only once.
        assertTrue(migration())
        assertEquals(1, store.boxFor(DbChapterProgress::class.java).count())
    }
}
