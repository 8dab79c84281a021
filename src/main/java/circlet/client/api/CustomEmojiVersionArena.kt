/*
 * Arena for CustomEmojiVersionRecord, keyed by prefix "emoji-version" and marked single.
 */
package circlet.client.api

import circlet.platform.api.Arena

object CustomEmojiVersionArena : Arena<CustomEmojiVersionRecord> {
    override val prefix = "emoji-version"
    override val single = true
}
