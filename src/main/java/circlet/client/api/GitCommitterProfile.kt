package circlet.client.api

import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * An author of commits as git names them, and the member profile they belong to, if one is known.
 */
@ApiSerializable
data class GitCommitterProfile(val author: GitAuthorInfo, val profile: Ref<TD_MemberProfile>?)
