package circlet.code.review

import circlet.code.api.SafeMergeState

/**
 * The safe merge of a merge request as shown in its panel: how far it got, and whether it is only
 * a dry run.
 */
data class SafeMergeInfo(val state: SafeMergeState, val isDryRun: Boolean)
