/*
 * Builds debug push-notification forms: the builder gathers a layout, a type and optional
 * callbacks, and build() returns a constructor that inflates the layout into a parent. The
 * listener it returns wires pushButton and cancelButton, and a push hands the callback a Bundle
 * with the type name, a user id and any keys the filler adds.
 */
package com.torleno.islearn.notifications.debug

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.torleno.islearn.notifications.R
import com.torleno.islearn.notifications.domain.NotificationType

class ConstructorBuilder {
    var layout: Int = 0
    var type: NotificationType = NotificationType.DEFAULT
    internal var mOnViewCreated: (View) -> Unit = {}
    internal var mUserBinder: ((View) -> Editable)? = null
    internal var mBundleFiller: ((View, Bundle) -> Unit) = { _, _ -> }

    fun onViewCreated(callback: (View) -> Unit) {
        mOnViewCreated = callback
    }

    fun bindUser(binder: (View) -> Editable) {
        mUserBinder = binder
    }

    fun fillBundle(filler: (View, Bundle) -> Unit) {
        mBundleFiller = filler
    }


    /**
     * The type is copied now, but layout and the three callbacks are read from this builder each
     * time inflateTo runs, so later changes to them still apply.
     */
    fun build(): IPushNotificationConstructor {
        return object : IPushNotificationConstructor {
            override val type = this@ConstructorBuilder.type
            override fun inflateTo(parent: ViewGroup): IPushNotificationConstructorListener {

                // With attachToRoot true, inflate returns the parent itself, so later lookups
                // search the whole parent subtree.
                val view = LayoutInflater.from(parent.context).inflate(layout, parent, true)
                mOnViewCreated(view)

                // One Bundle per inflation is reused by every push click: user_id is overwritten
                // each time, while keys added by the filler stay unless it overwrites them.
                val bundle = Bundle()
                bundle.putString("notification_type", type.name)

                // Runs after mOnViewCreated, so any text the callback set on pushTitle is replaced
                // by the type name.
                val title = view.findViewById<TextView>(R.id.pushTitle)
                title?.text = type.name

                val pushButton = try {
                    view.findViewById<Button>(R.id.pushButton)
                } catch (exc: Exception) {
                    throw IllegalArgumentException("Expected Button with id 'pushButton'", exc)
                }

                val cancelButton = try {
                    view.findViewById<Button>(R.id.cancelButton)
                } catch (exc: Exception) {
                    throw IllegalArgumentException("Expected Button with id 'cancelButton'", exc)
                }

                val listener = object : IPushNotificationConstructorListener {
                    override fun onPush(listener: (Bundle) -> Unit): IPushNotificationConstructorListener {
                        pushButton?.setOnClickListener {
                            // A set user binder wins; otherwise the id comes from the text of the
                            // userId EditText.
                            val userId = mUserBinder?.let { it(view).toString() }
                                ?: (view.findViewById<EditText>(R.id.userId))?.text.toString()

                            bundle.putString("user_id", userId)
                            mBundleFiller(view, bundle)
                            listener(bundle)
                        }
                        return this
                    }

                    override fun onCancel(listener: () -> Unit): IPushNotificationConstructorListener {
                        cancelButton?.setOnClickListener {
                            listener()
                        }
                        return this
                    }
                }

                return listener
            }
        }

    }

}
