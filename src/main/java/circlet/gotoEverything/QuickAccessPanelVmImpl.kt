/*
 * Backs the quick access panel. On creation it launches a UI coroutine that subscribes to live
 * chat contact records and then loads one batch of contacts from the m2 API. Those records are
 * resolved and turned into icons for the pinned ones, which are published in pinned. The contact
 * info context is re-derived whenever the current member changes, and toIcons reads its latest
 * value. If the workspace has no chat contacts arena, the coroutine returns early and pinned stays
 * an empty list.
 */
package circlet.gotoEverything

import circlet.client.M2Ex
import circlet.client.api.ContactInfoContext
import circlet.client.api.chat.ChatContactRecord
import circlet.client.api.impl.m2
import circlet.m2.chatContactsArena
import circlet.platform.client.recordsLive
import circlet.platform.client.resolve
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.Ui
import runtime.batch.BatchInfo
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property.map

class QuickAccessPanelVmImpl(
        override val lifetime: Lifetime,
        val workspace: Workspace
) : QuickAccessPanelVm {
    /**
     * A single "Me" Profile icon built from the member value read at construction, so it does not
     * follow later changes to workspace.me.
     */
    private val me = listOf(
            QuickAccessIcon.Profile(
                    name = "Me",
                    profile = workspace.me.value
            )
    )

    private val context: Property<ContactInfoContext> = lifetime.map(workspace.me) {
        ContactInfoContext(workspace.client.arena, it.id)
    }

    override val pinned = mutableProperty<List<QuickAccessIcon>>(listOf())

    init {
        launch(lifetime, Ui) {
            val contacts = (chatContactsArena(workspace) ?: return@launch)
                    .recordsLive<ChatContactRecord>(lifetime)
            contacts.forEach(lifetime, QuickAccessPanelVmImplClosure1x1(this@QuickAccessPanelVmImpl))

            // A single batch is requested here, so only records in that batch can become pinned
            // icons.
            val batch = M2Ex(workspace.client.api.m2()).contacts(BatchInfo("0", 30), "0")

            pinned.value = batch.data
                    .map { contact ->
                        contact.resolve()
                    }.toIcons()
        }
    }

    /**
     * Keeps only pinned records, wraps each with the current context and member, then sorts them
     * with the closure comparator; if no record is pinned, the result is empty.
     */
    internal fun List<ChatContactRecord>.toIcons(): List<QuickAccessIcon.ChatContact> {
        return filter {
            it.pinned
        }.map { contact ->
            QuickAccessIcon.ChatContact(contact, context.value, workspace.me.value)
        }.sortedWith(QuickAccessPanelVmImplToIconsInlinedSortedByClosure())
    }
}
