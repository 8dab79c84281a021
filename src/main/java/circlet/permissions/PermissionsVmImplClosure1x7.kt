/*
 * Consumes each team-rights item and turns its list of team/rights pairs into a map from team to
 * its set of rights. It then updates the view model, persists the map as JSON, marks team rights
 * ready and bumps the state counter.
 */
package circlet.permissions

import circlet.client.api.TeamRights
import circlet.platform.client.FluxSourceItem
import circlet.platform.client.value
import runtime.json.jsonArrayNode

// Applies received per-team rights to the view model and persists them.
internal class PermissionsVmImplClosure1x7(
    private val permissionsVm: PermissionsVmImpl
) : suspend (FluxSourceItem<TeamRights, TeamRights>) -> Unit {

    override suspend fun invoke(teamRightsItem: FluxSourceItem<TeamRights, TeamRights>) {
        // If a team appears twice, toMap keeps the later entry, e.g. [(t1, {A}), (t1, {B})] yields
        // t1 -> {B}.
        val teamRights = teamRightsItem.value
            .teamToRights
            .map { it.team to it.rights.toSet() }
            .toMap()

        permissionsVm.teamRights.value = teamRights
        // Each map entry becomes one object, e.g. {"team": t1, "rights": [A, B]}.
        permissionsVm.storage.putJson("teamRights", jsonArrayNode {
            teamRights.forEach { entry ->
                push {
                    put("team", entry.key)
                    "rights".putArray {
                        entry.value.forEach { right -> push(right) }
                    }
                }
            }
        })
        permissionsVm.teamRightsReady.value = true
        // Incremented once per received item, whether or not anything changed.
        permissionsVm.state.value += 1
    }
}
