/*
 * Base class that lets subclasses be used with use or try-with-resources; the default close() does
 * nothing.
 */
package com.fv.live.room.bean

abstract class CloseableUseCase : AutoCloseable {
    override fun close() {
    }
}
