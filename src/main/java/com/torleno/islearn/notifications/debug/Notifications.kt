/*
 * Holds a fixed catalogue of debug notification constructors, one entry per NotificationType. Each
 * entry is built by buildNotification with a form layout, an optional onViewCreated step that
 * prefills a field, and a fillBundle step that copies form fields into Bundle keys. Callers pick
 * an entry by its position or take the whole list. The private Bundle.putString overload lets each
 * fillBundle pass an EditText directly, and it stores the text that field holds at the moment
 * fillBundle runs.
 */
package com.torleno.islearn.notifications.debug

import android.os.Bundle
import android.widget.EditText
import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationType

object Notifications {
    /**
     * The list is built once, when the object is first accessed. Its order sets the positions used
     * by get: ASK_USER_FOR_COURSE_REVIEW is 0 and OFFLINE_EVENT_INVITATION is 11, so there are 12
     * entries.
     */
    private val list: List<IPushNotificationConstructor> = listOf(
        buildNotification(NotificationType.ASK_USER_FOR_COURSE_REVIEW) {
            setLayout(R.layout.constructor_ask_user_for_course_review)

            onViewCreated {
                // Only the title gets a sample value. Every other field starts with whatever the
                // layout provides.
                findViewById<EditText>(R.id.askUserContentTitle).setText("Sample title")
            }

            fillBundle { view, bundle ->
                bundle.putString("content_item_id", view.findViewById<EditText>(R.id.askUserContentId))
                // content_title and content_item_title both read askUserContentTitle, so these two
                // keys always hold the same string.
                bundle.putString("content_title", view.findViewById<EditText>(R.id.askUserContentTitle))
                bundle.putString("content_item_title", view.findViewById<EditText>(R.id.askUserContentTitle))
            }
        },
        buildNotification(NotificationType.NEW_POINTS) {
            setLayout(R.layout.constuctor_new_points)

            // The points value is stored as raw text, so "12" goes in as the string "12" and is
            // not turned into a number.
            fillBundle { view, bundle ->
                bundle.putString("points", view.findViewById<EditText>(R.id.pointsCount))
            }
        },
        buildNotification(NotificationType.NEW_BADGES) {
            setLayout(R.layout.constructor_new_badges)

            fillBundle { view, bundle ->
                bundle.putString("badges", view.findViewById<EditText>(R.id.badgesCount))
            }
        },
        buildNotification(NotificationType.CERTIFICATE_EARNED) {
            setLayout(R.layout.constructor_certificate_earned)

            onViewCreated {
                findViewById<EditText>(R.id.certificateContentTitle).setText("Sample title")
            }

            fillBundle { view, bundle ->
                bundle.putString("content_title", view.findViewById<EditText>(R.id.certificateContentTitle))
                bundle.putString("certificate_id", view.findViewById<EditText>(R.id.certificateId))
                bundle.putString("content_type", view.findViewById<EditText>(R.id.contentType))
            }
        },
        buildNotification(NotificationType.NEW_COURSES_AVAILABLE) {
            // This entry has no fillBundle, so this file adds no keys for NEW_COURSES_AVAILABLE.
            setLayout(R.layout.constructor_new_courses_available)
        },
        buildNotification(NotificationType.CATALOG_REQUEST_ACCEPTED) {
            // The catalog layout is looked up with the askUser IDs, so constructor_catalog_request
            // must contain views with those IDs.
            setLayout(R.layout.constructor_catalog_request)

            onViewCreated {
                findViewById<EditText>(R.id.askUserContentTitle).setText("Sample title")
            }

            fillBundle { view, bundle ->
                bundle.putString("content_item_id", view.findViewById<EditText>(R.id.askUserContentId))
                bundle.putString("content_title", view.findViewById<EditText>(R.id.askUserContentTitle))
                bundle.putString("content_item_title", view.findViewById<EditText>(R.id.askUserContentTitle))
            }
        },
        buildNotification(NotificationType.CATALOG_REQUEST_DECLINED) {
            // This entry has the same layout and bundle keys as CATALOG_REQUEST_ACCEPTED, so the
            // two differ only by their NotificationType.
            setLayout(R.layout.constructor_catalog_request)

            onViewCreated {
                findViewById<EditText>(R.id.askUserContentTitle).setText("Sample title")
            }

            fillBundle { view, bundle ->
                bundle.putString("content_item_id", view.findViewById<EditText>(R.id.askUserContentId))
                bundle.putString("content_title", view.findViewById<EditText>(R.id.askUserContentTitle))
                bundle.putString("content_item_title", view.findViewById<EditText>(R.id.askUserContentTitle))
            }
        },
        buildNotification(NotificationType.COURSE_INVITATION) {
            setLayout(R.layout.constructor_course_invitation)

            onViewCreated {
                findViewById<EditText>(R.id.courseTitle).setText("Sample title")
            }

            fillBundle { view, bundle ->
                bundle.putString("content_item_id", view.findViewById<EditText>(R.id.courseId))
                bundle.putString("content_title", view.findViewById<EditText>(R.id.courseTitle))
                bundle.putString("content_item_title", view.findViewById<EditText>(R.id.courseTitle))
                // content_type is read from contentTypeInvitation, a different view ID from the
                // contentType field used by CERTIFICATE_EARNED.
                bundle.putString("content_type", view.findViewById<EditText>(R.id.contentTypeInvitation))
            }
        },
        buildNotification(NotificationType.HOMEWORK_ATTEMPT_ACCEPTED) {
            setLayout(R.layout.constructor_homework_attempt)

            onViewCreated {
                findViewById<EditText>(R.id.homeworkTitle).setText("Sample title")
            }

            fillBundle { view, bundle ->
                bundle.putString("content_item_id", view.findViewById<EditText>(R.id.homeworkId))
                bundle.putString("content_title", view.findViewById<EditText>(R.id.homeworkTitle))
                bundle.putString("content_item_title", view.findViewById<EditText>(R.id.homeworkTitle))
            }
        },
        buildNotification(NotificationType.HOMEWORK_ATTEMPT_DECLINED) {
            // The layout and keys are the same as HOMEWORK_ATTEMPT_ACCEPTED, so only the type
            // tells the two apart.
            setLayout(R.layout.constructor_homework_attempt)

            onViewCreated {
                findViewById<EditText>(R.id.homeworkTitle).setText("Sample title")
            }

            fillBundle { view, bundle ->
                bundle.putString("content_item_id", view.findViewById<EditText>(R.id.homeworkId))
                bundle.putString("content_title", view.findViewById<EditText>(R.id.homeworkTitle))
                bundle.putString("content_item_title", view.findViewById<EditText>(R.id.homeworkTitle))
            }
        },
        buildNotification(NotificationType.LEARNING_PATH_INVITATION) {
            setLayout(R.layout.constructor_learning_path_invitation)

            onViewCreated {
                findViewById<EditText>(R.id.learningPathTitle).setText("Sample title")
            }

            fillBundle { view, bundle ->
                bundle.putString("content_item_id", view.findViewById<EditText>(R.id.learningPathId))
                bundle.putString("content_title", view.findViewById<EditText>(R.id.learningPathTitle))
                bundle.putString("content_item_title", view.findViewById<EditText>(R.id.learningPathTitle))
                // The due date and the restricted chapter number are stored as typed, with no
                // parsing. An empty field stores "".
                bundle.putString("due_date", view.findViewById<EditText>(R.id.learningPathDueDate))
                bundle.putString("due_date_restricted_chapter_number", view.findViewById<EditText>(R.id.learningPathDueDateChapter))
            }
        },
        buildNotification(NotificationType.OFFLINE_EVENT_INVITATION) {
            // This entry reuses the learning path form, view IDs and keys unchanged.
            setLayout(R.layout.constructor_learning_path_invitation)

            onViewCreated {
                findViewById<EditText>(R.id.learningPathTitle).setText("Sample title")
            }

            fillBundle { view, bundle ->
                bundle.putString("content_item_id", view.findViewById<EditText>(R.id.learningPathId))
                bundle.putString("content_title", view.findViewById<EditText>(R.id.learningPathTitle))
                bundle.putString("content_item_title", view.findViewById<EditText>(R.id.learningPathTitle))
                bundle.putString("due_date", view.findViewById<EditText>(R.id.learningPathDueDate))
                bundle.putString("due_date_restricted_chapter_number", view.findViewById<EditText>(R.id.learningPathDueDateChapter))
            }
        }
    )

    /**
     * Positions outside 0..11 throw IndexOutOfBoundsException from the list lookup.
     */
    fun get(position: Int) = list[position]
    /**
     * This returns the single read-only list instance built at initialization.
     */
    fun getList() = list

    /**
     * Because valueHolder is an EditText, the calls inside fillBundle resolve to this extension.
     * The inner call, which passes a String, resolves to the standard Bundle.putString. Text is
     * read when this runs, so any edits made before fillBundle are captured.
     */
    private fun Bundle.putString(key: String, valueHolder: EditText) {
        putString(key, valueHolder.text.toString())
    }
}
