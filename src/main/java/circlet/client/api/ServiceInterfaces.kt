package circlet.client.api

import circlet.client.api.documents.DocumentFolderItem
import circlet.platform.api.Api
import circlet.platform.api.KotlinXDate
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.x.ColumnSortOrder

/**
 * The team directory: members, teams, roles and locations.
 */
interface TeamDirectory : Api {
    /**
     * How many members, teams and locations the directory holds; each filter left null counts all.
     */
    suspend fun stats(team: String?, location: String?, role: String?): TD_Stats
}

/**
 * The absences of members.
 */
interface Absence : Api

/**
 * The hints shown to the current user, and which of them the user has seen.
 */
interface Hints : Api

/**
 * Editing roles and the rights they grant.
 */
interface PermissionEditor : Api {
    /**
     * The roles of the permission context [scope].
     */
    suspend fun getRoles(scope: PermissionContextIdentifier): List<RoleDTO>

    /**
     * The rights of the role [roleId], each with whether the role has it.
     */
    suspend fun getRolePermissions(roleId: String): List<RightDTO>

    /**
     * The role that the external member [profile] holds in [project].
     */
    suspend fun getGuestRole(project: ProjectIdentifier, profile: ProfileIdentifier): RoleDTO
}

/**
 * The roles and rights of the older permission model.
 */
interface PermissionLegacy : Api

/**
 * Receives the product usage metrics that clients report.
 */
interface ProductMetricsService : Api

/**
 * The personal documents and folders of members.
 */
interface PersonalDocuments : Api {
    /**
     * The documents and folders of [profile] under [folder] whose title (and, with [includeBody], text) matches
     * [query]; [foldersOnly] leaves the documents out.
     */
    suspend fun searchFolderItems(profile: ProfileIdentifier, folder: FolderIdentifier, query: String, includeBody: Boolean, foldersOnly: Boolean, batchInfo: BatchInfo): Batch<DocumentFolderItem>

    /**
     * The documents and folders that others shared with [profile]; [foldersOnly] leaves the documents out,
     * and a null [query], [sortBy] or [order] leaves that filter or ordering unset.
     */
    suspend fun listSharedWithMe(profile: ProfileIdentifier, foldersOnly: Boolean, query: String?, sortBy: String?, order: ColumnSortOrder?, batchInfo: BatchInfo): Batch<DocumentFolderItem>
}

/**
 * The calendar events of members: meetings, absences, birthdays and holidays.
 */
interface CalendarService : Api {
    /**
     * The birthdays of starred members between [since] and [till].
     */
    suspend fun starredBirthdayEvents(since: KotlinXDate, till: KotlinXDate): Array<BirthdayEvent>?
}
