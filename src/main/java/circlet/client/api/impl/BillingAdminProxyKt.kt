/*
 * Gives an ApiService a client for the BillingAdmin service. billingAdmin() wraps the service in a
 * proxy whose methods each run inside the decorator's decorateApiCall. Each method puts its
 * arguments into a fresh Jackson object node, adding plain values by name and writing dates or
 * tiers through their jsonify functions, then sends the node through the service. One-method
 * closure classes turn replies into model objects. featuresUpdated works differently: it opens a
 * channel under a new flux id, sends the subscription tagged with that id and ties termination to
 * the lifetime before it returns the channel.
 */
package circlet.client.api.impl

import circlet.client.api.BillingAdmin
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.client.api.BillingReport
import circlet.client.api.Overdrafts
import circlet.client.api.Tier
import circlet.client.api.TierFeatureLimits
import circlet.client.api.TodayBillingReport
import circlet.platform.api.KotlinXDate
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser
import circlet.platform.api.CallContext
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Packet
import circlet.platform.api.PacketMeta
import circlet.platform.client.ParseResult
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import runtime.json.JsonElement

private val log: KLogger = KLoggers.logger { null }

/**
 * Each call creates a new proxy, and all of them share the empty BillingAdminApiDecorators object
 * as their decorator.
 */
fun ApiService.billingAdmin() : BillingAdmin = BillingAdminProxy(this, BillingAdminApiDecorators)

/**
 * Sends each method under the "BillingAdmin" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class BillingAdminProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : BillingAdmin {

    // Sends the period string unchanged under "billingPeriod" and parses the reply into a
    // BillingReport.
    override suspend fun billingReport(billingPeriod: String): BillingReport {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("billingPeriod", billingPeriod)
            __service.makeCallNotNull("BillingAdmin", "billingReport", JsonObjectWrapper(__node), true, null, BillingAdminProxyBillingReportResultClosure1x1())
        }
    }

    override suspend fun billingReportByDate(date: KotlinXDate): TodayBillingReport {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // putContext opens a child context under "date", and jsonify_KotlinXDate writes the
            // date into it using the service's registry instead of a plain put.
            jsonify_KotlinXDate(date, __obj.putContext("date"), __service.registry)
            __service.makeCallNotNull("BillingAdmin", "billingReportByDate", JsonObjectWrapper(__node), true, null, BillingAdminProxyBillingReportByDateResultClosure1x1())
        }
    }

    // The three limits go out as JSON numbers, and makeCall is used because no reply value is
    // parsed, so the method yields Unit.
    override suspend fun updateOverdrafts(storage: Int, bandwidth: Int, ciCredits: Int): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("storage", storage)
            __obj.put("bandwidth", bandwidth)
            __obj.put("ciCredits", ciCredits)
            __service.makeCall("BillingAdmin", "updateOverdrafts", JsonObjectWrapper(__node), true)
        }
    }

    // Takes no arguments, so the request body is an empty JSON object, and the reply is parsed
    // into Overdrafts.
    override suspend fun getOverdrafts(): Overdrafts {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("BillingAdmin", "getOverdrafts", JsonObjectWrapper(__node), true, null, BillingAdminProxyGetOverdraftsResultClosure1x1())
        }
    }

    override suspend fun activateTrial(trialTier: Tier): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The tier is written by jsonify_Tier into the context opened for "trialTier", using
            // the service's registry, rather than with put.
            jsonify_Tier(trialTier, __obj.putContext("trialTier"), __service.registry)
            __service.makeCall("BillingAdmin", "activateTrial", JsonObjectWrapper(__node), true)
        }
    }

    // Sends an empty object and parses the reply into the tier feature limits.
    override suspend fun features(): TierFeatureLimits {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("BillingAdmin", "features", JsonObjectWrapper(__node), true, null, BillingAdminProxyFeaturesResultClosure1x1())
        }
    }

    // Returns only the channel: the subscription goes through makeCall with no result closure, so
    // there is no initial value, unlike methods that return InitializedChannel.
    override suspend fun featuresUpdated(lifetime: LifetimeSource): ReceiveChannel<Unit> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<Unit>("BillingAdmin::featuresUpdated/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, BillingAdminProxyFeaturesUpdatedResultChannelClosure1x1(this@BillingAdminProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // The meta carries the flux id, which links this subscription to the channel
            // registered above; the "flux/" service name and false differ from the unary calls.
            __service.makeCall("flux/BillingAdmin", "featuresUpdated", JsonObjectWrapper(__node), false, __meta)
            // Reached only after makeCall returns; if the call throws, the exception leaves
            // decorateApiCall before termination is tied to the lifetime.
            handleTermination(__fluxId, __service, lifetime)
            // The channel is the value of the block, which decorateApiCall passes back to the
            // caller.
            __channel
        }
    }
}
