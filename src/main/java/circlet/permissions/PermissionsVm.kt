package circlet.permissions

import circlet.client.api.PR_ProjectComplete
import circlet.common.permissions.Right
import libraries.coroutines.extra.Lifetimed
import runtime.persistence.Persistence
import runtime.reactive.MutableProperty
import runtime.reactive.XTrackable

/** The key under which the permissions view model keeps its stored rights. */
const val FeatureFlagsVmPersistenceKey: String = "rights-v1"

/**
 * The rights of the current user: the global ones, those per team and those on the own profile,
 * each given as a set of right codes. Rights restored from storage serve until the server's
 * arrive; the ready flags tell whether a set has been received.
 */
interface PermissionsVm : Lifetimed {
    val meId: String
    val storage: Persistence
    /**
     * Each ready flag turns true once its set has been received; the profile one is set after its
     * rights are stored.
     */
    val userRightsReady: MutableProperty<Boolean>
    val teamRightsReady: MutableProperty<Boolean>
    val profileRightsReady: MutableProperty<Boolean>

    /** Counts the updates received, so observers react even when a set is unchanged. */
    val state: MutableProperty<Int>
    val userRights: MutableProperty<Set<String>>
    /**
     * Keyed by team id, each with the team's right codes.
     */
    val teamRights: MutableProperty<Map<String, Set<String>>>
    /**
     * Keyed by profile id; the received update keeps only the current user's own profile, under
     * meId.
     */
    val profileRights: MutableProperty<Map<String, Set<String>>>

    /** Whether the organization has a right of this code at all (it may be switched off). */
    fun isExistingPermission(rightUniqueCode: String): XTrackable.() -> Boolean

    fun isExistingPermission(right: Right): XTrackable.() -> Boolean = isExistingPermission(right.uniqueCode)

    /** Whether the current user holds [right] in the organization. */
    fun hasPermissionGlobally(right: Right): XTrackable.() -> Boolean = {
        userRights.live.contains(right.uniqueCode)
    }

    /** Whether the current user holds [right] in the project, as the project record reports. */
    fun hasPermission(project: PR_ProjectComplete, right: Right): Boolean =
        project.permissions.rights.any { it.code == right.uniqueCode && it.granted }
}
