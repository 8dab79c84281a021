/*
 * Registers two mappers that turn search hits for project package repositories and for single
 * packages into go-to items. Each registration resolves the hit's repository reference, then the
 * repository and project it points to, and wraps those values in an anonymous
 * AdvancedSearchItemMapper. Weight comes from matching the title with bit 0x80 forced on. The item
 * key is a slash-separated path of project key, repository type, repository name and, for
 * packages, the package name.
 */
package circlet.packages.goto_

import circlet.advancedSearch.AdvancedSearchItemMapper
import circlet.advancedSearch.advancedSearchItemEP
import circlet.gotoEverything.FTSItemIcon
import circlet.gotoEverything.GotoItem
import circlet.m2.ui.ChatIcon
import circlet.packages.api.goto_.GoToEverythingProjectPackageData
import circlet.packages.api.goto_.GoToEverythingProjectPackageRepositoryData
import circlet.packages.extensions.foregroundColor
import circlet.packages.extensions.fullName
import circlet.packages.extensions.iconSmall
import circlet.packages.extensions.name
import circlet.platform.client.resolve
import circlet.ui.CircletFontIconTypeface
import runtime.batchSource.SectionModel
import runtime.matchers.PatternMatcher

fun registerPackagesGoto() {
    // Resolution, key, description and details happen once each time this lambda builds a mapper,
    // and every gotoItem call on that mapper reuses them.
    advancedSearchItemEP.register(GoToEverythingProjectPackageRepositoryData::class) { packageRepositoryDetails, context ->
        val projectRepository = packageRepositoryDetails.repoRef.resolve()
        val repository = projectRepository.repository.resolve()
        val project = projectRepository.project.resolve()
        val packageType = repository.type
        // A null or empty description falls back to the type's full name, but a whitespace-only
        // description is kept as it is.
        val description = projectRepository.description?.takeUnless { it.isEmpty() } ?: packageType.fullName
        // Example: project key ABC and repository libs give project/ABC/packages/<type>/libs,
        // where the type is interpolated through its toString.
        val key = "project/${project.key}/packages/${repository.type}/${projectRepository.name}"
        val details = GotoProjectPackageRepository(projectRepository)

        object : AdvancedSearchItemMapper {
            override fun weight(matcher: PatternMatcher): Int {
                // Setting bit 0x80 makes a match result of 3 become 131, and a result of 0 become
                // 128, so the weight is never zero.
                return matcher.matchResult(title) or 0x80
            }

            override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem {
                return GotoItem(
                    key,
                    weight,
                    text = projectRepository.name,
                    details = details,
                    icon = icon.avatar,
                    detailsText = listOf("${packageType.name} package: $description"),
                    isStarred = packageRepositoryDetails.starred,
                    primaryActionText = "Open repository",
                    secondaryActionText = "Open settings",
                    section = section,
                    location = details.location
                )
            }

            // The weight is matched against the search hit's title, while the item text shows the
            // repository name.
            override val title: String
                get() = context.hit.title

            override val icon: FTSItemIcon
                get() = FTSItemIcon(
                    ChatIcon.FontIcon(packageType.iconSmall, outline = false, color = packageType.foregroundColor)
                )
        }
    }

    advancedSearchItemEP.register(GoToEverythingProjectPackageData::class) { packageHitDetails, _ ->
        val projectRepository = packageHitDetails.repoRef.resolve()
        val repository = projectRepository.repository.resolve()
        val project = projectRepository.project.resolve()
        val packageType = repository.type

        object : AdvancedSearchItemMapper {
            override fun weight(matcher: PatternMatcher): Int {
                return matcher.matchResult(title) or 0x80
            }

            override fun gotoItem(weight: Int, matcher: PatternMatcher, section: SectionModel): GotoItem {
                // Unlike the repository mapper, this key and the GotoProjectPackage are rebuilt on
                // every gotoItem call.
                val key = "project/${project.key}/packages/${repository.type}/${projectRepository.name}/${packageHitDetails.packageName}"
                val gpp = GotoProjectPackage(key, projectRepository, packageHitDetails)
                return GotoItem(
                    key = key,
                    weight = weight,
                    text = packageHitDetails.packageName.substringAfterLast("/"),
                    details = gpp,
                    icon = ChatIcon.FontIcon(packageType.iconSmall, outline = false, color = packageType.foregroundColor),
                    secondaryText = packageHitDetails.packageName.substringBeforeLast("/"),
                    section = section
                )
            }

            override val title: String
                get() = packageHitDetails.packageName

            /**
             * Built lazily, once per mapper.
             */
            override val icon: FTSItemIcon by lazy {
                FTSItemIcon(CircletFontIconTypeface.PACKAGES)
            }
        }
    }
}
