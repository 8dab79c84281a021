package circlet.planning

import circlet.client.api.AttachmentIn
import circlet.platform.api.serialization.ApiSerializable

/**
 * The base class to represent changes made to the attachments:
 * attachment removing or adding.
 */
@ApiSerializable
sealed interface AttachmentsModification {
    /**
     * Represents the operation of adding a new attachment.
     */
    data class Add(val attachment: AttachmentIn) : AttachmentsModification

    /**
     * Represents the operation of removing an attachment.
     */
    data class Remove(val attachmentId: String) : AttachmentsModification

    companion object {
        /**
         * Consolidates [current] modifications into the list of [new] ones.
         * In the contrary to [compact] it doesn't remove attachments added in [new] list and referred in [current] removal.
         *
         * @see compact
         */
        fun merge(current: List<AttachmentsModification>, new: List<AttachmentsModification>): List<AttachmentsModification> =
            compact(current + new)

        /**
         * Compact the modifications list so it could contain only actual information about the changes made to the attachments.
         * Duplicated modifications are removed.
         */
        fun compact(attachmentsModifications: List<AttachmentsModification>): List<AttachmentsModification> {
            // Each modification paired with a flag marking it as dropped from the result
            val modificationsToCompacted = attachmentsModifications.map {
                // Each wrapper is built once, so marking an earlier entry by index changes the
                // same object that the final filter reads.
                object {
                    val modification: AttachmentsModification = it
                    var isCompacted: Boolean = false
                }
            }
            // Keyed by attachment id, holding the index of the latest removal seen for it; an
            // earlier duplicate removal is dropped in favour of the later one.
            val removalDuplications = mutableMapOf<String, Int>()
            // Holds only additions not yet cancelled; a matching removal takes the entry out, so a
            // later re-addition of the same id is kept.
            val attachmentIdToItsAdditionIndex = mutableMapOf<String, Int>()
            modificationsToCompacted.forEachIndexed { i, current ->
                when (val currentModification = current.modification) {
                    is Add -> {
                        if (currentModification.attachment.id in attachmentIdToItsAdditionIndex) {
                            // Filter out double addition operation
                            current.isCompacted = true
                        } else {
                            // Only the first addition of an id is recorded; later ones are marked
                            // dropped above.
                            attachmentIdToItsAdditionIndex[currentModification.attachment.id] = i
                        }
                    }
                    is Remove -> {
                        // Removing from the map, not just reading it, lets a later Add of the same
                        // id survive instead of being counted as a duplicate.
                        val additionIndex = attachmentIdToItsAdditionIndex.remove(currentModification.attachmentId)
                        if (additionIndex != null) {
                            current.isCompacted = true
                            // An add followed by its removal leaves no net change, so both are
                            // dropped. Example: [Add a, Remove a] compacts to an empty list.
                            modificationsToCompacted[additionIndex].isCompacted = true
                        } else {
                            // A removal without a pending addition targets an attachment that
                            // already existed. Example: [Remove x, Remove x] keeps only the
                            // second.
                            val previousRemovalIndex = removalDuplications.put(currentModification.attachmentId, i)
                            if (previousRemovalIndex != null) {
                                modificationsToCompacted[previousRemovalIndex].isCompacted = true
                            }
                        }
                    }
                }
            }

            // The surviving operations keep their original relative order.
            return modificationsToCompacted.mapNotNull {
                if (it.isCompacted) null else it.modification
            }
        }

        /**
         * Adds changes contained in the [attachmentsModification] to the [attachments] list.
         * All next [attachmentsModification] should keep up with changes made in previous.
         */
        fun mergeWithInitialState(attachments: List<AttachmentIn>, attachmentsModification: AttachmentsModification): List<AttachmentIn> =
            when (attachmentsModification) {
                is Add -> if (attachments.any { it.id == attachmentsModification.attachment.id }) attachments else attachments + attachmentsModification.attachment
                is Remove -> attachments.filter { it.id != attachmentsModification.attachmentId }
            }
    }
}
