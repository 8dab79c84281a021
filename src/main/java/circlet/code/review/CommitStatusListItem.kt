package circlet.code.review

import circlet.code.api.ExternalCheckDTO

/**
 * An external check of a commit in a status list; [required] when the quality gate requires it.
 */
data class CommitStatusListItem(val status: ExternalCheckDTO, val required: Boolean)
