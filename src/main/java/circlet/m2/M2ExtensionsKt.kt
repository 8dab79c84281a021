/*
 * Builds ContactInfoContext values from a Workspace's current user and client arena, uses them to
 * resolve channel contact names, and composes a private message about suggested participants. The
 * name helpers read the current user once, when called. The Workspace extension instead maps the
 * reactive me property. The message builder keeps the user principals, turns each into a profile
 * link and an unfurl, and returns a message only when the viewing user wrote the item.
 */
package circlet.m2

import circlet.client.api.CUserPrincipalDetails
import circlet.client.api.ContactInfoContext
import circlet.client.api.DetailsWithAttachments
import circlet.client.api.M2ChannelContact
import circlet.client.api.M2ChannelContactInfo
import circlet.client.api.Navigator
import circlet.client.api.TD_MemberProfile
import circlet.client.api.UnfurlAttachment
import circlet.client.api.UnfurlDetailsProfile
import circlet.client.api.contactName
import circlet.client.api.mc.MCMessage
import circlet.client.api.mc.MessageButtonStyle
import circlet.client.api.mc.message
import circlet.m2.channel.ChannelItemModel
import circlet.m2.mc.SuggestedUserActionContext
import circlet.platform.api.Unfurl
import circlet.platform.client.resolve
import circlet.principals.asUser
import circlet.principals.asUserRef
import circlet.principals.isUser
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property
import runtime.reactive.property.map

/**
 * Recomputed whenever me changes, for as long as lt lives; it defaults to the workspace lifetime.
 */
fun Workspace.contactInfoContext(lt : Lifetime = lifetime) : Property<ContactInfoContext> =
    lt.map(me) {
        ContactInfoContext(client.arena, it.id)
    }

/**
 * Uses the private helper's default, so no prefix is added.
 */
fun M2ChannelContactInfo.name(workspace: Workspace) : String? {
    val context = contactInfoContext(workspace)
    return name(context)
}

fun M2ChannelContactInfo.nameWithPrefix(workspace: Workspace) : String? {
    val context = contactInfoContext(workspace, withPrefix = true)
    return name(context)
}

/**
 * Here withPrefix defaults to true, so name(workspace) and nameWithPrefix(workspace) give the same
 * result.
 */
fun M2ChannelContact.name(workspace: Workspace, withPrefix: Boolean = true) : String {
    val context = contactInfoContext(workspace, withPrefix = withPrefix)
    return contactName(context)
}

fun M2ChannelContact.nameWithPrefix(workspace: Workspace) : String {
    val context = contactInfoContext(workspace, withPrefix = true)
    return contactName(context)
}

private fun contactInfoContext(workspace: Workspace, withPrefix: Boolean = false) : ContactInfoContext {
    // A snapshot of the current user; the returned context does not follow later changes.
    val meID = workspace.me.value.id
    val arena = workspace.client.arena
    val context = ContactInfoContext(arena, meID, withPrefix)
    return context
}

fun ChannelItemModel.suggestedMemberDetails(workspace: Workspace): DetailsWithAttachments<MCMessage>? {
    // Suggestions whose details are not CUserPrincipalDetails are dropped before the links and
    // unfurls are built.
    val details = suggestedParticipants.filter { contact -> contact.details is CUserPrincipalDetails }
    val members = details.mapNotNull { it.asUser }
    // Two members give "hrefA, hrefB"; an empty list gives an empty string.
    val profileHrefs = members.map {
        Navigator.m.member(it.username).absoluteHref(workspace.server)
    }.joinToString(", ")

    val unfurls = details.mapNotNull { it.asUserRef }
    val attachments = unfurls.map { ref ->
        val username = ref.resolve().username
        val profile = Navigator.m.member(username).absoluteHref(workspace.server)
        Unfurl(
            "@$username",
            profile,
            "",
            UnfurlDetailsProfile(ref)
        )
    }

    // Returns null when there are no user suggestions or the viewer is not the author, so other
    // readers get no message.
    if (details.isNotEmpty() && author.isUser(workspace.meID)) {
        return message {
            outline("at-small") {
                text {
                    +"Only visible to you"
                }
            }
            section {
                text {
                    +"You've mentioned members that cannot access this channel:"
                }
                text {
                    +profileHrefs
                }

                val x = attachments.map {
                    linkWithUnfurl(UnfurlAttachment(it))
                }
                group {
                    // The buttons carry SuggestedUserActionContext keys, which are handled on the
                    // client.
                    clientSideButton("Invite", SuggestedUserActionContext.invite,
                                     MessageButtonStyle.PRIMARY)
                    clientSideButton("Do nothing", SuggestedUserActionContext.doNothing,
                                     MessageButtonStyle.REGULAR)
                }
            }
        }
    }
    return null
}
