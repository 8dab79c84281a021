/*
 * Adds extension checks that sort settings into password and federated modules, plus title helpers
 * for registration restrictions. Hidden settings take their kind from nullable flags.
 */
@file:JvmName("ES_AuthModuleSettingsKt")

package circlet.client.api.auth.modules

import circlet.client.api.td.RegisterNewUserType

/**
 * A hidden module counts as a password module only when passwordModule is exactly true; a null
 * flag counts as false.
 */
val ES_AuthModuleSettings.isPasswordModule: Boolean
    get() = when (this) {
        is ES_PasswordAuthModuleSettings -> true
        is ES_HiddenAuthModuleSettings -> passwordModule == true
        else -> false
    }

/**
 * Follows the same rule as isPasswordModule, but uses the federatedModule flag and
 * ES_FederatedAuthModuleSettings.
 */
val ES_AuthModuleSettings.isFederatedModule: Boolean
    get() = when (this) {
        is ES_FederatedAuthModuleSettings -> true
        is ES_HiddenAuthModuleSettings -> federatedModule == true
        else -> false
    }

/**
 * The three title helpers return the same fixed label whatever userType is passed.
 */
fun registerNewUsersEmailDomainRestrictionsTitle(userType: RegisterNewUserType) = "Allowed domains"

fun registerNewUsersOrganizationRestrictionsTitle(userType: RegisterNewUserType) = "Allowed organizations"

fun registerNewUsersHubGroupRestrictionsTitle(userType: RegisterNewUserType) = "Allowed groups"
