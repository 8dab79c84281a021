/*
 * Tracks which members are typing in one channel and reports the local user's own typing. A
 * durable subscription adds each typing member to `who` and schedules their removal after
 * removeDelay ms. Each removal runs under a nested lifetime kept per profile id, so a newer event
 * cancels the older timer. A stop event removes the member at once. Emissions of `typing` are
 * throttled and then debounced before a notification is sent.
 */
package circlet.m2

import circlet.client.M2Ex
import circlet.client.api.TD_MemberProfile
import circlet.client.api.impl.m2
import circlet.platform.api.Ref
import circlet.platform.client.KCircletClient
import circlet.platform.client.durableFlux
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.delay
import libraries.coroutines.extra.launch
import libraries.coroutines.extra.nested
import runtime.RpcException
import runtime.Ui
import runtime.defaultTimeService
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.Signal
import runtime.reactive.mutableProperty
import runtime.reactive.throttle

class TypingVm(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val channel: String,
    removeDelay: Int = 10000,
    typingDebounce: Long = 5000
) : Lifetimed {
    /**
     * Pending-removal lifetime per profile id; terminating one cancels that member's delayed
     * removal.
     */
    private val removeLifetimes = mutableMapOf<String, LifetimeSource>()

    internal val _who: MutableProperty<List<Ref<TD_MemberProfile>>> =
        mutableProperty(emptyList())
    val who: Property<List<Ref<TD_MemberProfile>>> = _who

    val typing: Signal<Unit> = Signal.create()
    private val sendTyping: () -> Unit

    init {
        // time of the last sent typing notification, used to debounce further ones
        var lastTime = 0L
        sendTyping = {
            if (defaultTimeService.now() - lastTime > typingDebounce) {
                launch(lifetime, Ui) {
                    lastTime = defaultTimeService.now()
                    try {
                        M2Ex(client.api.m2).sendTyping(channel)
                    } catch (ex: RpcException) {
                    }
                }
            }
        }

        durableFlux(lifetime, client, {
            M2Ex(client.api.m2).subscribeForTyping(it, listOf(channel))
        }) {
            if (it.stop != true) {
                if (it.profile !in _who.value) {
                    _who.value = _who.value + it.profile
                }

                // Terminating the previous lifetime cancels its pending removal, so each new event
                // restarts the removeDelay window.
                removeLifetimes[it.profile.id]?.terminate()
                val lt = lifetime.nested()
                removeLifetimes[it.profile.id] = lt
                launch(lt, Ui) {
                    delay(removeDelay)
                    if (!lt.isTerminated) {
                        _who.value = _who.value - it.profile
                    }
                }
            } else {
                removeLifetimes[it.profile.id]?.terminate()
                removeLifetimes.remove(it.profile.id)
                _who.value = _who.value - it.profile
            }
        }

        // Bursts of typing emissions are thinned to one per 300 ms before the debounce check.
        typing.throttle(Ui, 300).forEach(lifetime) {
            sendTyping()
        }
    }
}
