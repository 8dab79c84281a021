/*
 * Implements the Settings client interface by turning each call into a remote request on an
 * ApiService. The settings() extension builds the proxy with the SettingsApiDecorators collection
 * as its decorator, so every method body runs inside decorateApiCall. Each method creates a new
 * Jackson object node and fills it through JsonBuilderContext with its arguments. Nested types are
 * written by jsonify_ helpers that take the service registry. The node is then wrapped and sent
 * under the method's own name. Only the getters read a reply, either with an inline parse_ lambda
 * or with a result closure class.
 */
package circlet.client.api.impl

import circlet.client.api.GlobalNotificationSettings
import circlet.client.api.OrgSettings
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProfileSettingDefault
import circlet.client.api.ProjectIdentifier
import circlet.client.api.Setting
import circlet.client.api.Settings
import circlet.client.api.ToggleState
import circlet.platform.api.CallContext
import runtime.json.JsonElement
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger { null }

/**
 * Every proxy built here shares the one SettingsApiDecorators object as its ApiDecorator.
 */
fun ApiService.settings(): Settings {
    return SettingsProxy(this, SettingsApiDecorators)
}

/**
 * Declares no decorators of its own; calls made through settings() go through whatever this
 * collection holds.
 */
object SettingsApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "Settings" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class SettingsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : Settings {

    /**
     * Takes no parameters, so the request body is an empty JSON object; makeCallNotNull hands the
     * reply and its call context to parse_OrgSettings.
     */
    override suspend fun getOrgSettings(): OrgSettings {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            __service.makeCallNotNull("Settings", "getOrgSettings", JsonObjectWrapper(__node), true, null) { json: JsonElement, context: CallContext -> parse_OrgSettings(json, context) }
        }
    }

    /**
     * Sends a body of the form {"profile": {...}, "project": {...}}, with each identifier written
     * into its own object node by its jsonify_ helper.
     */
    override suspend fun removeNavBarProject(profile: ProfileIdentifier, project: ProjectIdentifier) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // putContext reserves the "profile" key; the child node is built separately and only
            // attached by nodeSetter once jsonify_ProfileIdentifier has filled it.
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            jsonify_ProfileIdentifier(profile, JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper), __service.registry)
            __node_profile.nodeSetter(__n_profile)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            jsonify_ProjectIdentifier(project, JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper), __service.registry)
            __node_project.nodeSetter(__n_project)
            __service.makeCall("Settings", "removeNavBarProject", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Sends the states as a JSON array in list order, because forEach walks the list from first to
     * last; an empty list gives an empty array.
     */
    override suspend fun setToggledOrder(type: String, states: List<ToggleState>) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("type", type)
            // Each element is pushed as its own value and written by jsonify_ToggleState, so array
            // position matches list index.
            __obj.putValue("states") { this.array { states.forEach { __it -> pushValue { this.value { jsonify_ToggleState(__it, this, __service.registry) } } } } }
            __service.makeCall("Settings", "setToggledOrder", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun notificationSettings(): GlobalNotificationSettings {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            __service.makeCallNotNull("Settings", "notificationSettings", JsonObjectWrapper(__node), true, null) { json: JsonElement, context: CallContext -> parse_GlobalNotificationSettings(json, context) }
        }
    }

    /**
     * Uses a named result closure class instead of an inline lambda; it parses the reply with
     * parse_List_ProfileSettingDefault.
     */
    override suspend fun profileSettingsDefaults(): List<ProfileSettingDefault> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            __service.makeCallNotNull("Settings", "profileSettingsDefaults", JsonObjectWrapper(__node), true, null, SettingsProxyProfileSettingsDefaultsResultClosure1x1())
        }
    }

    /**
     * The setting name goes in as a plain string, and the value is written as a nested JSON value
     * by jsonify_Setting.
     */
    override suspend fun updateProfileSetting(setting: String, value: Setting) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("setting", setting)
            __obj.putValue("value") { this.value { jsonify_Setting(value, this, __service.registry) } }
            __service.makeCall("Settings", "updateProfileSetting", JsonObjectWrapper(__node), true)
        }
    }
}
