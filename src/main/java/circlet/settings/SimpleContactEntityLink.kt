package circlet.settings

import circlet.client.api.chat.ChatContactRecord
import circlet.gotoEverything.GotoItemDetails

/**
 * What a contact's item in a contact selector stands for: the chat [contact].
 */
data class SimpleContactEntityLink(val contact: ChatContactRecord) : GotoItemDetails
