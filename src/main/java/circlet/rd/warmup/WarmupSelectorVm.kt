/*
 * Loads the warmup executions of the current dev configuration and keeps a selection that defaults
 * to the first of them. Each devConfId change reloads the list and clears the selection. A
 * coroutine then waits for the new list and picks its first entry, or null when the list is empty.
 */
package circlet.rd.warmup

import circlet.platform.client.KCircletClient
import circlet.platform.client.resolveAll
import circlet.rd.api.impl.rdDevConfigurationsWarmupService
import circlet.rd.api.warmup.Rd_WarmupExec
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.awaitLoaded
import runtime.reactive.effect
import runtime.reactive.mutableProperty

class WarmupSelectorVm(
    ctx: VMCtx,
    devConfId: Property<String?>,
    client: KCircletClient,
    trackModification: Lifetimed.(Property<*>) -> Unit = {}
) : VMBase(ctx) {

    val availableWarmups: LoadingProperty<List<Rd_WarmupExec>> = load(devConfId) { devConfIdOrNull ->
        devConfIdOrNull?.let { rdDevConfigurationsWarmupService(client.api).getByDevConfId(it).resolveAll() }.orEmpty()
    }

    val selected: MutableProperty<Rd_WarmupExec?> = mutableProperty(null)

    init {
        // Reset the selection on every dev configuration change, then pick the first loaded warmup
        effect {
            getLive(devConfId)
            // Cleared at once so that no warmup from the previous configuration stays selected
            // while the new list loads.
            selected.value = null
            launch {
                selected.value = availableWarmups.awaitLoaded().firstOrNull()
                // Runs only after the default is set, so tracking starts from the initial choice
                // in the effect's lifetime.
                trackModification(this@effect, selected)
            }
        }
    }
}
