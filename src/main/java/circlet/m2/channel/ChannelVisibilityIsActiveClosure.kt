package circlet.m2.channel

import libraries.coroutines.extra.Lifetimed

/**
 * A channel is active while its view is both focused and visible.
 */
internal object ChannelVisibilityIsActiveClosure : (Lifetimed, Boolean, Boolean) -> Boolean {
    /**
     * lt is unused. The channel is active only when both flags are true.
     */
    override fun invoke(lt: Lifetimed, focused: Boolean, visible: Boolean): Boolean = focused && visible
}
