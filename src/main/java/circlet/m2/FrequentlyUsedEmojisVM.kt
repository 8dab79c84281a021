package circlet.m2

import circlet.client.api.FrequentlyUsedEmojisArena
import circlet.client.api.FrequentlyUsedEmojisRecord
import circlet.platform.client.KCircletClient
import circlet.platform.client.recordsLive
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.property.map

/**
 * The member's frequently used emojis, most used first, as the single record of their arena holds
 * them; empty until the arena has it.
 */
class FrequentlyUsedEmojisVM(client: KCircletClient, override val lifetime: Lifetime) : Lifetimed {
    /**
     * Only the first record counts. With no record, or a null list in it, the result is an empty
     * list, never null.
     */
    val emojis: Property<List<String>> =
        client.arena.lookupArena(FrequentlyUsedEmojisArena.prefix, trace = "FrequentlyUsedEmojisVM")
            .recordsLive<FrequentlyUsedEmojisRecord>(lifetime, includeArchived = false)
            .map(lifetime) { records -> records.firstOrNull()?.emojis.orEmpty() }
}
