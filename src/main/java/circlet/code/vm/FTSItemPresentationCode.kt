/*
 * Registers how code-related search hits are shown and which code search scopes exist. The init
 * block runs once, when the object is first accessed. It adds mappers to advancedSearchItemEP,
 * keyed by hit-detail class, and then adds four GotoScope entries to gotoScopesEP. Code review
 * hits are mapped inline: each callback resolves the review once and returns a mapper whose
 * weight, searchItem and gotoItem all read that resolved record and the hit taken from the
 * callback context. The other detail types and most scope permission filters come from separate
 * closure objects.
 */
package circlet.code.vm

import circlet.advancedSearch.AdvancedSearchItemMapper
import circlet.advancedSearch.advancedSearchItemEP
import circlet.client.api.Navigator
import circlet.client.api.fullName
import circlet.client.api.toBranchDisplayName
import circlet.code.api.CodeReviewHitDetails
import circlet.code.api.GoToEverythingItemRepositoryDetails
import circlet.code.api.GoToEverythingSourceFileDetails
import circlet.code.api.MergeRequestRecord
import circlet.code.api.SearchBranchDetails
import circlet.code.api.SearchCommitDetails
import circlet.code.api.SearchFileContentDetails
import circlet.code.api.getBranchPair
import circlet.common.permissions.VcsRead
import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.GotoScope
import circlet.gotoEverything.GotoScopeEntity
import circlet.gotoEverything.SearchHitMatch
import circlet.gotoEverything.SearchHitMatchType
import circlet.gotoEverything.gotoScopesEP
import circlet.m2.ui.ChatIcon
import circlet.platform.client.resolve
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

object FTSItemPresentationCode {
    /**
     * Nothing is registered until something references this object, since Kotlin runs an object's
     * init block on first access.
     */
    init {
        advancedSearchItemEP.register(clazz = CodeReviewHitDetails::class) { h, ctx ->
            val cr = h.reviewRef.resolve()
            // The hit supplies the key, score, title and field snippets that the mapper shows next
            // to the resolved review.
            val reviewRecord = ctx.hit
            object : AdvancedSearchItemMapper {
                override val title = cr.title

                /**
                 * The icon is computed on first access and reused on later calls; searchItem reads
                 * it, while gotoItem builds its own icon.
                 */
                override val icon by lazy {
                    val iconToken = when (cr) {
                        is MergeRequestRecord -> CircletFontIconTypeface.MERGE_REQUEST_SMALL
                        else -> CircletFontIconTypeface.CODE_REVIEW_OUTLINE_SMALL
                    }
                    FTSItemIcon(iconToken, false, false)
                }

                override fun weight(matcher: PatternMatcher): Int {
                    // The review title is always appended, so the list is never empty even when
                    // the hit has no snippets.
                    val values = reviewRecord.snippets.map { it.snippet } + cr.title
                    val maxMatch = values.maxOfOrNull { matcher.matchResult(it) } ?: 0
                    // reviews that match nothing of a non-empty pattern drop to the lowest rank
                    val typeWeight = if (matcher.isEmpty() || maxMatch > 0) 2048 else 262144
                    // For example, a best match of 5 gives 2048 or 5 = 2053, while a non-empty
                    // pattern that matches nothing gives 262144 or 0 = 262144.
                    return typeWeight or maxMatch
                }

                override fun searchItem(weight: Int, matcher: PatternMatcher): FTSItem {
                    val key = reviewRecord.key
                    val score = reviewRecord.score
                    val target = Navigator.p.project(cr.project).review(cr.number)
                    // The first match is the hit's title. Each snippet then adds a Regular match
                    // such as "*description*: text", with the pattern highlighted inside the
                    // snippet.
                    val itemHit = listOf(SearchHitMatch(reviewRecord.title, SearchHitMatchType.Title)) + reviewRecord.snippets.map { SearchHitMatch("*${it.field}*: ${matcher.highlightText(it.snippet)}", SearchHitMatchType.Regular) }
                    return FTSItem(key, weight, score, icon, target, itemHit)
                }

                override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem {
                    val type = "review"
                    // Only merge requests get a branch pair, and only when both the source and
                    // target heads are present; plain reviews pass null.
                    val target = GotoReview(cr.project, cr.number, (cr as? MergeRequestRecord)?.let {
                        val firstBranch = it.getBranchPair().sourceBranchInfo?.head?.let { toBranchDisplayName(it) }
                        val secondBranch = it.getBranchPair().targetBranchInfo?.head?.let { toBranchDisplayName(it) }
                        // If either branch name is missing, the whole pair becomes null instead of
                        // a half-filled pair.
                        firstBranch?.let { fb ->
                            secondBranch?.let { sb ->
                                GotoReview.BranchPair(fb, sb)
                            }
                        }
                    })
                    // For project P and review number 12, the id is "review/P/12".
                    val id = "$type/${cr.project}/${cr.number}"
                    val createdBy = cr.createdBy?.let { it.resolve() }
                    // The secondary text is the merge request's repository, or the project key for
                    // other reviews.
                    val secondary = (cr as? MergeRequestRecord)?.let { it.getBranchPair().repository } ?: cr.project.key
                    // The details hold the snippet texts, plus a "Review created by" line only
                    // when the creator resolves.
                    val itemHits = reviewRecord.snippets.map { it.snippet } + listOfNotNull(createdBy?.let { "Review created by ${it.name.fullName()}" })
                    val icon = ChatIcon.FontIcon(CircletFontIconTypeface.CODE_REVIEW_OUTLINE_SMALL, null, false, false)

                    // The same GotoReview is used both as the navigation target and as the source
                    // of the item's location.
                    return GotoItem(id, weight, "${cr.key} ${cr.title}", target, icon, secondaryText = secondary, detailsText = itemHits, primaryActionText = "Open review", location = target.location , section = section)
                }
            }
        }
        // The remaining detail types are mapped by closure objects, each registered against its
        // detail class.
        advancedSearchItemEP.register(clazz = GoToEverythingItemRepositoryDetails::class, c = FTSItemPresentationCodeClosure2)
        advancedSearchItemEP.register(clazz = GoToEverythingSourceFileDetails::class, c = FTSItemPresentationCodeClosure3)
        advancedSearchItemEP.register(clazz = SearchFileContentDetails::class, c = FTSItemPresentationCodeClosure4)
        advancedSearchItemEP.register(clazz = SearchBranchDetails::class, c = FTSItemPresentationCodeClosure5)
        advancedSearchItemEP.register(clazz = SearchCommitDetails::class, c = FTSItemPresentationCodeClosure6)
        // Each scope has a key, a display order and a section weight; the review and repository
        // filters come from closure objects.
        gotoScopesEP.register(
            GotoScope(
                key = "codeReviews",
                order = 30,
                sectionWeight = 2048,
                title = "Reviews",
                permissionFilter = FTSItemPresentationCodeClosure7,
                lazy = true
            )
        )
        gotoScopesEP.register(
            GotoScope(
                key = "repositories",
                order = 40,
                sectionWeight = 4096,
                title = "Repositories",
                permissionFilter = FTSItemPresentationCodeClosure8,
                lazy = true
            )
        )
        // The scope covers the repository-files entities and file-contents, the latter in a section
        // of one item.
        gotoScopesEP.register(
            GotoScope(
                key = "repository-files",
                order = 50,
                sectionWeight = 64,
                title = "Source Files",
                permissionFilter = FTSItemPresentationCodeClosure9,
                lazy = true,
                entities = listOf(
                    GotoScopeEntity("repository-files"),
                    GotoScopeEntity("file-contents", 1)
                )
            )
        )
        // The commits scope appears only while the live VcsRead permission exists. Unlike the
        // other scopes, it is not lazy.
        gotoScopesEP.register(
            GotoScope(
                key = "commits",
                order = 81,
                sectionWeight = 64,
                title = "Commits",
                permissionFilter = { w -> getLive(w.permissions.isExistingPermission(VcsRead)) },
                entities = listOf(
                    GotoScopeEntity("branches"),
                    GotoScopeEntity("commits")
                )
            )
        )
    }
}
