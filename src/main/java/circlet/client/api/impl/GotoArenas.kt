package circlet.client.api.impl

import circlet.client.api.PeopleArena
import circlet.client.api.ProfileLocationArena
import circlet.client.api.ProfileLocationsRecord
import circlet.client.api.ProfileMembershipArena
import circlet.client.api.ProfileMembershipRecord
import circlet.client.api.ProfileSensitiveDataArena
import circlet.client.api.ProfileSensitiveDataRecord
import circlet.client.api.TD_MemberProfile
import circlet.client.api.chat.ChatContactBridgeArena
import circlet.client.api.chat.ChatContactBridgeRecord
import circlet.platform.api.ClientArenaRegistry

/**
 * Registers the arenas that go-to-everything reads: the members with their memberships, locations
 * and e-mail addresses beside them, and the bridges of the chat contacts.
 */
fun registerGotoArenas(arenas: ClientArenaRegistry) {
    // Each arena is paired with the class its records are read as. The members come first, then
    // the memberships, locations, e-mail data and chat contact bridges that go-to-everything reads
    // beside them.
    arenas.registerArena(PeopleArena, TD_MemberProfile::class)
    arenas.registerArena(ProfileMembershipArena, ProfileMembershipRecord::class)
    arenas.registerArena(ProfileLocationArena, ProfileLocationsRecord::class)
    arenas.registerArena(ProfileSensitiveDataArena, ProfileSensitiveDataRecord::class)
    arenas.registerArena(ChatContactBridgeArena, ChatContactBridgeRecord::class)
}
