package circlet.m2.channel

import libraries.coroutines.extra.Lifetimed

/**
 * Maps a nullable count to an int, with null becoming zero.
 */
internal object M2ChannelMessagesReadonlyVmTotalMessagesClosure : (Lifetimed, Int?) -> Int {
    override fun invoke(lt: Lifetimed, it: Int?): Int = it ?: 0
}
