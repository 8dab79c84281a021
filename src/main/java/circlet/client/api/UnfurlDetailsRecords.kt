package circlet.client.api

import circlet.platform.api.InlineUnfurlDetails
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

/**
 * The unfurl of a link to a member's profile.
 */
@ApiSerializable
data class UnfurlDetailsProfile(val profile: Ref<TD_MemberProfile>) : InlineUnfurlDetails

/**
 * The unfurl of a link to a team.
 */
@ApiSerializable
data class UnfurlDetailsTeam(val team: Ref<TD_Team>) : InlineUnfurlDetails

/**
 * The unfurl of a link to a role.
 */
@ApiSerializable
data class UnfurlDetailsRole(val role: Ref<TD_Role>) : InlineUnfurlDetails

/**
 * The unfurl of a link to a location.
 */
@ApiSerializable
data class UnfurlDetailsLocation(val location: Ref<TD_Location>) : InlineUnfurlDetails

/**
 * The unfurl of a link to a project.
 */
@ApiSerializable
data class UnfurlDetailsProject(val project: Ref<PR_Project>) : InlineUnfurlDetails

/**
 * The unfurl of a link to a document.
 */
@ApiSerializable
data class UnfurlDetailsDraft(val document: Ref<Document>, val title: String) : InlineUnfurlDetails

/**
 * The unfurl of a link to a folder of documents.
 */
@ApiSerializable
data class UnfurlDetailsFolder(val folder: Ref<DocumentFolder>, val name: String) : InlineUnfurlDetails

/**
 * The unfurl of a link to an image: its file id and size in pixels.
 */
@ApiSerializable
data class UnfurlDetailsImage(val id: String, val width: Int?, val height: Int?) : InlineUnfurlDetails
