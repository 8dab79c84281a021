/*
 * Builds route locations for the invitation list tabs.
 */
package circlet.client.api

import runtime.routing.Location

class InvitationsLocation(location: String) : Location(location) {
    /**
     * Built lazily on first access, then reused.
     */
    val links: InvitationsLocation by lazy { InvitationsLocation(append("links")) }
    val emails: InvitationsLocation by lazy { InvitationsLocation(append("emails")) }

    /**
     * The `when` must cover every tab, so a new tab won't compile until it is mapped here.
     */
    fun tab(tab: InvitationListTabs): Location = when (tab) {
        InvitationListTabs.INVITATION_LINKS -> links
        InvitationListTabs.EMAIL_INVITES -> emails
    }
}
