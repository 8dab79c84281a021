package circlet.rd.api

import circlet.client.api.PR_Project
import circlet.platform.api.Ref

/**
 * Represents a brief workspace preview.
 */
data class RdWorkspacePreview(
    val id: String,
    val number: Int,
    val name: String,
    val project: Ref<PR_Project>,
    val vcsData: RdWorkspaceVcsData?
)
