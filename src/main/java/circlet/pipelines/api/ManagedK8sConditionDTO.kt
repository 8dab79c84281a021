/*
 * Carries one condition's type, status and the time it last transitioned.
 */
package circlet.pipelines.api

import circlet.platform.api.KotlinXDateTime

data class ManagedK8sConditionDTO (
    val type: String,
    val status: String,
    val lastTransitionTime: KotlinXDateTime
) {
}
