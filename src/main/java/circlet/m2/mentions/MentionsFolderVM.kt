/*
 * Chat folder whose batches come from the m2 mentions call, with each returned entry rewrapped as
 * a message-in-context item.
 */
package circlet.m2.mentions

import circlet.client.M2Ex
import circlet.client.api.impl.m2
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.batch.Batch
import runtime.reactive.Property

class MentionsFolderVM(
        lifetime: Lifetime,
        workspace: Workspace,
        selectedMention: Property<String>,
        batchSize: Int = 10
) : ChatFolderVM(lifetime, workspace, selectedMention, batchSize, { matcher, info ->
    val batch = M2Ex(workspace.client.api.m2()).mentions(info)
    /**
     * Keeps the server's next cursor and total count, and always leaves saved message details
     * null.
     */
    Batch(batch.next, batch.totalCount, batch.data.map { MessageInContextDTO(it.contact, it.message, it.canHaveThreads, it.firstAfterLimit, it.canViewReactions, it.canAddReactions, null) })
})
