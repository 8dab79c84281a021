/*
 * Carries the project, file name, line locator and issue-creation flag used when sharing a code
 * snippet.
 */
package circlet.code

import circlet.client.api.PR_ProjectComplete
import circlet.client.api.TD_MemberProfile
import circlet.platform.api.Ref
import runtime.reactive.LoadingProperty

class ShareCodeSnippetParams<TLine>(
    val projectComplete: PR_ProjectComplete,
    val fileName: String,
    fileContributors: Lazy<LoadingProperty<List<Ref<TD_MemberProfile>>>>,
    val lineLocator: LineLocator<TLine>,
    val canCreateIssues: Boolean
) {
    /**
     * Stored as Lazy, so the contributor loading property is created only when its value is first
     * read.
     */
    val fileContributors = fileContributors
}
