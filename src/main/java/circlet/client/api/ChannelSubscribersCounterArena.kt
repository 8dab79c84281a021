/*
 * Deprecated arena for ChannelSubscribersCounter records under the "channel-counter_" prefix,
 * holding many records.
 */
package circlet.client.api

import circlet.platform.api.Arena

@Deprecated("Replaced with ChannelSubscribersCounterArena2")
object ChannelSubscribersCounterArena: Arena<ChannelSubscribersCounter> {
    override val prefix: String = "channel-counter_"

    override val single: Boolean get() = false

    /**
     * Joins prefix, typePrefix and target with underscores, e.g. typePrefix "chat", target "42"
     * gives "channel-counter_chat_42".
     */
    fun arenaId(typePrefix: String, target: String): String = "$prefix${typePrefix}_${target}"
}
