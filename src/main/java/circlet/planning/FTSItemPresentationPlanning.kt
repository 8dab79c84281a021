/*
 * Registers issue search support: an "issues" go-to scope and, for two kinds of issue search hits,
 * mappers that turn a hit into display items. Both registrations go through buildItemMapper. It
 * resolves the issue and its project and returns a mapper that closes over them. The mapper scores
 * a query by the best pattern match among the title, an optional description and the issue id. It
 * then builds either a full-text search item with snippets or a go-to item with status, navigation
 * location and an assignee or creator line.
 */
package circlet.planning

import circlet.advancedSearch.AdvancedSearchItemMapper
import circlet.advancedSearch.advancedSearchItemEP
import circlet.client.api.EntityHit
import circlet.client.api.Navigator
import circlet.client.api.fullName
import circlet.common.permissions.ViewIssues
import circlet.client.api.CUserPrincipalDetails
import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.GotoScope
import circlet.gotoEverything.SearchHitMatch
import circlet.gotoEverything.SearchHitMatchType
import circlet.gotoEverything.gotoScopesEP
import circlet.m2.ui.ChatIcon
import circlet.platform.api.Ref
import circlet.platform.client.resolve
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

object FTSItemPresentationPlanning {

    /**
     * Shown only to workspaces holding the ViewIssues permission; sectionWeight equals the 0x10000
     * flag that weight sets on every issue item.
     */
    val issuesScope = GotoScope(
        key = "issues",
        order = 60,
        sectionWeight = 65536,
        title = "Issues",
        permissionFilter = { workspace -> getLive(workspace.permissions.isExistingPermission(ViewIssues)) }
    )

    /**
     * Runs on first access of this object, so nothing is registered until something touches it.
     */
    init {
        gotoScopesEP.register(issuesScope)

        advancedSearchItemEP.register(IssueEntityHitDetails::class) { details, context ->
            buildItemMapper(
                details.issueRef, context.hit
            )
        }

        // Unlike entity hits, these carry a content ref, so the issue description also competes in
        // the weight.
        advancedSearchItemEP.register(IssueHitDetails::class) { details, context ->
            buildItemMapper(
                details.issueRef, context.hit, details.contentRef.resolve()
            )
        }
    }


    private fun buildItemMapper(
        issueRef: Ref<Issue>,
        issueHit: EntityHit,
        content: IssueContent? = null
    ): AdvancedSearchItemMapper {
        // Resolved eagerly when the mapper is built; the members below read these captured values.
        val issue = issueRef.resolve()
        val project = issue.projectRef.resolve()
        val issueNumber = issue.number

        return object : AdvancedSearchItemMapper {

            override val title: String get() = issue.title

            override val icon: FTSItemIcon by lazy {
                FTSItemIcon(CircletFontIconTypeface.ISSUE_SMALL)
            }

            // Issue type flag combined with the best match among title, description and issue id
            override fun weight(matcher: PatternMatcher): Int = 0x10000 or
                    (listOfNotNull(
                        issue.title,
                        content?.description,
                        project.key.toIssueId(issueNumber)
                    ).maxOfOrNull { matcher.matchResult(it) } ?: 0)

            /**
             * The navigation target is the project's issue page; the matches list the hit title,
             * then a project line, then one entry per snippet, in that order.
             */
            override fun searchItem(weight: Int, matcher: PatternMatcher): FTSItem {
                return FTSItem(
                    issueHit.key,
                    weight,
                    issueHit.score,
                    icon,
                    Navigator.p.project(project.key).issue(
                        issueNumber
                    ),
                    listOf(
                        SearchHitMatch(issueHit.title, SearchHitMatchType.Title),
                        SearchHitMatch("Issues in ${project.name}", SearchHitMatchType.Secondary)
                    ) + issueHit.snippets.map {
                        SearchHitMatch("> ${it.snippet}", SearchHitMatchType.Regular)
                    }
                )
            }

            /**
             * Status and assignee are resolved on each call, not when the mapper is built.
             */
            override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem {
                val status = issue.status.resolve()
                val assignee = issue.assignee?.resolve()
                val gotoIssue = GotoIssue(
                    GoToEverythingIssueDetails(
                        project.key,
                        issueRef,
                        issue.status
                    ),
                    issue.number,
                    status,
                    project.key.toIssueId(issue.number)
                )

                // For project key ABC and issue 12 the key is issue/ABC/12.
                return GotoItem(
                    key = "issue/${project.key.key}/${issue.number}",
                    weight = weight,
                    text = issue.title,
                    details = gotoIssue,
                    icon = ChatIcon.FontIcon(CircletFontIconTypeface.ISSUE_LINE, withBackground = false),
                    secondaryText = issue.projectRef.resolve().name,
                    detailsText = (assignee?.let { "Issue assigned to ${fullName(it.name)}" } ?: issue.createdBy.details.let {
                        if (it is CUserPrincipalDetails) {
                            it.user?.resolve()?.let { principal ->
                                "Issue created by ${fullName(principal.name)}"
                            }
                        } else null
                    })?.let(::listOf).orEmpty(),
                    section = section,
                    location = gotoIssue.location
                )
            }
        }
    }
}
