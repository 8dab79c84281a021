/*
 * Arena for EmojiReactionRecord entries, with the prefix "era" and single set to false.
 */
package circlet.client.api

import circlet.platform.api.Arena

object EmojiReactionArena : Arena<EmojiReactionRecord> {
    override val prefix: String = "era"
    override val single: Boolean = false
}
