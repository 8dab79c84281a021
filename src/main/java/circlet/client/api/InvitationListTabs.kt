/*
 * Tabs of the invitation list, each with a display title.
 */
package circlet.client.api

enum class InvitationListTabs(val title: String) {
    INVITATION_LINKS("Invitation links"),
    EMAIL_INVITES("Email invitations")
}
