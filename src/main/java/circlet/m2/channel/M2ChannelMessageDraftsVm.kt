package circlet.m2.channel

import circlet.client.api.chat.M2Draft
import libraries.klogging.KLoggers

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
