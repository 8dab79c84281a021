/*
 * Arena for ChannelSubscribersCounter2 records under the "channel-subs_" prefix, with single set
 * to false.
 */
package circlet.client.api

import circlet.platform.api.Arena

object ChannelSubscribersCounterArena2: Arena<ChannelSubscribersCounter2> {
    override val prefix: String = "channel-subs_"

    override val single: Boolean get() = false
}
