/*
 * Names the arena "freq_emojis" for FrequentlyUsedEmojisRecord and marks it single.
 */
package circlet.client.api

import circlet.platform.api.Arena

object FrequentlyUsedEmojisArena : Arena<FrequentlyUsedEmojisRecord> {
    override val prefix get() = "freq_emojis"

    override val single: Boolean get() = true
}
