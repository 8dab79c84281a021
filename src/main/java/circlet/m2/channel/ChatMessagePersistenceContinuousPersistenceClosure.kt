/*
 * Serializes a sorting key into a JSON array as three entries in a fixed order.
 */
package circlet.m2.channel

import runtime.json.JsonArrayBuilderContext

internal object ChatMessagePersistenceContinuousPersistenceClosure : ((JsonArrayBuilderContext, ChatMessageSortingKey) -> Unit) {
    override fun invoke(r: JsonArrayBuilderContext, key: ChatMessageSortingKey) {
        // Time is pushed as a decimal string and pending as 0 or 1.
        r.push(key.time.toString())
        r.push(key.pending.toInt())
        r.push(key.id)
    }
}
