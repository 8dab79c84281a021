/*
 * Combines an older pending issue-draft modification (the receiver) with a newer one (the
 * argument) into a single modification. Single-value fields take the newer value when it is set.
 * Keyed list fields are combined element by element: custom fields are matched by field, and code
 * reviews, commits and branches by the element itself. When the newer modification sets a
 * different project, status, custom fields and the code-review and commit lists become unset.
 * Tags, checklists, sprints, backlogs and parents become explicit empty lists, and the remaining
 * fields merge as usual.
 */
package circlet.planning.issueDraft

import circlet.planning.AttachmentsModification
import circlet.planning.IssueDraftModification
import circlet.platform.api.KOption
import circlet.platform.api.kOption

internal fun IssueDraftModification.merged(modification: IssueDraftModification): IssueDraftModification {
    // A different project resets the project-bound fields instead of merging them
    if (modification.project.hasValue && this.project != modification.project) {
        val draft = identifier
        // Because the newer project has a value, this always yields the newer project.
        val project = this.project.merged(modification.project)
        // KOption.none marks the field as unset, so a later merge simply takes whatever the next
        // modification supplies.
        val status = KOption.none
        val title = this.title.merged(modification.title)
        val description = this.description.merged(modification.description)
        val attachments = this.attachments.merged(modification.attachments)
        val attachmentsModifications =
            AttachmentsModification.merge(this.attachmentsModifications, modification.attachmentsModifications)
        val assignee = this.assignee.merged(modification.assignee)
        val dueDate = this.dueDate.merged(modification.dueDate)
        // An explicit empty list, unlike none, is a set value that clears the draft's tags when
        // applied.
        val tags = kOption(emptyList<Nothing>())
        val checklists = kOption(emptyList<Nothing>())
        val sprints = kOption(emptyList<Nothing>())
        val backlogs = kOption(emptyList<Nothing>())
        val parents = kOption(emptyList<Nothing>())
        val customFields = KOption.none
        val fromMessage = this.fromMessage.merged(modification.fromMessage)
        val codeReviewsToAdd = KOption.none
        val codeReviewsToRemove = KOption.none
        val commitsToAdd = KOption.none
        val commitsToRemove = KOption.none

        return IssueDraftModification(
            draft,
            project,
            status,
            title,
            description,
            attachments,
            attachmentsModifications,
            assignee,
            dueDate,
            tags,
            checklists,
            sprints,
            backlogs,
            parents,
            customFields,
            fromMessage,
            codeReviewsToAdd,
            codeReviewsToRemove,
            commitsToAdd,
            commitsToRemove
        )
    }
    // Same project or no project change: every field keeps the older value unless the newer one
    // sets it.
    return IssueDraftModification(
        this.identifier,
        this.project.merged(modification.project),
        this.status.merged(modification.status),
        this.title.merged(modification.title),
        this.description.merged(modification.description),
        this.attachments.merged(modification.attachments),
        AttachmentsModification.merge(this.attachmentsModifications, modification.attachmentsModifications),
        this.assignee.merged(modification.assignee),
        this.dueDate.merged(modification.dueDate),
        this.tags.merged(modification.tags),
        this.checklists.merged(modification.checklists),
        this.sprints.merged(modification.sprints),
        this.backlogs.merged(modification.backlogs),
        this.parents.merged(modification.parents),
        this.customFields.merged(modification.customFields) { it.field },
        this.fromMessage.merged(modification.fromMessage),
        this.codeReviewsToAdd.merged(modification.codeReviewsToAdd) { it },
        this.codeReviewsToRemove.merged(modification.codeReviewsToRemove) { it },
        this.commitsToAdd.merged(modification.commitsToAdd) { it },
        this.commitsToRemove.merged(modification.commitsToRemove) { it },
        this.branchesToAdd.merged(modification.branchesToAdd) { it },
        this.branchesToRemove.merged(modification.branchesToRemove) { it }
    )
}

// Elements of other replace elements with the same key, the rest are appended
private fun <T, K> KOption<out List<T>>.merged(
    other: KOption<out List<T>>,
    key: (T) -> K
): KOption<List<T>> = if (!hasValue) other
else if (!other.hasValue) this
else {
    // Copies the older list, so the receiver's list is not mutated by the replacements and appends
    // below.
    val result = value?.toMutableList() ?: ArrayList()
    other.value?.forEach { element ->
        val elementIndex = result.indexOfFirst { key(it) == key(element) }
        if (elementIndex >= 0) {
            result[elementIndex] = element
        } else {
            result.add(element)
        }
    }
    kOption(result)
}

/**
 * The newer value wins whenever it is set, even to null or an empty list; if both are unset the
 * result stays unset.
 */
private fun <T> KOption<out T>.merged(
    other: KOption<out T>
): KOption<T> = if (!other.hasValue) this
else other
