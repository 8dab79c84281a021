package circlet.m2.message

import circlet.client.api.chat.ChatContactRecord
import circlet.m2.threads.M2ThreadPreviewVm
import circlet.settings.SettingsVM
import runtime.reactive.Property

/**
 * The thread under a message, as the message shows it.
 */
interface MessageThreadViewModel {
    /** The preview of the thread; null while the message has none. */
    val thread: M2ThreadPreviewVm?

    /** Whether the thread is open beside the chat. */
    val isOpen: Property<Boolean>

    /** The notification settings of the thread; null where they are not offered. */
    val threadSettingsVm: Property<SettingsVM?>

    /** The contact of the thread, made when it is not started yet. */
    fun threadContact(): ChatContactRecord

    /** The contact of the chat the message is in. */
    fun parentContact(): ChatContactRecord
}

/**
 * What edits a message in place.
 */
interface MessageEditingController {
    /**
     * The state of the edit being made in place.
     */
    val editingVm: circlet.m2.M2MessageEditingVm
}

/**
 * A line of a quoted message, as markdown quotes it.
 */
internal fun quoteNewText(line: String): String = "> $line"
