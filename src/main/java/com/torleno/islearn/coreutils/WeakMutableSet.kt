/*
 * A mutable set whose elements can still be garbage collected: each element is wrapped in a
 * WeakElement stored in a HashSet, and wrappers created by add are registered with a
 * ReferenceQueue. processQueue drains that queue and drops the wrappers whose referents were
 * collected; iterator and add call it first, remove calls it afterwards, and addAll, removeAll and
 * retainAll reach it through those calls. Lookups wrap the argument in a WeakElement without a
 * queue, which finds a stored wrapper through the cached hash and referent equality.
 */
package com.torleno.islearn.coreutils

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.HashSet

/**
 * Mutable set that holds its elements through weak references
 */
class WeakMutableSet<T: Any> (): MutableSet<T> {
    /**
     * Holds wrappers, not elements; a wrapper whose referent was collected stays here until
     * processQueue removes it.
     */
    private val mDelegate: HashSet<WeakElement<T>> = HashSet<WeakElement<T>>()
    private val mQueue: ReferenceQueue<T> = ReferenceQueue<T>()

    /**
     * Counts wrappers, so entries whose referents were collected but not yet drained are still
     * included.
     */
    override val size: Int
        get() = mDelegate.size

    override fun isEmpty() = mDelegate.isEmpty()

    override fun iterator(): MutableIterator<T> {
        processQueue()
        return object: MutableIterator<T> {
            // Strong references to the live elements are taken up front, so nothing can be
            // collected mid-iteration and cleared wrappers are skipped; later changes to the set
            // do not show up in this iterator.
            private val iter = mDelegate.mapNotNull { ref -> ref.get()?.let { ref to it } }.iterator()
            private var last: WeakElement<T>? = null
            override fun hasNext() = iter.hasNext()

            override fun next(): T {
                val (ref, element) = iter.next()
                last = ref
                return element
            }

            // Removes the wrapper of the element last returned by next; calling it twice, or
            // before next, throws IllegalStateException.
            override fun remove() {
                mDelegate.remove(last ?: throw IllegalStateException())
                last = null
            }
        }
    }

    override fun contains(element: T): Boolean {
        return mDelegate.contains(WeakElement<T>(element))
    }

    override fun add(element: T): Boolean {
        processQueue()
        return mDelegate.add(WeakElement(element, mQueue))
    }

    override fun remove(element: T): Boolean {
        val removed = mDelegate.remove(WeakElement(element))
        processQueue()
        return removed
    }

    override fun containsAll(elements: Collection<T>): Boolean {
        elements.forEach { element ->
            if (!contains(element)) {
                return false
            }
        }
        return true
    }

    override fun addAll(elements: Collection<T>): Boolean {
        var changed = false
        elements.forEach { element ->
            if (add(element)) {
                changed = true
            }
        }
        return changed
    }

    /**
     * Returns true only when at least one element was actually removed.
     */
    override fun retainAll(elements: Collection<T>): Boolean {
        val toBeRemoved = HashSet<T>(elements.size)
        forEach { element ->
            if (!elements.contains(element)){
                toBeRemoved.add(element)
            }
        }
        return if (toBeRemoved.isEmpty()) {
            false
        } else {
            toBeRemoved.forEach { element ->
                remove(element)
            }
            true
        }
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        var changed = false
        elements.forEach { element ->
            if (remove(element)) {
                changed = true
            }
        }
        return changed
    }

    // drops entries whose referents have been garbage collected
    private fun processQueue() {
        while (true) {
            // Queue entries come only from wrappers made by add; removing one works even though
            // its referent is already cleared, because the cached hash and the identity check in
            // equals still match it.
            val element = mQueue.poll() as? WeakElement<T> ?: break
            mDelegate.remove(element)
        }
    }

    override fun clear() {}

    internal class WeakElement<T: Any> : WeakReference<T> {
        /**
         * The hash is captured at construction, since the referent may be cleared later while the
         * wrapper must stay findable in the HashSet.
         */
        private val mHash: Int

        constructor(element: T?) : super(element) {
            mHash = element?.hashCode() ?: 0
        }

        constructor(element: T?, queue: ReferenceQueue<T>) : super(element, queue) {
            mHash = element?.hashCode() ?: 0
        }

        /**
         * Wrappers are equal when their referents are the same object or equal by equals; two
         * cleared wrappers also compare equal, since null === null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WeakElement<*>) return false
            val otherContent = other.get()
            return when {
                this.get() === otherContent -> true
                this.get() == null || otherContent == null -> false
                else -> this.get() == otherContent
            }
        }

        override fun hashCode(): Int {
            return mHash
        }
    }
}
