/*
 * Function object that writes the issue title as plain text into a line builder.
 */
package circlet.planning

import circlet.client.api.mc.LineBuilder

internal class IssueRootMessageMCIssueRootMessageMCMessageClosure1x2x1(
    private val issue: Issue
) : (LineBuilder) -> Unit {

    override fun invoke(lineBuilder: LineBuilder) {
        lineBuilder.text { +issue.title }
    }
}
