/*
 * Builds the routes under one organization member's profile location, each obtained by calling
 * append with a path segment taken from the companion constants or a literal. Properties are lazy,
 * so each child route is built at most once per instance and then reused, while the functions
 * build a new Location on every call and attach query parameters such as restore-filters. Several
 * properties share one path and differ only in testId or the preselected tab.
 */
package circlet.client.api

import runtime.routing.Location
import runtime.routing.LocationParameters
import runtime.routing.emptyLocationParameters
import runtime.routing.locationParameters

class OrgMemberLocation(location: String, testId: String) : Location(location, testId = testId) {
    companion object {
        const val EDIT = "edit"
        const val AUTHENTICATION = "authentication"
        const val NOTIFICATIONS = "notifications"
        const val CHATS = "chats"
        const val PREFERENCES = "preferences"
        const val SECURITY = "security"
        const val DOCUMENTS = "documents"
        const val TABLES = "tables"
        const val PUBLIC_KEYS = "public-keys"
        const val LANGUAGES = "languages"
        const val WD = "workingdays"
        const val LOCATIONS = "locations"
        const val CONTACTS = "contacts"
        const val RD = "rd"
        const val TEAMS = "teams"
        const val ABSENCES = "absences"
        const val CALENDAR = "calendar"
        const val SUBSCRIPTIONS = "subscriptions"
        const val ACTIVITY = "activity"

        /**
         * Resolves the member's location through Navigator by username and returns its cached
         * documents route.
         */
        fun documents(username: String) = Navigator.m.member(username).documents
    }

    /**
     * All edit routes below share the EDIT path; each differs only in its testId and, apart from
     * this one, in the EditProfileTab selected through tab.
     */
    val edit by lazy { OrgMemberLocationWithTabs(append(EDIT), "edit-profile") }
    val editContacts by lazy {
        OrgMemberLocationWithTabs(append(EDIT), "edit-contacts").tab(EditProfileTab.Contacts)
    }
    val editLanguages by lazy {
        OrgMemberLocationWithTabs(append(EDIT), "edit-languages").tab(EditProfileTab.Languages)
    }
    val editWorkingDays by lazy {
        OrgMemberLocationWithTabs(append(EDIT), "edit-workingdays").tab(EditProfileTab.WorkingHours)
    }
    val editLocations by lazy {
        OrgMemberLocationWithTabs(append(EDIT), "edit-locations").tab(EditProfileTab.Locations)
    }
    val editTeams by lazy { OrgMemberLocationWithTabs(append(EDIT), "edit-teams").tab(EditProfileTab.Teams) }
    val absences by lazy { Location(append(ABSENCES), testId = ABSENCES) }
    val activity by lazy { Location(append(ACTIVITY)) }
    val authentication by lazy { OrgMemberLocationWithTabs(append(AUTHENTICATION)) }
    val calendar by lazy { Location(append(CALENDAR)) }
    /**
     * A plain Location is built only to read its path, which is then wrapped as a DraftsLocation
     * with the ProfileDocuments testId.
     */
    val documents by lazy { DraftsLocation(Location(append(DOCUMENTS)).path, "ProfileDocuments") }
    val issues by lazy { Location(append("issues")) }
    val locations by lazy { Location(append(LOCATIONS), testId = LOCATIONS) }
    val meetings by lazy { Location(append("meetings")) }
    val preferences by lazy { OrgMemberLocationWithTabs(append(PREFERENCES)) }
    val notifications by lazy { OrgMemberLocationWithTabs(append(NOTIFICATIONS)) }
    val chats by lazy { OrgMemberLocationWithTabs(append(CHATS)) }
    val publicKeys by lazy { Location(append(PUBLIC_KEYS), testId = PUBLIC_KEYS) }
    val rdWorkspaces by lazy { Location(append(RD)) }
    val security by lazy { OrgMemberLocationWithTabs(append(SECURITY)) }
    val subscriptions by lazy { Location(append(SUBSCRIPTIONS), testId = SUBSCRIPTIONS) }
    val tables by lazy { TablesLocation(append(TABLES)) }
    val teams by lazy { Location(append(TEAMS), testId = TEAMS) }

    fun issues(params: LocationParameters) = issues.withParameters(params)

    /**
     * With restoreFilters true the restore-filters parameter gets the value "true"; with false its
     * value is passed as null.
     */
    fun issues(restoreFilters: Boolean = true) =
        issues(locationParameters("restore-filters", if (restoreFilters) "true" else null))

    /**
     * Starts from the variant without restore-filters, so only the caller's filters are applied.
     */
    fun codeReviews(filters: LocationParameters) = codeReviews(false)
        .withParameters(filters)

    fun codeReviews(restoreFilters: Boolean = true) =
        Location(append("reviews")).withParameters(
            if (restoreFilters) mapOf("restore-filters" to "true") else emptyMap()
        )

    /**
     * Null filters become empty parameters; unlike the rdWorkspaces property, this builds a new
     * Location on each call.
     */
    fun rdWorkspaces(filters: LocationParameters? = null) = Location(append(RD)).withParameters(filters ?: emptyLocationParameters())
    fun rdUserEnvVars() = Location(append("rd-user-env-vars"))
}
