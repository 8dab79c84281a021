/*
 * Describes an autosquash plan: for each commit, the commits amended into it and an optional new
 * message, which is gated by a code view flag.
 */
package circlet.client.api

import platform.common.ApiFlagAnnotation

data class AutoSquashPlan(
    val items: List<Item>
) {
    data class Item(
        val commit: GitCommitInfo,
        val amend: List<GitCommitInfo>,
        @ApiFlagAnnotation(CodeViewService.Flags.AutosquashPlanCommitMessage::class)
        val newCommitMessage: String?
    )
}
