/*
 * Forwards one issue draft modification to editIssueDraftV2, converting its optional fields into
 * the identifiers that the API takes. Each instance holds the modification, its sender and two
 * permission flags. invoke receives a flag saying whether the attachment modification API is
 * supported. Options that hold a value are mapped and wrapped again, and the others go out empty.
 * Backlogs, code reviews and commits are left out unless their permission is granted, while title,
 * description, due date, source message and branches pass through unchanged.
 */
package circlet.planning.issueDraft

import circlet.client.api.AttachmentIn
import circlet.client.api.fields.CustomFieldInputValue
import circlet.client.api.identifier
import circlet.planning.IssueDraftModification
import circlet.planning.api.impl.issues
import circlet.planning.identifier
import circlet.platform.api.KOption
import circlet.platform.api.kOption

internal class IssueDraftsModificationSenderQueueClosure1x3x1x1x1x1x1(
    private val draftModification: IssueDraftModification,
    private val sender: IssueDraftsModificationSender,
    private val grantedBacklogDraftEdit: Boolean,
    private val grantedCodeReview: Boolean,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isAttachmentModificationApiSupported: Boolean) {
        // This flag affects only attachmentsModifications; the attachments option itself is
        // forwarded either way.
        val attachments = if (isAttachmentModificationApiSupported) draftModification.attachmentsModifications else emptyList()
        // Backlogs and code review links are only sent when the corresponding permission is granted.
        sender.workspace.client.api.issues().editIssueDraftV2(
            draftModification.identifier,
            if (draftModification.project.hasValue) {
                // The !! means a present option holding null throws NullPointerException; status,
                // tags, checklists, sprints, backlogs, parents and custom fields share this rule.
                draftModification.project.value!!.identifier.kOption()
            } else KOption.None,
            if (draftModification.status.hasValue) {
                draftModification.status.value!!.identifier.kOption()
            } else KOption.None,
            draftModification.title,
            draftModification.description,
            if (draftModification.attachments.hasValue) {
                (draftModification.attachments.value?.mapNotNull { it.details as? AttachmentIn } ?: emptyList()).kOption()
            } else KOption.None,
            attachments,
            if (draftModification.assignee.hasValue) {
                // Unlike the other fields, a present null assignee does not throw; the null
                // identifier goes to kOption as is.
                draftModification.assignee.value?.identifier.kOption()
            } else KOption.None,
            draftModification.dueDate,
            if (draftModification.tags.hasValue) {
                draftModification.tags.value!!.map { it.identifier }.kOption()
            } else KOption.None,
            if (draftModification.checklists.hasValue) {
                draftModification.checklists.value!!.map { it.identifier }.kOption()
            } else KOption.None,
            if (draftModification.sprints.hasValue) {
                draftModification.sprints.value!!.map { it.identifier }.kOption()
            } else KOption.None,
            if (grantedBacklogDraftEdit) {
                // If grantedBacklogDraftEdit is false, the backlogs are dropped even when the
                // option holds a value.
                if (draftModification.backlogs.hasValue) {
                    draftModification.backlogs.value!!.map { it.identifier }.kOption()
                } else KOption.None
            } else {
                KOption.none()
            },
            if (draftModification.parents.hasValue) {
                draftModification.parents.value!!.map { it.identifier }.kOption()
            } else KOption.None,
            if (draftModification.customFields.hasValue) {
                // Each custom field becomes a CustomFieldInputValue pairing the field id with its
                // value converted by asInput.
                draftModification.customFields.value!!.map { CustomFieldInputValue(it.field.id, it.value.asInput()) }.kOption()
            } else KOption.None,
            draftModification.fromMessage,
            if (grantedCodeReview) draftModification.codeReviewsToAdd else KOption.none(),
            if (grantedCodeReview) draftModification.codeReviewsToRemove else KOption.none(),
            if (grantedCodeReview) draftModification.commitsToAdd else KOption.none(),
            if (grantedCodeReview) draftModification.commitsToRemove else KOption.none(),
            draftModification.branchesToAdd,
            draftModification.branchesToRemove
        )
    }
}
