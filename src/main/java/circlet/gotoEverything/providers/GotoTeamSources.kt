@file:JvmName("GotoTeamSourcesKt")

package circlet.gotoEverything.providers

import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.gotoTeamScope
import circlet.gotoEverything.toSectionModel
import circlet.platform.metrics.Telemetry
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batchSource.BatchSourceProvider
import runtime.batchSource.SectionModel

/**
 * The go-to sources of teams. Teams are searched on the server only, so without
 * [includeServerSources] (where full-text search covers teams) the list is empty.
 */
fun teamSources(
    lifetime: Lifetime,
    workspace: Workspace,
    telemetry: Telemetry?,
    section: SectionModel = gotoTeamScope.toSectionModel(),
    ignoreEmptyQuery: Boolean = false,
    filterNonMatched: Boolean = false,
    includeServerSources: Boolean = true
): List<BatchSourceProvider<GotoItem, Int>> =
    listOfNotNull(
        if (includeServerSources) GotoTeamServerSource(lifetime, workspace, section, ignoreEmptyQuery, filterNonMatched) else null
    )
