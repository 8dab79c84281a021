package circlet.client.api

import circlet.client.api.code.DiffLineNumber
import runtime.routing.Location
import runtime.routing.LocationParameters
import runtime.routing.emptyLocationParameters
import runtime.routing.locationParameters

/**
 * The roots of the application's pages.
 */
object Navigator {
    /**
     * The root location has an empty path.
     */
    val root: Location by lazy { Location("") }
    /**
     * isInsideMemberProfile tests paths against this "m" prefix, so renaming it changes what
     * counts as a profile page.
     */
    val m: MembersLocation by lazy { MembersLocation("m") }
    val p: ProjectsLocation by lazy { ProjectsLocation("p") }
    val im: ChatsLocation by lazy { ChatsLocation("im") }
    val blog: BlogLocation by lazy { BlogLocation("blog") }
    val documents: DraftsLocation by lazy { DraftsLocation("documents") }
    val extensions: ExtensionsLocation by lazy { ExtensionsLocation("extensions") }

    /**
     * The team directory, showing the team [teamId] and the location [locationId] when given.
     */
    fun team(teamId: String?, locationId: String? = null): Location =
        Location("team", locationParameters { put("team", teamId); put("location", locationId) })
}

/**
 * The chats: `im/<contact key>`.
 */
class ChatsLocation(location: String) : Location(location) {
    fun chat(key: String): ChannelLocation = ChannelLocation(append(key))

    /**
     * The key of a group chat is "channel:" followed by the channel id.
     */
    fun groupChat(channelId: String): ChannelLocation = chat("channel:$channelId")

    fun p2pChat(username: String): ChannelLocation = chat("@$username")

    /**
     * The chat [contactKey] scrolled to the message [messageId] of the channel [channelId].
     */
    fun message(contactKey: String, channelId: String?, messageId: String): ChannelLocation =
        ChannelLocation(append(contactKey), locationParameters { put("message", messageId); put("channel", channelId) })
}

/**
 * A chat's page.
 */
class ChannelLocation(location: String, parameters: LocationParameters = emptyLocationParameters()) : Location(location, parameters)

/**
 * The extensions of the organization.
 */
class ExtensionsLocation(location: String) : Location(location) {
    val installedApplications: AppsLocation by lazy { AppsLocation(append("installed")) }
}

/**
 * The member profiles: `m/<username>`.
 */
class MembersLocation(location: String) : Location(location) {
    /**
     * The profile's test id is "member-" followed by the username.
     */
    fun member(username: String): OrgMemberLocation = OrgMemberLocation(append(username), "member-$username")

    /**
     * isInsideMemberProfile drops leading slashes before comparing. The path must go past "m/", so
     * "m" alone does not count.
     */
    companion object {
        /**
         * Whether [location] is a member's profile or one of its pages.
         */
        fun isInsideMemberProfile(location: Location): Boolean =
            location.path.trimStart('/').startsWith(Navigator.m.path + "/")
    }
}

/**
 * A tab of a member profile page.
 */
interface ProfileTab {
    val name: String
}

/**
 * A member profile page with tabs; the open tab goes in the `tab` parameter.
 */
class OrgMemberLocationWithTabs(location: String, testId: String? = null) : Location(location, testId = testId) {
    /**
     * The tab goes into the `tab` parameter under ProfileTab.name, so renaming a tab changes its
     * links.
     */
    fun tab(tab: ProfileTab): Location = withParameters(mapOf("tab" to tab.name))
}

/**
 * A member's tables.
 */
class TablesLocation(location: String) : Location(location)

/**
 * A member's own documents.
 */
class DraftsLocation(location: String, testId: String? = null) : Location(location, testId = testId), DocumentsLocation {
    /**
     * Folders live under "f/<name>", while documents sit directly under their id.
     */
    override fun folder(name: String, testId: String?): DocumentsFolderLocation =
        DocumentsFolderLocation(append("f/$name"), testId = testId)

    override fun documentById(id: String): DocumentLocation = DocumentLocation(append(id))

    /**
     * Only the document's id goes into the path.
     */
    override fun document(document: Document): DocumentLocation = documentById(document.id)
}

/**
 * The documents of a container listed with filters.
 */
class DocumentsWithFiltersLocation(location: String, testId: String? = null) : Location(location, testId = testId) {
    /**
     * Whether a listed document is shared with others.
     */
    enum class SharingStatus {
        Shared,
        NotShared
    }
}

/**
 * A page that has a version for printing.
 */
interface PrintableLocation {
    fun print(): Location
}

/**
 * An application's page.
 */
class AppLocation(location: String) : Location(location)

/**
 * A deployment's page.
 */
class DeploymentLocation(location: String) : Location(location)

/**
 * The administration pages.
 */
class ManageLocation(location: String) : Location(location) {
    /**
     * Built once, on first use.
     */
    val rdInstanceTypes: RdInstanceTypesManageLocation by lazy(ManageLocationRdInstanceTypesClosure2(this))
}

/**
 * The administration of dev environment instance types.
 */
class RdInstanceTypesManageLocation(location: String) : Location(location)

/**
 * The projects: `p/<key>`.
 */
class ProjectsLocation(location: String) : Location(location) {
    fun project(key: ProjectKey): ProjectLocation = ProjectLocation(append(key.key))
}

/**
 * A project's pages.
 */
class ProjectLocation(location: String) : Location(location) {
    /**
     * Dev environments of the project live under "rd".
     */
    fun rd(): RdProjectLocation = RdProjectLocation(append("rd"))

    fun issues(): Location = Location(append("issues"))

    /**
     * The path is singular "issue/<number>", unlike the list at "issues".
     */
    fun issue(number: Int): Location = Location(appendParts("issue", number.toString()))

    fun documents(): ProjectDocumentsLocation = ProjectDocumentsLocation(append("documents"))

    /**
     * The automation jobs; with [restoreFilters] the page opens with the filters used last.
     */
    fun jobsOverview(restoreFilters: Boolean): Location =
        Location(append("jobs"), locationParameters("restore-filters", if (restoreFilters) "true" else null))

    fun packages(): ProjectPackagesLocation = ProjectPackagesLocation(append("packages"))

    /**
     * The edit view of a package repository.
     */
    fun editPackagesRepo(type: circlet.client.api.packages.PackageType, name: String): Location =
        Location(appendParts("packages", type.id, name, "edit"))

    fun repositories(): Location = Location(append("repositories"))

    fun repo(repository: String): Location = Location(appendParts("repositories", repository))

    /**
     * An empty query is turned into null, so it adds no query value.
     */
    fun commits(repository: String, query: String): Location =
        Location(appendParts("repositories", repository, "commits"), locationParameters("query", query.ifEmpty { null }))

    /**
     * A branch has no page of its own. It is the commits page filtered by "head:<branch>".
     */
    fun branch(repository: String, branch: String): Location =
        Location(appendParts("repositories", repository, "commits"), locationParameters("commits", "head:$branch"))

    fun revision(repository: String, revision: String): Location =
        Location(appendParts("repositories", repository, "revision", revision))

    /**
     * The change of the file at [path] in [revision], with the diff lines [from]..[to] marked; the
     * lines are written in the form that DiffLineNumber.tryParse reads ("NEW:5").
     */
    fun revision(repository: String, revision: String, path: String, from: DiffLineNumber, to: DiffLineNumber?): Location =
        Location(
            appendParts("repositories", repository, "revision", revision),
            locationParameters {
                put("file", path)
                put("from-line", from.toString())
                // Only [from] is required, and [to] is passed on as it is, null included.
                put("to-line", to?.toString())
            }
        )

    /**
     * A file or directory of [repository] at [revision] (the default branch when null), scrolled to
     * [line] when given.
     */
    fun files(repository: String, revision: String?, path: String = "", line: Int? = null): Location =
        Location(
            appendParts("repositories", repository, "files", *listOfNotNull(revision, path.trim('/').ifEmpty { null }).toTypedArray()),
            locationParameters("line", line?.toString())
        )

    /**
     * Reviews are addressed by their number within the project, not by id.
     */
    fun review(number: Int): Location = Location(appendParts("reviews", number.toString()))

    fun reviewTimeline(number: Int): Location = Location(appendParts("reviews", number.toString(), "timeline"))

    fun reviewFiles(number: Int): Location = Location(appendParts("reviews", number.toString(), "files"))

    /**
     * Built once, on first use.
     */
    val permissions: ProjectPermissionsLocation by lazy { ProjectPermissionsLocation(append("permissions")) }
}

/**
 * A project's roles and their rights; the open role goes in the `role` parameter.
 */
class ProjectPermissionsLocation(location: String) : Location(location) {
    /**
     * The role goes into the `role` parameter as its id.
     */
    fun tab(roleId: String): Location = withParameters(mapOf("role" to roleId))
}

/**
 * A project's dev environments.
 */
class RdProjectLocation(location: String) : Location(location) {
    /**
     * Opening an environment lives under "rd/open" of the project.
     */
    val openEnv: RdOpenEnvLocation by lazy { RdOpenEnvLocation(append("open")) }
}

/**
 * The page that opens a dev environment.
 */
class RdOpenEnvLocation(location: String) : Location(location)
