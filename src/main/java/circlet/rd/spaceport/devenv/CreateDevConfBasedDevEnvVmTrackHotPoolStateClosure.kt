/*
 * Keeps the view model's hot pool state in step with the chosen dev configuration id, subscribing
 * through the view model's client to the server's hot pool state for that id.
 */
package circlet.rd.spaceport.devenv

import circlet.platform.client.durableInitializedFlux
import circlet.platform.client.value
import circlet.rd.api.impl.rdDevEnvService
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.SequentialLifetimes

internal class CreateDevConfBasedDevEnvVmTrackHotPoolStateClosure(
        private val devConfLifetime: SequentialLifetimes,
        private val vm: CreateDevConfBasedDevEnvVm
) : suspend (Lifetimed, String?) -> Unit {
    // Each new dev configuration ends the previous subscription and starts tracking its own hot pool state
    override suspend fun invoke(lifetimed: Lifetimed, devConfId: String?) {
        // next() runs before the null check, so the earlier subscription also ends when the id
        // becomes null.
        val lt = devConfLifetime.next()
        if (devConfId == null) {
            vm._hotPoolState.value = null
        } else {
            lt.durableInitializedFlux(vm.client, { vm.client.api.rdDevEnvService().getHotPoolState(it, devConfId) }, null) { item ->
                vm._hotPoolState.value = item.value()
            }
        }

    }
}
