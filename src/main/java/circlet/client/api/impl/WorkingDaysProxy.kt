/*
 * Exposes WorkingDays over an ApiService. Each method writes its parameters into one JSON object,
 * sends it inside the decorator's decorateApiCall under the "WorkingDays" name, and only
 * workingDays parses a reply. Nested values are written through the private putObject helper,
 * which reserves a slot, fills a separate node and then attaches it. Only createWorkingDays leaves
 * out nullable dates.
 */
package circlet.client.api.impl

import circlet.client.api.ProfileIdentifier
import circlet.client.api.WorkingDays
import circlet.client.api.td.TD_WorkingDays
import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.WorkingDaysSpec
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Each call builds a new proxy over this service, with the shared WorkingDaysApiDecorators.
 */
fun ApiService.workingDays(): WorkingDays = WorkingDaysProxy(this, WorkingDaysApiDecorators)

/**
 * One shared collection; every proxy built by workingDays() uses it as its decorator.
 */
object WorkingDaysApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "WorkingDays" service name with its parameters as a JSON object; a null
 * parameter is left out.
 */
internal class WorkingDaysProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : WorkingDays {

    // Both arguments are written as nested objects through putObject, and the reply is read with
    // parse_Batch_TD_WorkingDays.
    override suspend fun workingDays(profile: ProfileIdentifier, batchInfo: BatchInfo): Batch<TD_WorkingDays> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.putObject("profile") { jsonify_ProfileIdentifier(profile, it, __service.registry) }
            __obj.putObject("batchInfo") { jsonify_BatchInfo(batchInfo, it, __service.registry) }
            __service.makeCallNotNull("WorkingDays", "workingDays", JsonObjectWrapper(__node), true, null) { json: JsonElement, context: CallContext -> parse_Batch_TD_WorkingDays(json, context) }
        }
    }

    // The optional dates are written with putValue rather than putObject, and only when they are
    // non-null. workingDaysSpec is always sent as an object.
    override suspend fun createWorkingDays(profile: ProfileIdentifier, dateStart: KotlinXDate?, dateEnd: KotlinXDate?, workingDaysSpec: WorkingDaysSpec) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.putObject("profile") { jsonify_ProfileIdentifier(profile, it, __service.registry) }
            dateStart?.let { __v -> __obj.putValue("dateStart") { jsonify_KotlinXDate(__v, this, __service.registry) } }
            dateEnd?.let { __v -> __obj.putValue("dateEnd") { jsonify_KotlinXDate(__v, this, __service.registry) } }
            __obj.putObject("workingDaysSpec") { jsonify_WorkingDaysSpec(workingDaysSpec, it, __service.registry) }
            __service.makeCall("WorkingDays", "createWorkingDays", JsonObjectWrapper(__node), true)
        }
    }

    // dateStart and dateEnd are KOption values rather than nullable ones, so their keys are always
    // written.
    override suspend fun updateWorkingDays(
        profile: ProfileIdentifier,
        workingDaysId: String,
        dateStart: KOption<KotlinXDate?>,
        dateEnd: KOption<KotlinXDate?>,
        workingDaysSpec: WorkingDaysSpec
    ) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.putObject("profile") { jsonify_ProfileIdentifier(profile, it, __service.registry) }
            __obj.put("workingDaysId", workingDaysId)
            // Written as an object whatever the KOption holds; jsonify_KOption_KotlinXDate decides
            // the content.
            __obj.putObject("dateStart") { jsonify_KOption_KotlinXDate(dateStart, it, __service.registry) }
            __obj.putObject("dateEnd") { jsonify_KOption_KotlinXDate(dateEnd, it, __service.registry) }
            __obj.putObject("workingDaysSpec") { jsonify_WorkingDaysSpec(workingDaysSpec, it, __service.registry) }
            // No reply is parsed; the method returns once the call completes.
            __service.makeCall("WorkingDays", "updateWorkingDays", JsonObjectWrapper(__node), true)
        }
    }

    // Builds the object under [name] with [fill], then attaches it.
    private fun JsonBuilderContext.putObject(name: String, fill: (JsonBuilderContext) -> Unit) {
        // Reserves the named slot in this object first; the returned context supplies the factory,
        // the mapper and the setter.
        val context = putContext(name)
        val node = context.factory.objectNode()
        // fill writes into a separate node through a builder that shares the slot's factory and
        // mapper.
        fill(JsonBuilderContext(node, context.factory, context.mapper))
        // nodeSetter is reached only after fill returns, so the slot is attached with the finished
        // node.
        context.nodeSetter(node)
    }
}
