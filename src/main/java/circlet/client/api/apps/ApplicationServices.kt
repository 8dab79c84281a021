package circlet.client.api.apps

import circlet.client.api.AppPreset
import circlet.platform.api.Api

/**
 * The authorization code flow of applications.
 */
interface ApplicationAuthCodeFlow : Api

/**
 * Installing applications into the organization.
 */
interface ApplicationInstall : Api {
    /**
     * What installing an application with [appPreset] would set up.
     */
    suspend fun appInstallInfo(appPreset: AppPreset): AppInstallInfo
}

/**
 * The parameters applications keep per organization and per member.
 */
interface ApplicationParameters : Api

/**
 * The rights applications ask for and hold.
 */
interface ApplicationRights : Api
