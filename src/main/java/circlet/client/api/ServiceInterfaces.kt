package circlet.client.api

import circlet.platform.api.Api
import circlet.platform.api.KotlinXDate

/**
 * The team directory: members, teams, roles and locations.
 */
interface TeamDirectory : Api

/**
 * The hints shown to the current user, and which of them the user has seen.
 */
interface Hints : Api

/**
 * Editing roles and the rights they grant.
 */
interface PermissionEditor : Api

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
interface PersonalDocuments : Api

/**
 * The calendar events of members: meetings, absences, birthdays and holidays.
 */
interface CalendarService : Api {
    /**
     * The birthdays of starred members between [since] and [till].
     */
    suspend fun starredBirthdayEvents(since: KotlinXDate, till: KotlinXDate): Array<BirthdayEvent>?
}
