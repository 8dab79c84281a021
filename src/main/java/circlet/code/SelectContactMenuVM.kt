/*
 * Builds the contact picker for sharing a code line by merging recent chat contacts, file
 * contributors and profile search sources into one filtered list. The contributor list and the
 * merged list wait until both inputs have loaded. The merged list is wrapped in a batch source
 * provider. Each time the filter changes, that provider and the profile sources are each turned
 * into a batch source for that filter and then aggregated.
 */
package circlet.code

import circlet.client.api.chat.ChatContactDetails
import circlet.gotoEverything.GotoSources
import circlet.platform.client.resolve
import circlet.workspaces.Workspace
import libraries.coroutines.extra.nested
import runtime.batchSource.BatchSourceProvider
import runtime.batchSource.batchSourceAggregator
import runtime.batchSource.xFilteredListStateOnBatchSourceAggregator
import runtime.reactive.VMBase
import runtime.reactive.mapLoading

class SelectContactMenuVM(workspace: Workspace, parentVM: ShareCodeLineActionVM<*, *>) : VMBase(parentVM.lifetime, parentVM) {

    internal val recentContacts = load(block = SelectContactMenuVMRecentContactsClosure(workspace))

    // Contributors that are already recent chat contacts reuse that contact; the rest are shown as plain profiles.
    internal val contributors = mapLoading(parentVM.fileContributors, recentContacts) { _, refs, chatContacts ->
        val contactsByProfileId = chatContacts.mapNotNull { contact ->
            val profile = contact.value.details as? ChatContactDetails.Profile
            profile?.let { it.user.id to contact }
        }.toMap()
        // Only contributors without a matching chat contact are resolved or fetched, so that
        // `ref.resolve()` below can find them; with refs A and B where A is a recent contact, only
        // B is fetched.
        val refsToFetch = refs.filter { !contactsByProfileId.containsKey(it.id) }
        if (refsToFetch.isNotEmpty()) {
            workspace.client.arena.resolveRefsOrFetch(refsToFetch)
        }

        refs.map { ref ->
            contactsByProfileId[ref.id] ?: ShareCodeLineContactListItem.Profile(ref.resolve())
        }
    }

    private val contributorsAndRecentContacts = derivedLoading(this) {
        // `distinctBy` keeps the first entry per key, which sets the order. With recent contacts
        // X, Y (not a profile) and Z, and contributors W and X, the result is X, Z, W, Y.
        val contributorsAndFavorites = (getLiveLoaded(recentContacts)
            .take(3)
            .filter { it.value.details is ChatContactDetails.Profile } +
                getLiveLoaded(contributors) +
                getLiveLoaded(recentContacts))
        contributorsAndFavorites
            .distinctBy { it.key }
    }

    private val contributorsAndRecentChatContacts = ShareCodeLineContactsBatchSourceProvider(
        lifetime.nested(),
        workspace.client,
        parentVM.chatContactContext,
        contributorsAndRecentContacts
    )

    private val profileSources = load(block = SelectContactMenuVMProfileSourcesClosure(workspace))

    val filteredListState = derivedLoading(this) {
        val sources: List<BatchSourceProvider<ShareCodeLineContactListItem, out Comparable<*>>> = getLiveLoaded(profileSources) + contributorsAndRecentChatContacts
        // The aggregator gets a fresh lifetime and filter, and the sources are rebuilt inside it.
        xFilteredListStateOnBatchSourceAggregator<ShareCodeLineContactListItem>(lifetime) { lifetime, filter ->
            val batchSources = sources.map { source -> GotoSources.batchSource(lifetime, source, filter, null) }
            batchSourceAggregator(lifetime, sources = batchSources)
        }
    }
}
