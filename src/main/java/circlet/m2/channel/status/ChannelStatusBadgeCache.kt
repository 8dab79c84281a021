/*
 * Keeps one reactive badge property per channel id and feeds them all from a single server
 * subscription that covers every channel requested so far. getStatus registers an id and fires a
 * signal. The signal is throttled to 500 ms on Ui and then runs recalc, which drops the previous
 * subscription and subscribes for the current id set. The initial snapshot fills the matching
 * properties, and streamed updates are applied as they arrive.
 */
package circlet.m2.channel.status

import circlet.client.api.ChannelStatusBadge
import circlet.client.api.ChannelStatusUpdate
import circlet.client.api.impl.channelStatusService
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.forEach
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import libraries.klogging.KLogging
import runtime.Ui
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.SequentialLifetimes
import runtime.reactive.Signal
import runtime.reactive.fire
import runtime.reactive.mutableProperty
import runtime.reactive.throttle

class ChannelStatusBadgeCache(private val lifetime: Lifetime, private val client: KCircletClient) {
    /**
     * Each next() call ends the previous subscription's lifetime, so only the most recent recalc
     * keeps receiving updates.
     */
    private val subscriptionLs = SequentialLifetimes(lifetime)
    private val subscribedChannels = mutableMapOf<String, MutableProperty<ChannelStatusBadge>>()
    private val subscribedChannelsProp = mutableProperty<Set<String>>(emptySet())

    private val recalcSignal = Signal.create<Unit>()

    init {
        // Coalesce bursts of new channel requests into a single resubscription
        recalcSignal
            .throttle(Ui, 500)
            .forEach(lifetime) { lifetime.launch(Ui) { recalc() } }
    }

    fun getStatus(channelId: String): Property<ChannelStatusBadge> {
        // Repeat calls for the same id return the same property and fire nothing. Only a new id
        // triggers a resubscription, and its property holds the default badge until the server
        // answers.
        return subscribedChannels.getOrPut(channelId) {
            recalcSignal.fire()
            mutableProperty(defaultBadge(channelId))
        }
    }

    private suspend fun recalc() {
        // Copies the map so ids added while this call is suspended don't change this subscription.
        // Those ids are picked up by the next recalc that their own fire() schedules.
        val channelsWithProps = subscribedChannels.mapValues { kv -> kv.value }.toMap()
        val channel = client.api.channelStatusService().subscribeForUpdates(
            subscriptionLs.next().nested(),
            channelsWithProps.keys.toList()
        )

        // Only an Update snapshot is applied; any other initial value leaves every property as it
        // was.
        val initial = channel.initial as? ChannelStatusUpdate.Update
        if (initial != null) {
            val initialIds = initial.statuses.map { it.channelId }.toSet()
            initial.statuses.forEach {
                if (logger.isTraceEnabled) {
                    logger.trace("initial status. channel=${it.channelId}, status=$it")
                }
                (channelsWithProps[it.channelId] ?: return@forEach).value = it
            }

            // Channels absent from the snapshot are reset to the default badge, clearing values
            // left over from an earlier subscription.
            for (kv in channelsWithProps.entries.iterator()) {
                if (kv.key !in initialIds) {
                    (channelsWithProps[kv.key] ?: continue).value = defaultBadge(kv.key)
                }
            }
        }

        channel.channel.forEach {
            when (it) {
                is ChannelStatusUpdate.Update -> {
                    it.statuses.forEach {
                        if (logger.isTraceEnabled) {
                            logger.trace("update. channel=${it.channelId}, status=$it")
                        }
                        (channelsWithProps[it.channelId] ?: return@forEach).value = it
                    }
                }
            }
        }
    }

    companion object : KLogging(ChannelStatusBadgeCache::class)
}
