package circlet.permissions

import circlet.client.api.ProfileRights
import circlet.platform.client.FluxSourceItem
import circlet.platform.client.value
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonArrayParser
import runtime.json.getString
import runtime.json.jsonArrayNode
import runtime.json.map
import runtime.json.mapArray
import runtime.reactive.XTrackable

// The logger of the permissions view model.
internal val log: KLogger = KLoggers.logger(PermissionsVmImpl::class)

// Reads one stored global right code.
internal object PermissionsVmImplClosure1x1x1x1 : (JsonArrayParser) -> String {
    // A null or non-string element throws, failing the read of the whole stored array.
    override fun invoke(parser: JsonArrayParser): String = parser.getString()!!
}

// Reads one stored team entry: the team and its right codes.
internal object PermissionsVmImplClosure1x2x1x1 : (JsonArrayParser) -> Pair<String, Set<String>> {
    override fun invoke(parser: JsonArrayParser): Pair<String, Set<String>> = parser.map {
        // toSet drops duplicate right codes.
        getString("team") to mapArray("rights") { getString()!! }.toSet()
    }
}

// Reads one stored profile entry: the profile and its right codes.
internal object PermissionsVmImplClosure1x3x1x1 : (JsonArrayParser) -> Pair<String, Set<String>> {
    override fun invoke(parser: JsonArrayParser): Pair<String, Set<String>> = parser.map {
        getString("profile") to mapArray("rights") { getString()!! }.toSet()
    }
}

// Applies the received rights on the own profile (kept under the user's id) and persists them.
internal class PermissionsVmImplClosure1x9(
    private val permissionsVm: PermissionsVmImpl
) : suspend (FluxSourceItem<ProfileRights, ProfileRights>) -> Unit {

    override suspend fun invoke(profileRightsItem: FluxSourceItem<ProfileRights, ProfileRights>) {
        // Replaces the whole map, so the rights of any other profile are dropped.
        val profileRights = mapOf(permissionsVm.meId to profileRightsItem.value.rights.toSet())
        permissionsVm.profileRights.value = profileRights
        // Stored in the array form that PermissionsVmImplClosure1x3x1x1 reads back.
        permissionsVm.storage.putJson("profileRights", jsonArrayNode {
            profileRights.forEach { entry ->
                push {
                    put("profile", entry.key)
                    "rights".putArray {
                        entry.value.forEach { right -> push(right) }
                    }
                }
            }
        })
        permissionsVm.profileRightsReady.value = true
        // Bumped last, so observers see the new rights and the ready flag together, even when the
        // set is unchanged.
        permissionsVm.state.value += 1
    }
}

// The tracked check of isExistingPermission, run against the view model.
internal class PermissionsVmImplIsExistingPermissionInlinedLiveClosure(
    private val body: XTrackable.(PermissionsVmImpl) -> Boolean,
    private val permissionsVm: PermissionsVmImpl
) : (XTrackable) -> Boolean {
    /**
     * The tracker is the receiver, so every property the body reads is tracked by it.
     */
    override fun invoke(tracker: XTrackable): Boolean = tracker.body(permissionsVm)
}
