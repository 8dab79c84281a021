/*
 * Holds the logger tagged with the notification defaults view model and turns a chat contact into
 * an item for a goto-style selection list.
 */
package circlet.settings

import circlet.client.api.ContactInfoContext
import circlet.client.api.chat.ChatContactRecord
import circlet.gotoEverything.GotoIconSize
import circlet.gotoEverything.GotoItem
import circlet.m2.contacts2.icon
import circlet.platform.client.KCircletClient
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

internal val log: KLogger = KLoggers.logger(ChatNotificationDefaultsVM::class)

/**
 * The name is resolved against a context built from the client arena and me. Weight is always 0,
 * and pinned contacts show as starred.
 */
fun ChatContactRecord.asSelectItem(client: KCircletClient, me: String): GotoItem {
    val ctx = ContactInfoContext(client.arena, me)
    return GotoItem(
        key = key,
        weight = 0,
        text = details.name(ctx),
        details = SimpleContactEntityLink(this),
        icon = icon(),
        iconSize = GotoIconSize.Small,
        isStarred = pinned
    )
}
