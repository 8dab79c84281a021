/*
 * Arena for ChannelItemRecord entries under the "m2-items_" prefix, with single false.
 */
package circlet.client.api

import circlet.platform.api.Arena

object ChatArena : Arena<ChannelItemRecord> {
    override val prefix: String = "m2-items_"

    override val single: Boolean
        get() = false
}
