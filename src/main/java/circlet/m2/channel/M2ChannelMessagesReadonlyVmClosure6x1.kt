/*
 * Suspending callback that fills the view model from the local arena. It loads up to the view
 * model's limit of messages through the list initializer, using the current contact and the
 * provider proxy. It merges the result into the view model's state, flagged as an initial arena
 * load, and then ends the user-timing mark passed in. Trace logs tagged with the mark's key
 * bracket the work.
 */
package circlet.m2.channel

import circlet.platform.api.Mark
import circlet.platform.api.UserTiming
import kotlinx.coroutines.CoroutineScope
import runtime.reactive.Maybe
import runtime.reactive.asMaybe

internal class M2ChannelMessagesReadonlyVmClosure6x1(
    private val vm: M2ChannelMessagesReadonlyVm,
    private val arenaMark: Mark
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is loaded when the limit is zero or the messages map has no entries; this return
        // also comes before the timing mark is ended.
        if (vm.limit == 0 || vm.messagesMap.none()) return
        vm.run {

            if (log.isTraceEnabled())
                log.trace("[${arenaMark.key}] started")

            val list = listInitializer.initFromArena(
                limit,
                contact.value,
                providerProxy
            )

            if (log.isTraceEnabled())
                log.trace("Loaded records from arena: ${list.values.size}")

            // The first-after-limit message is always wrapped in Maybe.Just, even when it is null,
            // while the highlighted id goes through asMaybe.
            mergeMessages(
                list.values,
                firstAfterLimitMessage = Maybe.Just(list.firstAfterLimitMessage),
                highlightedMessageId = list.highlightedMessageId.asMaybe(),
                scrollRequest = list.scrollRequest,
                ready = list.ready,
                hasNext = list.hasNext,
                hasPrev = list.hasPrev,
                initialLoadFromArena = true
            )

            if (log.isTraceEnabled())
                log.trace("[${arenaMark.key}] ended")
        }
        UserTiming.end(arenaMark)
    }

}
