/*
 * Tracks which files of one code review the user has read, held in a reactive map keyed by change
 * identifier. The two public marking methods first check the current entry and skip changes that
 * would alter nothing; otherwise both go through one private method. That method sends the new
 * state to the code review service, and only after the call returns does it write the entry into
 * the local map.
 */
package circlet.code.review

import circlet.client.api.ProjectKey
import circlet.client.api.identifier
import circlet.code.api.ReviewChangeIdentifier
import circlet.code.api.ReviewChangeReadingState
import circlet.code.api.impl.codeReviewService
import circlet.code.normalizeFilePath
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import runtime.reactive.MutableProperty
import runtime.reactive.Property
import runtime.reactive.RefComparableMap
import runtime.reactive.mutableProperty
import runtime.reactive.property.map
import runtime.reactive.refComparable
import runtime.Ui

class ReviewChangesReadingVMImpl(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
    private val apiFlags: ApiVersionsVm,
    private val projectKey: ProjectKey,
    private val reviewId: String,
    readingStates: Set<ReviewChangeReadingState>
) : ReviewChangesReadingVM, Lifetimed {

    /**
     * Built from the initial set keyed by each state's id; if two states share an id, the later
     * one wins.
     */
    override val readingStates : MutableProperty<RefComparableMap<ReviewChangeIdentifier, ReviewChangeReadingState>> =
        readingStates
            .associateBy { rs -> rs.id }
            .refComparable()
            .mutableProperty()

    override fun isRead(file: ReviewChangeIdentifier): Property<Boolean> {
        // A file with no entry in the map counts as unread.
        return map(readingStates) { rs: RefComparableMap<ReviewChangeIdentifier, ReviewChangeReadingState> ->
            rs[file]?.read ?: false
        }
    }

    override fun markAsAutoRead(file: ReviewChangeIdentifier) {
        val markedAsReadingState: ReviewChangeReadingState? = readingStates.value[file]
        // Automatic marking is skipped when the file is already read or was marked manually, so it
        // never overrides a manual "unread".
        val needMarkAsRead: Boolean = markedAsReadingState?.let { state ->
            !state.read && !state.markedManually
        } ?: true

        if (needMarkAsRead) {
            markAsRead(file, true, false)
        }
    }

    override fun markAsManualRead(file: ReviewChangeIdentifier, isRead: Boolean) {
        val markedAsReadingState: ReviewChangeReadingState? = readingStates.value[file]
        // Syncs when the read flag differs or the current entry was only auto-marked, e.g.
        // read=true set automatically plus a manual read=true still records the manual mark.
        val needToSync: Boolean = markedAsReadingState?.let { state ->
            state.read != isRead || !state.markedManually
        } ?: true

        if (needToSync) {
            markAsRead(file, isRead, true)
        }
    }

    private fun markAsRead(file: ReviewChangeIdentifier, isRead: Boolean, markManually: Boolean) {
        launch(Ui) {
            val cr = client.api.codeReviewService()
            cr.updateReviewChangeReadingState(
                projectKey.identifier, reviewId,
                file.repositoryName, file.filePath.normalizeFilePath(apiFlags), file.blobId, file.deleted,
                isRead, markManually
            )
            // Runs after the server call, so a failing call leaves the local map unchanged; it
            // builds a new map rather than changing the old one.
            readingStates.value = (readingStates.value + (file to ReviewChangeReadingState(file, isRead, markManually))).refComparable()
        }
    }
}
