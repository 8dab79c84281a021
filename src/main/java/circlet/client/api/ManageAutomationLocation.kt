/*
 * Builds routing locations for automation management pages. The workers and managedWorkers
 * sections are appended to the base location once, on first use, and each per-id location appends
 * the id under its section.
 */
package circlet.client.api

import runtime.routing.Location

class ManageAutomationLocation(location: String) : Location(location) {
    val workers: Location by lazy {
        Location(append(WORKERS))
    }
    val managedWorkers: Location by lazy {
        Location(append(MANAGED_WORKERS))
    }

    /**
     * Reuses the cached workers location, so the section is not rebuilt on each call.
     */
    fun worker(workerId: String): Location = Location(workers.append(workerId))
    fun managedWorker(managedWorkerId: String): Location = Location(managedWorkers.append(managedWorkerId))

    companion object {
        const val WORKERS: String = "workers"
        const val MANAGED_WORKERS: String = "managedWorkers"
    }
}
