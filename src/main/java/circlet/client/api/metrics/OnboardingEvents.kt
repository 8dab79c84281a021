/*
 * Defines a counter metrics group with one event that records an onboarding step together with a
 * flag saying whether it was completed.
 */
package circlet.client.api.metrics

import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object OnboardingEvents : MetricsEventGroup("onboarding", "Events related to onboarding", MetricsEventGroup.Type.COUNTER, 3) {

    object OnboardingStepCompleted :
        MetricsEvent(OnboardingEvents, "onboarding-step-completed", "Onboarding step completed") {

        /**
         * The allowed values come from the OnboardingSteps names, so adding a constant there
         * widens this enumeration, and a value such as "CREATE_PROJECT" is accepted.
         */
        val stepName = string("stepName", "Step name", enumeration(*OnboardingSteps.entries.map { it.name }.toTypedArray()))

        val completed = boolean("completed", "Whether the step was completed")

    }
}
