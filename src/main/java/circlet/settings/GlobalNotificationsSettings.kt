/*
 * Holds the current user's workspace-wide notification state: one repeatable load fetches the
 * global notification settings and one fetches the user's active verified emails. Four mutable
 * properties mirror fields of the loaded settings and keep their defaults, false or null, until
 * the first load completes.
 */
package circlet.settings

import circlet.client.api.GlobalNotificationSettings
import circlet.client.api.TD_ProfileEmail
import circlet.client.api.impl.emailVerification
import circlet.client.api.impl.settings
import circlet.workspaces.Workspace
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.MutableProperty
import runtime.reactive.RepeatableLoadingProperty
import runtime.reactive.lastLoadedValue
import runtime.reactive.mutableProperty
import runtime.reactive.repeatableLoadingProperty

class GlobalNotificationsSettings(override val lifetime: Lifetime, val workspace: Workspace) : Lifetimed {
    val notificationSettings: RepeatableLoadingProperty<GlobalNotificationSettings> =
        repeatableLoadingProperty {
            // GlobalNotificationSettingsVM's factory waits for this load before building the view
            // model.
            workspace.client.api.settings().notificationSettings()
        }

    val profileVerifiedEmails: RepeatableLoadingProperty<List<TD_ProfileEmail>> =
        repeatableLoadingProperty {
            // Only the emails for workspace.meID are requested, and the API result is turned into
            // a List.
            workspace.client.api.emailVerification().profileActiveVerifiedEmails(workspace.meID).toList()
        }

    /**
     * Push notifications - global
     */
    val mobilePushNotificationsEnabled: MutableProperty<Boolean> = mutableProperty(false)

    /**
     * Selected notification  email
     */
    val notificationEmail: MutableProperty<TD_ProfileEmail?> = mutableProperty(null)

    /**
     * Email notifications - global
     */
    val emailNotificationsEnabled: MutableProperty<Boolean> = mutableProperty(false)

    /**
     * Desktop inactivity timeout
     */
    val desktopInactivityTimeout: MutableProperty<Int?> = mutableProperty(null)

    /**
     * Each loaded settings value overwrites all four mutable properties, replacing any value set
     * on them since; the subscription ends with lifetime.
     */
    init {
        notificationSettings.lastLoadedValue()
            .forEach(lifetime) { notificationSettings ->
                mobilePushNotificationsEnabled.value = notificationSettings.pushNotificationEnabled
                notificationEmail.value = notificationSettings.notificationEmail
                emailNotificationsEnabled.value = notificationSettings.emailNotificationsEnabled
                desktopInactivityTimeout.value = notificationSettings.desktopInactivityTimeout
            }
    }
}
