/*
 * Extension arena for M2ChannelContentRecord under "m2-content_", whose parent arena is
 * ChatRecordArena; single is false.
 */
package circlet.client.api

import circlet.platform.api.ExtArena

object ChatContentArena : ExtArena<M2ChannelContentRecord> {
    override val prefix: String = "m2-content_"

    override val single: Boolean
        get() = false

    override val parent: ChatRecordArena
        get() = ChatRecordArena
}
