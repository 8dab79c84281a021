/*
 * Implements the dev configuration selector by keeping the current choice in a mutable property
 * and paging available configurations from the dev configurations service for the given project,
 * resolving each returned reference.
 */
package circlet.rd.spaceport.devconf

import circlet.client.api.ProjectIdentifier
import circlet.platform.client.KCircletClient
import circlet.platform.client.resolve
import circlet.rd.api.impl.rdDevConfigurationsService
import circlet.rd.api.spaceport.RdDevConfiguration

import libraries.coroutines.extra.Lifetimed

import runtime.reactive.BatchIterable
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.VMBase
import runtime.reactive.VMCtx
import runtime.reactive.batchIterable
import runtime.reactive.map
import runtime.reactive.mutableProperty

class DevConfSelectorVmImpl(
    ctx: VMCtx,
    private val project: ProjectIdentifier?,
    private val client: KCircletClient,
    trackModification: Lifetimed.(Property<*>) -> Unit = {}
) : VMBase(ctx), DevConfSelectorVm {
    override val selected: MutableProperty<RdDevConfiguration?> = mutableProperty(null)

    init {
        // Passes the selection to the caller's hook so edits to it can be tracked; the default
        // hook does nothing.
        trackModification(this, selected)
    }

    // Declared as a getter, so every read builds a new batch iterable; a null project is passed to
    // the service as is.
    override val devConfsBatched: BatchIterable<RdDevConfiguration>
        get() = batchIterable { client.api.rdDevConfigurationsService().availableConfigurations(it, project) }
            .map { it.resolve() }
}
