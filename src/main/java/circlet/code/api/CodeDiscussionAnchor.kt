/*
 * Pins a code discussion to a repository revision, optionally narrowed to a file and line.
 */
package circlet.code.api

import circlet.client.api.ProjectKey

data class CodeDiscussionAnchor(
    val project: ProjectKey,
    val repository: String,
    val revision: String,
    val filename: String?,
    val line: Int?,
    val oldLine: Int?,
    val interpolatedLineState: InterpolatedLineState? = null
)
