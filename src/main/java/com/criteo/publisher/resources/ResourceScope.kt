/*
 * Calls the subclass's onOpen when a ResourceHandle is built and onClose when it is first closed;
 * useResource passes a new handle to a handler.
 */
package com.criteo.publisher.resources

import java.util.concurrent.atomic.AtomicBoolean

abstract class ResourceScope {

    inner class ResourceHandle {
        private val closed = AtomicBoolean(false)

        init {
            onOpen()
        }

        fun close() {
            // compareAndSet lets only the first of repeated or concurrent close calls run onClose.
            if (closed.compareAndSet(false, true)) {
                onClose()
            }
        }
    }

    abstract fun onOpen()

    abstract fun onClose()

    // The handle is closed here only when the handler fails.
    fun useResource(resourceHandler: (ResourceHandle) -> Unit) {
        val handle = ResourceHandle()
        try {
            resourceHandler.invoke(handle)
        } catch (e: Throwable) {
            handle.close()
            throw e
        }
    }

}
