package circlet.m2.message

import runtime.reactive.XTrackable

/**
 * The kinds of tags a chat message can carry; tags are shown in the order of their kinds.
 */
enum class ChatMessageTagType {
    /**
     * New kinds go in the order their tags are to be shown.
     */
    ResolvableTag,
}

/**
 * A tag shown on a chat message.
 */
interface MessageTag {
    val type: ChatMessageTagType

    /**
     * Whether what the tag stands for is resolved; null when it has no resolution state to show.
     */
    val resolved: (lt: XTrackable) -> Boolean?

    /**
     * The place of the tag among the message's tags of one kind.
     */
    val order: Int get() = 0
}
