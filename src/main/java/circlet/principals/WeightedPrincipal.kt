/*
 * Wraps a project principal so it can be sorted in batches, deriving a string key and an integer
 * weight from the kind of principal details it carries.
 */
package circlet.principals

import circlet.client.api.CApplicationPrincipalDetails
import circlet.client.api.CBuiltInServicePrincipalDetails
import circlet.client.api.CUserPrincipalDetails
import circlet.client.api.CUserWithEmailPrincipalDetails
import runtime.batchSource.SortableItem

/**
 * Data class that holds principal data and implements batch sorting contract.
 */
data class WeightedPrincipal(val principal: ProjectPrincipal) : SortableItem {

    /**
     * The key is the user id, the app id, the built-in service key (or its name when the key is
     * null), or the email; any other kind gets an empty string.
     */
    override val key: String = when (val details = principal.principal.details) {
        is CUserPrincipalDetails -> details.user.id
        is CApplicationPrincipalDetails -> details.app.id
        is CBuiltInServicePrincipalDetails -> details.key ?: details.name
        is CUserWithEmailPrincipalDetails -> details.email
        else -> ""
    }

    /**
     * Calculates item weight in a sorted list.
     */
    override val weight: Int = weight()

    /**
     * Users weigh 2, applications 1, every other kind 0.
     */
    private fun weight(): Int = when (principal.principal.details) {
        is CUserPrincipalDetails -> 2
        is CApplicationPrincipalDetails -> 1
        else -> 0
    }
}
