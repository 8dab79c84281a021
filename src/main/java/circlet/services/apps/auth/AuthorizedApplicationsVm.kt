/*
 * Keeps a reloadable, paged list of the applications authorized in one permission context, each
 * item turned into a context-with-status object. Pages are fetched through the applicationContexts
 * API, and removing an authorization calls the server and then rebuilds the list.
 */
package circlet.services.apps.auth

import circlet.client.api.PermissionContextApi
import circlet.client.api.apps.ES_App
import circlet.client.api.apps.identifier
import circlet.client.api.impl.applicationContexts
import circlet.permissions.PermissionsVm
import circlet.platform.client.KCircletClient
import circlet.platform.client.xPagedListOnFlux
import circlet.subscriptions.createContextWithStatus
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.batch.Batch
import runtime.reactive.repeatableCell

class AuthorizedApplicationsVm(
    override val lifetime: Lifetime,
    val client: KCircletClient,
    val permissions: PermissionsVm,
    val context: PermissionContextApi,
    val me: String
) : Lifetimed {
    /**
     * Computed once at construction, so fetching and removal always use the same context
     * identifier.
     */
    private val contextIdentifier = context.identifier

    val applicationsWithStatus = repeatableCell {
        xPagedListOnFlux(
            client,
            10,
            { it.app.id },
            true,
        ) { batch ->
            val res = client.api.applicationContexts().getAuthorizedApplicationsFull(contextIdentifier, batch)
            // The server's next cursor and total count pass through unchanged; only the page items
            // are converted.
            Batch(res.next, res.totalCount, res.data.map { it.createContextWithStatus() })
        }
    }

    fun reload() {
        // Re-runs the cell's builder so the paged list is fetched again.
        applicationsWithStatus.repeat()
    }

    suspend fun removeAuthorization(app: ES_App) {
        client.api.applicationContexts().removeAuthorization(app.identifier, contextIdentifier)
        // Runs only after the removal call returns; if it throws, the list is not reloaded.
        reload()
    }
}
