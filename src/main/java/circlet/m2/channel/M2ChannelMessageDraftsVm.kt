package circlet.m2.channel

import circlet.BrowserTabsBus
import circlet.client.api.chat.M2Draft
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.klogging.KLoggers
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

private val log = KLoggers.logger { "M2DraftsVm" }

private const val UPDATES_TOPIC = "M2Drafts/updates"

/**
 * Whitespace-only message without attachments counts as empty.
 */
fun M2Draft.isEmpty(): Boolean = message.isBlank() && attachments.isEmpty()

/**
 * Null counts as empty; whitespace-only text with no attachments is also empty.
 */
fun MessageDraft?.isEmpty(): Boolean =
    this == null || (clientText.isBlank() && attachments.isEmpty())

fun MessageDraft?.isNotEmpty(): Boolean =
    !isEmpty()

/**
 * The messages being written in the chats of [workspace], by contact key. A change of a draft is told to the other
 * views of the workspace through [browserTabsBus].
 */
class M2DraftsVm(private val workspace: Workspace, private val browserTabsBus: BrowserTabsBus) {
    private val drafts = HashMap<String, MutableProperty<MessageDraft?>>()

    /**
     * The draft of the chat [contactKey], shared by every view of the chat; a change is told to the other views
     * while [lifetime] lasts.
     */
    fun draft(lifetime: Lifetime, contactKey: String): MutableProperty<MessageDraft?> {
        val draft = synchronized(drafts) { drafts.getOrPut(contactKey) { mutableProperty(null) } }
        draft.changes.forEach(lifetime) {
            log.debug { "Draft of $contactKey changed in ${workspace.server}" }
            browserTabsBus.send(UPDATES_TOPIC, contactKey)
        }
        return draft
    }
}
