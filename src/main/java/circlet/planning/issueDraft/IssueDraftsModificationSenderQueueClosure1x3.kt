/*
 * Sends a batch of issue draft modifications, but only when the IssueDraftsV2 API flag is granted.
 * For each draft it nests withApiFlag checks for code changes, backlog draft edits and attachment
 * modifications. The first two results, the draft and the sender go into the closure passed as the
 * attachment-flag callback. Any failure is logged and rethrown.
 */
package circlet.planning.issueDraft

import circlet.planning.IssueDraftModification
import circlet.planning.Issues

// Sends each queued draft modification, nesting through the API flags the server grants.
@Suppress("DEPRECATION")
internal class IssueDraftsModificationSenderQueueClosure1x3(
    private val sender: IssueDraftsModificationSender
) : suspend (List<IssueDraftModification>) -> Unit {

    override suspend fun invoke(modifications: List<IssueDraftModification>) {
        try {
            // Drafts are handled in list order, and an exception escaping for one draft ends the
            // loop, so later drafts are not attempted.
            modifications.forEach { draft ->
                sender.workspace.apiVersionsVm.ifApiFlagGranted(
                    Issues.Flags.IssueDraftsV2,
                    {
                        sender.workspace.apiVersionsVm.withApiFlag(Issues.Flags.IssueDraftsCodeChanges) { grantedCodeReview: Boolean ->
                            sender.workspace.apiVersionsVm.withApiFlag(Issues.Flags.BacklogDraftEdit) { grantedBacklogDraftEdit: Boolean ->
                                sender.workspace.apiVersionsVm.withApiFlag(
                                    Issues.Flags.DraftAttachmentModifications,
                                    IssueDraftsModificationSenderQueueClosure1x3x1x1x1x1x1(
                                        draft,
                                        sender,
                                        grantedBacklogDraftEdit,
                                        grantedCodeReview
                                    )
                                )
                            }
                        }
                    },
                    {
                        // This throw is caught below like any other failure, so it is logged
                        // before reaching the caller.
                        throw IllegalStateException("IssueDraftsModificationSender could not be used without ${Issues.Flags.IssueDraftsV2} feature flag.")
                    }
                )
            }
        }
        catch (e: Throwable) {
            IssueDraftsModificationSender.logger.error(
                IssueDraftsModificationSender.ModificationSenderError("Send message error", e)
            )
            // Rethrowing keeps the failure visible to the caller after logging.
            throw e
        }
    }
}
