package circlet.m2.channel

import circlet.client.api.chat.ChatContactRecord
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.klogging.KLoggers
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.mutableProperty

private val log = KLoggers.logger("ChatScrollableController")

/**
 * Where a channel's message list is scrolled to.
 */
interface ChatScrollableMode {
    /** Follows the newest messages. */
    object ScrollToBottom : ChatScrollableMode

    /** Keeps [messageId] in view. */
    data class FocusMessage(val messageId: String) : ChatScrollableMode
}

/**
 * Why the scroll mode of a channel changed.
 */
enum class ScrollModeChangeReason {
    /** The list was opened or reloaded. */
    Initial,

    /** A thread under a message was unfolded. */
    ExpandInlineThread
}

/**
 * The scroll mode of the message list of [contactRd]'s channel; it starts at [mode].
 */
class ChatScrollableController(
    override val lifetime: Lifetime,
    mode: ChatScrollableMode,
    val contactRd: ChatContactRecord
) : Lifetimed {
    /**
     * The mode changes only through setMode, so each change is logged with its reason. Readers get
     * it read-only through mode.
     */
    private val _mode: MutableProperty<ChatScrollableMode> = mutableProperty(mode)

    val mode: Property<ChatScrollableMode> get() = _mode

    fun setMode(mode: ChatScrollableMode, reason: ScrollModeChangeReason) {
        // Every call is logged with the contact's key and the reason before the value is set, even
        // when the mode stays the same.
        log.debug { "Scroll ${contactRd.key} to $mode: $reason" }
        _mode.value = mode
    }
}
