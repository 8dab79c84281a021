/*
 * Implements OrganizationService on the client by turning each call into a named remote request
 * through an ApiService. Every method runs inside the decorator's decorateApiCall and builds a
 * fresh Jackson object node as the request body. It adds its arguments to that node and hands the
 * wrapped node to the service. Calls that return data pass one of the result closure classes,
 * which converts the JSON reply; where the method casts, the value from decorateApiCall is
 * narrowed to the declared type. Apart from the service and decorator given at construction, no
 * state is kept between calls.
 */
package circlet.client.api.impl

import circlet.client.api.OrganizationService
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger
import circlet.client.api.CDomainStatus
import circlet.client.api.OrgDomainDTO
import circlet.client.api.OrganizationForUpdateDTO
import circlet.client.api.OrganizationRecord
import circlet.platform.api.Ref
import circlet.platform.api.legal.UserConsent
import circlet.platform.api.legal.UserConsentInfo
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger()
/**
 * Builds the proxy over this ApiService with OrganizationServiceApiDecorators as its decorator, so
 * callers obtain an OrganizationService without naming the proxy class.
 */
fun ApiService.organizationService(): OrganizationService = OrganizationServiceProxy(this, OrganizationServiceApiDecorators)

/**
 * Sends each method under the "OrganizationService" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class OrganizationServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : OrganizationService {

    // Sends an empty parameter object. The organization result closure parses the reply into a
    // Ref, and the cast restores the declared Ref<OrganizationRecord> type on the value
    // decorateApiCall returns.
    override suspend fun getOrganization(): Ref<OrganizationRecord> {
        return __decorator.decorateApiCall {
            // A new factory, node and builder context are created on every call, so no request
            // body is shared between calls.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("OrganizationService", "getOrganization", JsonObjectWrapper(__node), true, null, OrganizationServiceProxyGetOrganizationResultClosure1x1())
        } as Ref<OrganizationRecord>
    }

    // Returns the list built by the domains closure; unlike the single-value methods here, the
    // result is returned without a cast.
    override suspend fun getOrganizationDomains(): List<OrgDomainDTO> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("OrganizationService", "getOrganizationDomains", JsonObjectWrapper(__node), true, null, OrganizationServiceProxyGetOrganizationDomainsResultClosure1x1())
        }
    }

    // Sends an empty body and reads a plain string reply; the closure yields null when the reply
    // is not a value, and makeCallNotNull receives that closure.
    override suspend fun getLastRealPlanLicenseId(): String {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("OrganizationService", "getLastRealPlanLicenseId", JsonObjectWrapper(__node), true, null, OrganizationServiceProxyGetLastRealPlanLicenseIdResultClosure1x1())
        } as String
    }

    // Sends the update as a nested object under the key orgData and reads no reply data, so the
    // method returns Unit.
    override suspend fun updateOrganization(orgData: OrganizationForUpdateDTO): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // putContext reserves the orgData slot. The child object is built on a separate node
            // from the same factory and mapper, and jsonify_OrganizationForUpdateDTO fills it
            // using the service registry. Only then is it handed to nodeSetter, giving a body
            // shaped like {"orgData": {...}}.
            val __node_orgData = __obj.putContext("orgData")
            val __n_orgData = __node_orgData.factory.objectNode()
            val __obj_orgData = JsonBuilderContext(__n_orgData, __node_orgData.factory, __node_orgData.mapper)
            jsonify_OrganizationForUpdateDTO(orgData, __obj_orgData, __service.registry)
            __node_orgData.nodeSetter(__n_orgData)
            __service.makeCall("OrganizationService", "updateOrganization", JsonObjectWrapper(__node), true)
        }
    }

    // Sends the domain as a single string field and has no result to parse; for the argument
    // "team" the body is {"domain": "team"}.
    override suspend fun updateOrganizationDomain(domain: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("domain", domain)
            __service.makeCall("OrganizationService", "updateOrganizationDomain", JsonObjectWrapper(__node), true)
        }
    }

    // Returns the step names that the preload-steps closure parses from the reply.
    override suspend fun getPerformedPreloadSteps(): List<String> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("OrganizationService", "getPerformedPreloadSteps", JsonObjectWrapper(__node), true, null, OrganizationServiceProxyGetPerformedPreloadStepsResultClosure1x1())
        }
    }

    // Uses the same {"domain": ...} body as updateOrganizationDomain, but parses the reply into a
    // CDomainStatus.
    override suspend fun checkDomain(domain: String): CDomainStatus {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("domain", domain)
            __service.makeCallNotNull("OrganizationService", "checkDomain", JsonObjectWrapper(__node), true, null, OrganizationServiceProxyCheckDomainResultClosure1x1())
        } as CDomainStatus
    }

    // Like getLastRealPlanLicenseId, this sends an empty body and reads the reply as a string
    // through its own closure.
    override suspend fun getJetSalesURL(): String {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("OrganizationService", "getJetSalesURL", JsonObjectWrapper(__node), true, null, OrganizationServiceProxyGetJetSalesURLResultClosure1x1())
        } as String
    }

    // Sends an empty body; its closure reads the reply as a string, the same way as the other URL
    // and id getters.
    override suspend fun getLicenseActivationURL(): String {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("OrganizationService", "getLicenseActivationURL", JsonObjectWrapper(__node), true, null, OrganizationServiceProxyGetLicenseActivationURLResultClosure1x1())
        } as String
    }

    // Writes the consent into the body under the key consent and parses the reply into a
    // UserConsentInfo.
    override suspend fun getConsentInfo(consent: UserConsent): UserConsentInfo {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The consent is written straight into the context returned by putContext("consent"),
            // without the separate node and nodeSetter step that updateOrganization uses.
            jsonify_UserConsent(consent, __obj.putContext("consent"), __service.registry)
            __service.makeCallNotNull("OrganizationService", "getConsentInfo", JsonObjectWrapper(__node), true, null, OrganizationServiceProxyGetConsentInfoResultClosure1x1())
        } as UserConsentInfo
    }

    // Sends an empty body and returns the string reply read by its closure.
    override suspend fun getBootstrapInstallAppParams(): String {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("OrganizationService", "getBootstrapInstallAppParams", JsonObjectWrapper(__node), true, null, OrganizationServiceProxyGetBootstrapInstallAppParamsResultClosure1x1())
        } as String
    }
}
