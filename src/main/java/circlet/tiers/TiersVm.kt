package circlet.tiers

import circlet.client.api.TierFeature
import circlet.client.api.TierFeatureLimits
import circlet.client.api.impl.billingAdmin
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.today
import circlet.platform.client.KCircletClient
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.RpcException
import runtime.reactive.LoadingProperty
import runtime.reactive.Property
import runtime.reactive.derived
import runtime.reactive.load
import runtime.reactive.map
import runtime.reactive.property
import runtime.reactive.unsafeGetOrNull

/**
 * The features of the organization's tier, as the server's feature limits give them. An on-premises
 * server has no tiers: every feature is on there, and the limits are not asked for.
 */
class TiersVm(
    override val lifetime: Lifetime,
    private val client: KCircletClient,
    private val onPrem: Boolean,
) : Lifetimed {

    /** The limit of each feature by its name; null on-premises. */
    private val featureLimits: LoadingProperty<TierFeatureLimits?> = load {
        // On-premises the billing API is never called, and null stands for no limits.
        if (onPrem) null else client.api.billingAdmin().features()
    }

    /**
     * Whether [feature] is on: on-premises always, else once the limits are loaded and give the
     * feature a limit above zero (false while they load or when they fail). A view of the limits that
     * holds no subscription of its own, as callers ask for it anew inside their derived values.
     */
    fun hasFeatureLive(feature: TierFeature): Property<Boolean> = featureLimits.map {
        // A feature missing from the limits counts as limit 0, so it is off. A limit of 5 turns it
        // on; a limit of 0 keeps it off.
        onPrem || (it.unsafeGetOrNull()?.limits?.get(feature.name) ?: 0L) > 0L
    }

    private val searchHistory: LoadingProperty<Int?> = load {
        if (onPrem) null
        else try {
            // Only RpcException is turned into null. Any other failure still fails the load.
            client.api.billingAdmin().billingReportByDate(today).plan.searchHistory
        } catch (e: RpcException) {
            null
        }
    }

    /**
     * The search history of the organization's plan, as today's billing report gives it; null on-premises, while
     * it loads, and for a member who may not read the billing report.
     */
    val searchHistoryLimit: Property<Int?> = derived {
        // Reading the live state inside derived lets the value follow the load. It stays null
        // until the load finishes and then takes the plan's value.
        searchHistory.live.unsafeGetOrNull()
    }

    /**
     * The moment before which the chat history lies beyond the plan's search history; null, as the server's
     * updates of that limit carry no fields the client reads.
     */
    val searchHistoryTimeLimit: Property<KotlinXDateTime?> = property(null)
}
