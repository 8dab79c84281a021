package circlet.completion

import circlet.common.mentions.MentionData
import circlet.gotoEverything.GotoItem
import circlet.m2.channel.M2ChannelVm
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceProvider

/**
 * A kind of completion in the message editor, started by its [trigger] character (e.g. '/' for
 * application commands): when to show its popup for the word at the caret, the sources of the
 * items it offers in a channel and the mention an item inserts.
 */
interface Completion {
    /**
     * One character per completion. With '/' as the trigger, [clean] makes "/deploy" search for
     * "deploy".
     */
    val trigger: Char

    /** The message [serverText] as the editor shows it. */
    fun editable(serverText: String): UnwrappedMessage

    /** Whether the popup shows for [word] with the caret at [offset] in it (null: no caret there). */
    fun showPopup(word: String, offset: Int?): Boolean

    /** The pattern that [word] searches for, without the trigger. */
    fun clean(word: String): String

    /** The sources of the items offered in [channel]. */
    fun sources(lifetime: Lifetime, channel: M2ChannelVm?): List<BatchSourceProvider<GotoItem, *>>

    /** The mention that choosing [gotoItem] inserts; null for an item of another completion. */
    fun data(gotoItem: GotoItem): MentionData?
}

/**
 * The [text] of a message as the editor shows it, unwrapped from the form the server keeps.
 */
class UnwrappedMessage(val text: String)
