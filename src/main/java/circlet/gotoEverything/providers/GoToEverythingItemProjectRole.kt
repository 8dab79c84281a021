package circlet.gotoEverything.providers

import circlet.client.api.PR_Project
import circlet.platform.api.Ref

/**
 * A role of a [project] as a "go to" result: what a project role item keeps to be rebuilt.
 */
data class GoToEverythingItemProjectRole(
    val project: Ref<PR_Project>,
    val roleId: String,
    val name: String
)
