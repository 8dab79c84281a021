/*
 * Builds reactive contact presentations from chat contact records, either for a whole
 * ChannelReaderList or for a single record property. Each record goes into a
 * ContactPresentationAdapter along with the workspace status badge caches, the current selection
 * key, the collapse setting and a reactive set of pinned ids. The file also formats
 * postponed-message tooltips and exposes a live check for unfolding review contacts.
 */
package circlet.m2.contacts2

import circlet.client.api.ChannelStatusBadge
import circlet.client.api.CollapseContacts
import circlet.client.api.UserStatusBadge
import circlet.client.api.chat.ChatContactRecord
import circlet.common.permissions.AppFeatureFlag
import circlet.m2.contacts.preview.RichStringItem
import circlet.platform.api.ClientSupportFlag
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.differenceInMs
import circlet.platform.api.format
import circlet.platform.api.oauth.contains
import circlet.workspaces.Workspace

import libraries.coroutines.extra.Lifetimed
import libraries.klogging.KLoggers

import runtime.date.DateFormat
import runtime.date.DurationFormatters
import runtime.reactive.Property
import runtime.reactive.XTrackable
import runtime.reactive.derived
import runtime.reactive.live
import runtime.reactive.map
import runtime.x.XFilteredListState

private val log = KLoggers.logger { }

// Maps every contact record of the list to its presentation
fun Lifetimed.contactRecordToPresentation(
    contacts: ChannelReaderList,
    workspace: Workspace,
    inbox: Boolean,
    selectedContactVm: SelectedContactVm? = null,
    collapseContacts: Property<CollapseContacts>? = null
): XFilteredListState<ContactPresentation> {
    val userStatusProvider: (String) -> Property<UserStatusBadge> = { id -> workspace.userStatusBadgeCache.getStatus(id) }
    val channelStatusProvider: (String) -> Property<ChannelStatusBadge> = { id -> workspace.channelStatusBadgeCache.getStatus(id) }
    // Recomputed whenever the list elements change, and shared by every adapter created below, so
    // each one sees the pins of the whole list.
    val pinnedContactsIds: Property<Set<String>> = derived {
        getLive(contacts.elements).mapNotNullTo(mutableSetOf()) { if (it.pinned) it.id else null }
    }
    return mapElements(contacts, { it.id }) {
        // Resolved per element, falling back to the workspace chat selection when no view model is
        // passed.
        val vm = selectedContactVm ?: workspace.chatVm.selectedContact
        ContactPresentationAdapter(
            lifetime,
            it,
            vm.currentKey,
            workspace,
            userStatusProvider,
            channelStatusProvider,
            collapseContacts ?: workspace.chatVm.contactList.collapseContacts,
            inbox,
            pinnedContactsIds
        )
    }
}

// Presentation of a single contact record that follows its updates
fun Lifetimed.contactRecordToPresentation(
    contact: Property<ChatContactRecord>,
    workspace: Workspace,
    sidebar: Boolean,
    collapseContacts: Property<CollapseContacts> = workspace.chatVm.contactList.collapseContacts,
    userStatusProvider: (String) -> Property<UserStatusBadge> = { id -> workspace.userStatusBadgeCache.getStatus(id) },
    channelStatusProvider: (String) -> Property<ChannelStatusBadge> = { id -> workspace.channelStatusBadgeCache.getStatus(id) }
): Property<ContactPresentation> {
    // The adapter starts from the current snapshot, and its pinned set holds at most this one
    // contact's id.
    val adapter = ContactPresentationAdapter(
        lifetime,
        contact.value,
        workspace.chatVm.selectedContact.currentKey,
        workspace,
        userStatusProvider,
        channelStatusProvider,
        collapseContacts,
        sidebar,
        contact.map { c ->
            setOfNotNull(if (c.pinned) c.id else null)
        }
    )
    // Later records are pushed into the adapter input, so the returned output follows the contact
    // until the lifetime ends.
    contact.forEach(lifetime) {
        adapter.inputItem.value = it
    }
    return adapter.outputItem
}

private val NO_MESSAGES: List<RichStringItem.Text> = listOf(RichStringItem.Text(""))

/**
 * For example, a postpone 90 minutes ahead gives 5_400_000 ms, which falls between the two limits
 * and yields a rounded duration. Under a minute, including a time already past, gives the fixed
 * text, and a day or more gives month and day.
 */
internal fun nextPostponedTooltipMessage(now: KotlinXDateTime, postpone: KotlinXDateTime): String {
    val msDifference = differenceInMs(postpone, now)
    return when {
        msDifference < 60_000L -> "Will be sent in less than 1m"
        msDifference < 86_400_000L -> "Will be sent in ${DurationFormatters.prettyRepresentationRoundToMinute(msDifference)}"
        else -> "Will be sent on ${postpone.format(DateFormat.MONTH_AND_DAY)}"
    }
}

/**
 * True only when the workspace enables the feature flag and the client declares reviewContactV3
 * support. Reading the flags through getLive makes the check re-evaluate when they change.
 */
inline val Workspace.shouldUnfoldReviewContacts: (XTrackable) -> Boolean
    get() = live { _ ->
        getLive(this@shouldUnfoldReviewContacts.featureFlags.enabledFeatureFlags).contains(AppFeatureFlag.ChatCodeReviewContactV3.name)
                && this@shouldUnfoldReviewContacts.client.features.contains(ClientSupportFlag.reviewContactV3)
    }
