/*
 * Registers with the given trait one mapper factory for each kind of search hit details, so each
 * hit type has its own way to become result items. Most factories are separate objects, but the
 * project case is built inline. That factory resolves the project once and captures the hit and
 * the project's navigation link. It then returns a mapper whose weight method scores the project
 * against the matcher, while searchItem and gotoItem use a weight passed in to them.
 */
package circlet.advancedSearch

import circlet.client.api.ApplicationHitDetails
import circlet.client.api.ChannelHitDetailsSubscore
import circlet.client.api.ChannelSearchDetails
import circlet.client.api.EntityHitDetails
import circlet.client.api.GoToEverythingItemProjectData
import circlet.client.api.LocationHitDetails
import circlet.client.api.MessageHitDetails
import circlet.client.api.Navigator
import circlet.client.api.ProfileHitDetails
import circlet.client.api.ProfileSearchDetails
import circlet.client.api.ProfileSearchHitDetails
import circlet.client.api.ProjectHitDetails
import circlet.client.api.TeamHitDetails
import circlet.gotoEverything.FTSItem
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.gotoEverything.SearchHitLink
import circlet.gotoEverything.SearchHitMatch
import circlet.gotoEverything.SearchHitMatchType
import circlet.m2.ui.ChatIcon
import circlet.platform.client.resolve
import circlet.platform.extensions.TraitWithContext
import circlet.ui.CircletFontIconTypeface

import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

/**
 * Used as a function value. Each register call inside pairs a details class with the factory that
 * maps hits of that class.
 */
internal object AdvancedSearchExtensionAdvancedSearchItemEPClosure3 : (TraitWithContext<AdvancedSearchItemMapper, EntityHitDetails, AdvancedSearchItemContext>) -> Unit {
    override fun invoke(
        createContextTrait: TraitWithContext<AdvancedSearchItemMapper, EntityHitDetails, AdvancedSearchItemContext>
    ) {
        createContextTrait.run {
            register(ApplicationHitDetails::class, AdvancedSearchExtensionAdvancedSearchItemEPClosure3x1)
            register(ProfileHitDetails::class, AdvancedSearchExtensionAdvancedSearchItemEPClosure3x2)
            register(ProfileSearchHitDetails::class, AdvancedSearchExtensionAdvancedSearchItemEPClosure3x3)
            register(ProfileSearchDetails::class, AdvancedSearchExtensionAdvancedSearchItemEPClosure3x4)
            register(TeamHitDetails::class, TeamItemMapperFactory)
            register(ChannelHitDetailsSubscore::class, ChannelSubscoreItemMapperFactory)
            register(ChannelSearchDetails::class, ChannelSearchItemMapperFactory)
            register(LocationHitDetails::class, LocationItemMapperFactory)
            // The factory gets the typed details and the item context, and everything it computes
            // here is shared by all methods of the returned mapper.
            register(ProjectHitDetails::class) { details, itemContext ->
                val project = details.ref.resolve()
                val hit = itemContext.hit
                val projectLink = Navigator.p.project(project.key)

                object : AdvancedSearchItemMapper {
                    // lazy delays building the icon until its first read and reuses it after that;
                    // searchItem reads it through this property.
                    override val icon: FTSItemIcon by lazy(ProjectSearchItemIcon(project))

                    override val title: String
                        get() = project.name

                    // Bitwise OR puts the score in the low bits: a score of 37 becomes 4194341,
                    // and any score below 4194304 is simply added to it.
                    override fun weight(matcher: PatternMatcher): Int {
                        // listOfNotNull drops a missing description, so in that case only the name
                        // and the key are scored.
                        val sources = listOfNotNull(project.name, project.key.key, project.description)
                        // The best result across the fields wins, and an empty list gives 0.
                        val score = sources.maxOfOrNull { matcher.matchResult(it) } ?: 0
                        // project base weight flag combined with the best match score
                        return 4194304 or score
                    }

                    // The weight argument is used as given and the matcher is not consulted.
                    // Matches list the project name as the title, then a fixed Project label, then
                    // each hit snippet as regular text. The links lead to five project sections.
                    override fun searchItem(weight: Int, matcher: PatternMatcher): FTSItem {
                        return FTSItem(
                            key = hit.key,
                            weight = weight,
                            score = hit.score,
                            icon = icon,
                            location = projectLink,
                            matches = listOfNotNull(
                                SearchHitMatch(snippet = project.name, type = SearchHitMatchType.Title),
                                SearchHitMatch(snippet = "Project", type = SearchHitMatchType.Secondary)
                            ) + hit.snippets.map { SearchHitMatch(it.snippet, SearchHitMatchType.Regular) },
                            links = listOf(
                                SearchHitLink("Issues", projectLink.issues(), CircletFontIconTypeface.ISSUE_SMALL),
                                SearchHitLink("Documents", projectLink.documents(), CircletFontIconTypeface.DOCS_SMALL),
                                SearchHitLink("Jobs", projectLink.jobsOverview(true), CircletFontIconTypeface.AUTOMATION_SMALL),
                                SearchHitLink("Packages", projectLink.packages(), CircletFontIconTypeface.PACKAGES_SMALL),
                                SearchHitLink("Repositories", projectLink.repositories(), CircletFontIconTypeface.REPO_SMALL)
                            )
                        )
                    }

                    override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem {
                        // Keyed by project id, and the same key is passed to GotoProject below.
                        val key = "project/${project.id}"
                        // Picks the field the matcher scores highest. On a tie, maxByOrNull keeps
                        // the first field, so the name beats the key and the key beats the
                        // description. The two flags record whether the key or the name won, and a
                        // description win leaves both false.
                        val projectData = listOfNotNull(
                            project.name to "name",
                            project.key.key to "key",
                            project.description?.let { it to "description" }
                        )
                            .maxByOrNull { matcher.matchResult(it.first) }
                            ?.second
                            .let { type ->
                                GoToEverythingItemProjectData(
                                    details.ref,
                                    type == "key",
                                    type == "name",
                                    false
                                )
                            }
                        // When nameMatch is not set, the key is appended: project Backend with key
                        // BE is shown as Backend (BE).
                        return GotoItem(
                            key = key,
                            weight = weight,
                            text = if (projectData.nameMatch) project.name else "${project.name} (${project.key.key})",
                            details = GotoProject(key, project, projectData),
                            icon = ChatIcon.Project(project),
                            isStarred = projectData.starred,
                            detailsText = listOf("Project"),
                            section = section
                        )
                    }
                }
            }
            register(MessageHitDetails::class, AdvancedSearchExtensionAdvancedSearchItemEPClosure3x10)
        }
    }
}
