package circlet.documents

import circlet.client.api.ProfileIdentifier
import circlet.client.api.impl.personalDocuments
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetimed
import runtime.batch.batchFirst

/**
 * Decides whether the 'Shared with me' folder should be shown in the tree.
 * Unless it is always shown, it is shown only when the first batch of shared items is not empty.
 */
internal class PersonalDocumentsTreeDataProviderShouldShowSharedWithMeClosure(
    /**
     * If true, the SharedWithMe folder is always shown; otherwise only when something is shared.
     */
    private val showSharedWithMeWithoutFolders: Boolean,
    private val client: KCircletClient
) : suspend (Lifetimed) -> Boolean {
    override suspend fun invoke(lifetimed: Lifetimed): Boolean {
        // Skips the network call entirely when the folder is always shown.
        if (showSharedWithMeWithoutFolders) {
            return true
        }
        // Only the first batch is fetched because the result is used as an emptiness check, not as
        // the listing.
        val sharedWithMe = client.api.personalDocuments().listSharedWithMe(
            ProfileIdentifier.Me,
            true,
            null,
            null,
            null,
            batchFirst
        )
        // An empty first batch hides the folder, so the decision follows what the server returns
        // in that batch.
        return sharedWithMe.data.isNotEmpty()
    }
}
