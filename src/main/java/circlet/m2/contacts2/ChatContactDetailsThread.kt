package circlet.m2.contacts2

import circlet.client.api.chat.ChatContactDetails

/**
 * The thread details of a contact, or null when the contact is not a thread.
 */
val ChatContactDetails.asThread: ChatContactDetails.Thread?
    get() = this as? ChatContactDetails.Thread
