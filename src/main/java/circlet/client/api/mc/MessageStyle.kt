/*
 * Five named styles, used as the optional style of sections, tags, texts and timestamps.
 */
package circlet.client.api.mc

import platform.common.GeneratePublicJsonifyFunction

@GeneratePublicJsonifyFunction
enum class MessageStyle {
    PRIMARY,
    SECONDARY,
    SUCCESS,
    ERROR,
    WARNING
}
