/*
 * Rebuilds a sorting key from JSON elements in the same order they are written: time, pending,
 * then id.
 */
package circlet.m2.channel

import runtime.json.JsonElement
import runtime.json.asValue
import runtime.json.intValue
import runtime.json.stringValue

internal object ChatMessagePersistenceContinuousPersistenceClosure2 : ((Iterator<JsonElement>) -> ChatMessageSortingKey) {
    /**
     * Each call consumes exactly three elements; a shorter iterator makes next() throw, as does a
     * non-numeric time string in toLong.
     */
    override fun invoke(elements: Iterator<JsonElement>): ChatMessageSortingKey =
        ChatMessageSortingKey(
            elements.next().asValue().stringValue().toLong(),
            elements.next().asValue().intValue().toBoolean(),
            elements.next().asValue().stringValue()
        )
}
