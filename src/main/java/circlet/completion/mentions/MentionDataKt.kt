@file:JvmName("MentionDataKt")

package circlet.completion.mentions

import circlet.client.api.Navigator
import circlet.client.api.TD_MemberProfile
import circlet.common.mentions.MentionData

/**
 * The mention of a member: shown and sent as `@username`, linking to the member's profile.
 */
fun TD_MemberProfile.mentionData(): MentionData = MentionData("@$username", "@$username", Navigator.m.member(username))
