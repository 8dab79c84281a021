package circlet.m2.channel

import circlet.client.api.M2ChannelRecord
import libraries.coroutines.extra.Lifetimed

internal object M2ChannelMessagesReadonlyVmTotalMessagesClosure2 : (Lifetimed, M2ChannelRecord?) -> Int {

    /**
     * Reads a channel record's total message count and yields zero when the record is null.
     */
    override fun invoke(lt: Lifetimed, it: M2ChannelRecord?): Int {
        return it?.totalMessages ?: 0
    }
}
