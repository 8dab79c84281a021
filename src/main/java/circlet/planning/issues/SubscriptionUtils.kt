package circlet.planning.issues

import circlet.client.api.PR_Project
import circlet.client.api.projectExtensionArenaId
import circlet.client.api.fields.CustomFieldRecordArena
import circlet.planning.IssueArena
import circlet.planning.IssueContentArena
import circlet.planning.issueExtendedType
import circlet.platform.api.Ref
import circlet.platform.api.id
import circlet.platform.client.BatchArenaUpdate
import circlet.platform.client.ClientArenaManager
import circlet.platform.client.KCircletClient
import circlet.platform.client.durableFlux
import circlet.platform.api.InitializedChannel
import libraries.coroutines.extra.LifetimeSource
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.LoadingProperty
import runtime.reactive.LoadingValue
import runtime.reactive.Source
import runtime.reactive.loadingProperty
import runtime.reactive.mutableProperty
import runtime.reactive.plus

fun <T> Lifetimed.loadFlux(
    client: KCircletClient,
    fluxSource: suspend (LifetimeSource) -> InitializedChannel<T, T>
): LoadingProperty<T> {
    // Readers see Loading until the first response arrives.
    val loadingValue = mutableProperty<LoadingValue<T>>(LoadingValue.Loading)
    durableFlux(lifetime, client, { lt ->
        val resp = fluxSource(lt)
        // The initial value is published before the channel is handed back, so later updates
        // always follow it.
        loadingValue.value = LoadingValue.Loaded(resp.initial)
        resp.channel
    }, { newValue: T ->
        loadingValue.value = LoadingValue.Loaded(newValue)
    })
    return loadingProperty(this, loadingValue)
}

/**
 * Merges the batch updates of each requested arena into one source. With no flag set the list is
 * empty and reduce throws, so at least one flag must be true. The issue tracker is fetched only
 * when the custom field arena is requested, and first() throws if the project has no trackers.
 */
suspend fun Lifetimed.issueChanges(
    arenaManager: ClientArenaManager,
    projectRef: Ref<PR_Project>,
    withIssueArena: Boolean = false,
    withIssueContentArena: Boolean = false,
    withCustomFieldRecordArena: Boolean = false
): Source<BatchArenaUpdate> = listOfNotNull(
    IssueArena.id(projectRef.id).takeIf { withIssueArena },
    IssueContentArena.projectExtensionArenaId(projectRef.id).takeIf { withIssueContentArena },
    // the issue tracker is resolved only when the custom field arena is requested
    if (withCustomFieldRecordArena) CustomFieldRecordArena.arenaId(
        issueExtendedType.key,
        projectRef.issueTracker().trackers.first().tracker.customFieldScope
    ) else null
).map { arenaId -> arenaManager.lookupArena(arenaId) }.map { it.batchUpdates }.reduce { acc, batchUpdates -> acc + batchUpdates }
