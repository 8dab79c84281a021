/*
 * Arena for postponed channel items, named by the prefix below.
 */
package circlet.client.api.chat

import circlet.platform.api.Arena

object PostponedChannelItemArena : Arena<PostponedChannelItem> {
    override val prefix = "m2postponed_"
    override val single = true
}
