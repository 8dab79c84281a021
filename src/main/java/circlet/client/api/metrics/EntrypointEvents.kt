/*
 * Groups four metrics events under one counter-type event group named "entrypoint-events". Each
 * nested event object registers against the enclosing group. Two of the events carry typed fields:
 * the archive event records a long timestamp and a reason enum, and the onboarding event records
 * three enum answers.
 */
package circlet.client.api.metrics

import circlet.client.api.CreatorEvaluateSpaceFor
import circlet.client.api.CreatorKindOfWork
import circlet.client.api.CreatorRoleInOrg
import circlet.platform.metrics.product.MetricsEvent
import circlet.platform.metrics.product.MetricsEventGroup

object EntrypointEvents : MetricsEventGroup("entrypoint-events", "Events happen before org creation", MetricsEventGroup.Type.COUNTER, 7) {

    /**
     * In the supertype call, `this` resolves to the enclosing EntrypointEvents object, so every
     * event here joins this group.
     */
    object OrgCreated: MetricsEvent(this, "org-created", "A new organisation is created")

    enum class OrgArchiveReason { ARCHIVE, BAN }

    object OrgArchived : MetricsEvent(this, "org-archived", "The organisation is archived") {
        val timestamp = long("timestamp", "The time when the organisation was archived")
        val reason = enum<OrgArchiveReason>("reason", "The reason why the organisations was archived")
    }

    object OrgRestored: MetricsEvent(this, "org-restored", "The organisation is restored")

    object CreatorFilledOnboardingData : MetricsEvent(
        group = this,
        metricName = "creator-filled-onboarding-data",
        description = "An organisation creator filled marketing data during onboarding"
    ) {
        /**
         * All three fields are marked optional, so a recorded event may leave out any of these
         * answers.
         */
        val evaluateSpaceFor = enum<CreatorEvaluateSpaceFor>("evaluateSpaceFor", "How creator plans to use Space", optional = true)
        val roleInOrg = enum<CreatorRoleInOrg>("roleInOrg", "Creator's role in organisation", optional = true)
        val kindOfWork = enum<CreatorKindOfWork>("kindOfWork", "Creator's kind of work", optional = true)
    }
}
