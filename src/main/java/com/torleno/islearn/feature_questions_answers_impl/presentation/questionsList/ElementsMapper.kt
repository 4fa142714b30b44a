/*
 * Turns a flat list of question and answer elements into list items for the questions screen. map
 * first reorders the elements through sortItemsByDate, then walks them once, turning each question
 * into a QuestionItem wrapped in its own ExpandableGroup and attaching every following answer to
 * the most recent question. Click listeners set on the mapper are handed to the items it builds,
 * and computeScrollPosition later searches the ListElements returned by map to find where a given
 * answer sits in the flat list.
 */
package com.torleno.islearn.feature_questions_answers_impl.presentation.questionsList

import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_media_picker_api.ui.AttachmentId
import com.torleno.islearn.feature_questions_answers_impl.domain.AnswerId
import com.torleno.islearn.feature_questions_answers_impl.domain.Attachment
import com.torleno.islearn.feature_questions_answers_impl.domain.QuestionId
import com.torleno.islearn.feature_questions_answers_impl.domain.questionsList.QuestionsListElement
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.AnswerItem
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.AttachmentViewState
import com.torleno.islearn.feature_questions_answers_impl.ui.questionsList.QuestionItem
import com.torleno.islearn.feature_terms_of_use_api.domain.ITermsOfUseFeatureToggle
import com.xwray.groupie.ExpandableGroup

import java.util.TreeMap
import java.util.TreeSet

import javax.inject.Inject

import kotlinx.coroutines.withContext

class ElementsMapper @Inject constructor(
    private val coroutineContextProvider: CoroutineContextProvider,
    private val imageLoader: IImageLoader,
    private val termsOfUseFeatureToggle: ITermsOfUseFeatureToggle,
    private val internalLinkHandler: ITextViewInternalLinkHandler
) {
    /**
     * The add-answer, complain and profile listeners are passed into items by value when map
     * builds them, so they must be set before map runs; a later setter call does not reach items
     * already built. All four start as no-ops.
     */
    private var mOnAddAnswerClickListener: ((QuestionItem) -> Unit) = { }
    private var mOnAttachmentDownloadClickListener: ((AttachmentId) -> Unit) = { }
    private var mOnComplainListener: (String, Boolean) -> Unit = { _, _ -> }
    private var mOnPublicProfileClickListener: ((String) -> Unit) = { }

    fun setOnAddAnswerListener(listener: (QuestionItem) -> Unit) {
        mOnAddAnswerClickListener = listener
    }

    fun setOnAttachmentDownloadListener(listener: (AttachmentId) -> Unit) {
        mOnAttachmentDownloadClickListener = listener
    }

    fun setOnComplainListener(listener: (String, Boolean) -> Unit) {
        mOnComplainListener = listener
    }

    fun setOnPublicProfileListener(listener: (String) -> Unit) {
        mOnPublicProfileClickListener = listener
    }

    /**
     * Runs on the default dispatcher and relies on the sorted order: each answer belongs to the
     * nearest question before it, and a question's answer count is only final once the next
     * question or the end of the list is reached.
     */
    suspend fun map(elements: List<QuestionsListElement>): ListElements = withContext(coroutineContextProvider.default) {
        val questionItems = mutableListOf<QuestionItem>()
        val answers = mutableListOf<AnswerItem>()
        var questionItem: QuestionItem? = null
        var currentAnswersCount = 0
        val sorted: List<QuestionsListElement> = sortItemsByDate(elements)
        val answerStateList = mutableListOf<ExpandableGroup>()

        for (item in sorted) {
            when (item) {
                is QuestionsListElement.Question -> {
                    val id = item.id
                    val questionId = item.serverId
                    val questionAuthorName = item.authorName
                    val questionAuthorAvatarUrl = item.authorAvatarUrl
                    val questionAuthorDeleted = item.isAuthorDeleted
                    val questionDate = ZonedDateTimeFormatter.formatDayShortMonthYearWithTime(item.date)
                    val questionText = item.text
                    val questionModule = item.module
                    val isUserQuestion = item.isUserAnswer
                    val attachmentsViewState = asViewState(item.attachments)

                    val newQuestion = QuestionItem(questionId, id, questionAuthorName, item.authorUid, questionAuthorAvatarUrl,
                        questionAuthorDeleted, questionDate, questionText, questionModule, isUserQuestion,
                        attachmentsViewState, imageLoader, mOnAddAnswerClickListener, mOnComplainListener,
                        termsOfUseFeatureToggle.isEnabled, mOnPublicProfileClickListener, internalLinkHandler)

                    // question item was created from previous iteration, this is the answers count for it
                    questionItem?.answersCount = currentAnswersCount
                    currentAnswersCount = 0

                    questionItem = newQuestion
                    questionItems.add(newQuestion)

                    answerStateList.add(ExpandableGroup(newQuestion))
                }
                is QuestionsListElement.Answer -> {
                    val answerId = item.id
                    // sortItemsByDate never emits an answer ahead of every question, so
                    // questionItem is already set for any answer that reaches this loop.
                    val linkedQuestionId = questionItem?.questionId?.let(::QuestionId)
                        ?: throw IllegalStateException("This state is unreachable")
                    val answerServerId = AnswerId(item.serverId)
                    val answerAuthorName = item.authorName
                    val answerAuthorAvatarUrl = item.authorAvatarUrl
                    val answerAuthorDeleted = item.isAuthorDeleted
                    val answerDate = ZonedDateTimeFormatter.formatDayShortMonthYearWithTime(item.date)
                    val answerText = item.text
                    val answerAttachmentsViewState = asViewState(item.attachments)

                    val answerItem = AnswerItem(answerId, linkedQuestionId, answerServerId, item.authorUid,
                        answerAuthorName, answerAuthorAvatarUrl, answerAuthorDeleted, answerDate,
                        answerText, answerAttachmentsViewState, imageLoader, item.isUserAnswer,
                        mOnComplainListener, termsOfUseFeatureToggle.isEnabled, mOnPublicProfileClickListener,
                        internalLinkHandler)

                    currentAnswersCount++
                    answers.add(answerItem)
                    questionItem?.addAnswer(answerItem)
                }
            }
        }
        // Closes the count for the last question; for Q1, A, A, Q2 the loop gave Q1 two answers
        // and this line gives Q2 zero.
        questionItem?.answersCount = currentAnswersCount

        ListElements(answerStateList, questionItems, answers)
    }

    /**
     * Returns questions newest first, each followed by its own answers oldest first, with equal
     * dates kept in input order. Answers that come before the first question are left out, because
     * the map is still empty and the null key finds no set.
     */
    private fun sortItemsByDate(elements: List<QuestionsListElement>): List<QuestionsListElement> {
        // Equal dates keep the elements' order; the elements are equal by identity only.
        val position = elements.withIndex().associate { (index, element) -> element to index }
        // Descending by date, so a question at 12:00 sorts before one at 10:00. Without the
        // position tiebreak, two questions with the same date would compare equal and the TreeMap
        // would keep only one of them.
        val map = TreeMap<QuestionsListElement.Question, TreeSet<QuestionsListElement.Answer>> { o1, o2 ->
            if (o1.date > o2.date) {
                return@TreeMap -1
            }
            if (o1.date < o2.date) {
                return@TreeMap 1
            }
            position.getValue(o1).compareTo(position.getValue(o2))
        }
        // Holds the last question seen, so each answer goes into that question's set whatever the
        // answer's own date.
        var currentKey: QuestionsListElement.Question? = null
        for (item in elements) {
            when (item) {
                is QuestionsListElement.Question -> {
                    // Ascending by date, the reverse of the question order; the position tiebreak
                    // stops answers with equal dates from being merged, while the same answer
                    // instance given twice is kept once.
                    val set = TreeSet<QuestionsListElement.Answer> { o1, o2 ->
                        if (o1.date > o2.date) {
                            return@TreeSet 1
                        }
                        if (o1.date < o2.date) {
                            return@TreeSet -1
                        }
                        position.getValue(o1).compareTo(position.getValue(o2))
                    }
                    // If one question instance appears twice, this put replaces its set and drops
                    // the answers collected after its first appearance.
                    map[item] = set
                    currentKey = item
                }
                is QuestionsListElement.Answer -> map[currentKey]?.add(item)
            }
        }
        return buildList {
            for ((key, value) in map) {
                add(key)
                addAll(value)
            }
        }
    }

    /**
     * Finds the answer with the given server id, then its question, then the group containing that
     * question, and returns the answer's flat adapter position; any failed lookup returns 0. The
     * matched group is expanded as a side effect.
     */
    fun computeScrollPosition(elements: ListElements, answerId: String): Int {
        val answerItem = elements.answers.find {
            it.compareBy(AnswerId(answerId))
        } ?: return 0
        val answerQuestion = elements.questions.find {
            QuestionId(it.questionId) == answerItem.getQuestionId()
        } ?: return 0
        val answerGroup = elements.items.find {
            val eg = it as ExpandableGroup
           eg.getPosition(answerQuestion) != -1
        } as ExpandableGroup? ?: return 0
        answerGroup.setExpanded(true)
        // Sums the item counts the earlier groups report now, so an expanded group ahead of this
        // one adds more than a collapsed one.
        val groupStart = elements.items.takeWhile { it !== answerGroup }.sumOf { it.itemCount }
        // Example: earlier groups reporting 1 and 3 items give 4; with the question at 0 and the
        // answer at 2 in its group, the result is 6.
        return groupStart + answerGroup.getPosition(answerItem) + answerGroup.getPosition(answerQuestion)
    }

    /**
     * Unlike the other listeners, the download listener field is read when the attachment is
     * clicked, so a later setOnAttachmentDownloadListener call still applies.
     */
    private fun asViewState(attachments: List<Attachment>): List<AttachmentViewState> =
        attachments.map {
            AttachmentViewState(it.name, it.type) {
                mOnAttachmentDownloadClickListener(it.id)
            }
        }
}
