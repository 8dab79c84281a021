/*
 * Typing notice naming a channel and a member profile, with an optional stop flag.
 */
package circlet.client.api

import circlet.platform.api.Ref

public data class M2Typing(
    val channel: String,
    val profile: Ref<TD_MemberProfile>,
    val stop: Boolean? = null
)
