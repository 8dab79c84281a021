/*
 * Lists the colours chat items can use, shown by the shared identifier.
 */
package circlet.m2.contacts2

sealed class CommonChatColor(val identifier: String? = null) {
    /**
     * Adds "-background", for example "primary-common-chat-color-background"; this is null when
     * there is no identifier.
     */
    val backgroundIdentifier get() = identifier?.plus("-background")

    data object Primary : CommonChatColor("primary-common-chat-color")
    data object Secondary : CommonChatColor("secondary-common-chat-color")
    data object Accent : CommonChatColor()
    data object Available : CommonChatColor()
    data object Unavailable : CommonChatColor()

    class Custom(
        val hex: String
    ) : CommonChatColor()
}
