/*
 * Declares the HTTP API under the "auth-modules" resource. It covers module create, query, update,
 * delete and ordering, plus the remember-me configuration. Most mutating calls carry a
 * ManageAuthModule rights annotation. Modules are identified by id in update, delete and detach
 * calls, and by key in lookups. Settings are passed as an ES_AuthModuleSettings subtype, so one
 * create or update call serves every module kind.
 */
package circlet.client.api.auth.modules

import circlet.common.permissions.ManageAuthModule
import circlet.platform.api.Api
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.api.annotations.DefaultParameterValues
import circlet.platform.api.annotations.DefaultParameterValues.Param
import circlet.platform.api.annotations.Http
import circlet.platform.api.annotations.HttpApi
import circlet.platform.api.annotations.HttpApiDoc
import circlet.platform.api.annotations.Rest
import circlet.platform.api.annotations.Rights
import platform.common.ApiFlag
import platform.common.ApiFlags
import platform.common.SpaceOnPremiseVersions

@HttpApi(resource = "auth-modules")
interface AuthModules : Api {
    /**
     * Returns a reference to the new module; iconDataURI defaults to null for HTTP callers too,
     * through the declared default parameter value.
     */
    @Rest.Create
    @HttpApiDoc("Create a new authentication module. Settings are specific to the type of authentication module being created.")
    @Rights(ManageAuthModule::class)
    @DefaultParameterValues(Param(name = "iconDataURI", defaultValue = "null"))
    suspend fun createAuthModule(
        key: String,
        name: String,
        enabled: Boolean,
        iconDataURI: String? = null,
        settings: ES_AuthModuleSettings
    ): Ref<ES_AuthModule>

    /**
     * Disabled modules are left out unless withDisabled is true, and the same false default
     * applies to HTTP callers.
     */
    @Rest.Query
    @HttpApiDoc("Get all authentication modules")
    @DefaultParameterValues(Param(name = "withDisabled", defaultValue = "false"))
    suspend fun authModules(withDisabled: Boolean = false): List<Ref<ES_AuthModule>>

    /**
     * The key is read from the path after a literal "key:" prefix, so a lookup by key uses a path
     * like key:github.
     */
    @Rest.Get(path = "key:{key}")
    @HttpApiDoc("Get an existing authentication module")
    suspend fun authModuleByKey(key: String): Ref<ES_AuthModule>

    /**
     * The key, name, enabled and settings defaults are declared as "null", while iconDataURI uses
     * "_" to match its KOption.none default.
     */
    @Rest.Update
    @HttpApiDoc("Update an existing authentication module. Optional parameters will be ignored when not specified and updated otherwise.")
    @Rights(ManageAuthModule::class)
    @DefaultParameterValues(
        Param(name = "key", defaultValue = "null"),
        Param(name = "name", defaultValue = "null"),
        Param(name = "enabled", defaultValue = "null"),
        Param(name = "iconDataURI", defaultValue = "_"),
        Param(name = "settings", defaultValue = "null"),
    )
    /**
     * Each null argument leaves that field as it is. iconDataURI is a KOption<String?>, so
     * KOption.none (leave alone) is a different case from an explicit null value.
     */
    suspend fun updateAuthModule(
        id: String,
        key: String? = null,
        name: String? = null,
        enabled: Boolean? = null,
        iconDataURI: KOption<String?> = KOption.none,
        settings: ES_AuthModuleSettings? = null
    )

    @Rest.Delete
    @HttpApiDoc("Delete an existing authentication module")
    @Rights(ManageAuthModule::class)
    suspend fun deleteAuthModule(id: String)

    /**
     * The order list holds module identifiers, and its order sets the order of federated sign-in
     * buttons.
     */
    @Http.Post(path = "reorder", displayName = "Reorder authentication modules")
    @HttpApiDoc("Define the order of authentication modules. This affects the order of the federated authentication module buttons on the sign-in page.")
    @Rights(ManageAuthModule::class)
    suspend fun reorderAuthModules(order: List<String>)

    /**
     * Carries no HTTP annotation, so it is callable through the Api interface but is not mapped to
     * a route here. It may return null for some settings.
     */
    suspend fun defaultAuthModuleIconDataURI(settings: ES_AuthModuleSettings): String?

    @Rest.Delete(path = "{id}/logins/{identifier}")
    @HttpApiDoc("Detach a profile login from an authentication module. The id parameter refers to the authentication module, the identifier parameter refers to the login.")
    suspend fun detachProfileLogin(identifier: String, id: String)

    /**
     * Returns one AuthModuleUsage entry per reported module.
     */
    @Rest.Query(path = "usages")
    @HttpApiDoc("Retrieve a list of authentication module usage count")
    @Rights(ManageAuthModule::class)
    suspend fun usages(): List<AuthModuleUsage>

    /**
     * Shares the "config" path with setConfig and resetConfig, and is told apart from them only by
     * the HTTP method: GET, PUT or DELETE.
     */
    @Http.Get(path = "config")
    @HttpApiDoc("Get authentication configuration")
    @Rights(ManageAuthModule::class)
    suspend fun getConfig(): AuthConfig

    @Http.Put(path = "config")
    @HttpApiDoc("Set authentication configuration")
    @Rights(ManageAuthModule::class)
    @DefaultParameterValues(
        Param(name = "dontRememberMeTtl", defaultValue = "null"),
        Param(name = "adminRememberMeTtl", defaultValue = "null"),
        Param(name = "userRememberMeTtl", defaultValue = "null")
    )
    /**
     * Every TTL defaults to null, so a caller can change one value, for example only
     * userRememberMeTtl, and leave the other two unset.
     */
    suspend fun setConfig(
        dontRememberMeTtl: Int? = null,
        adminRememberMeTtl: Int? = null,
        userRememberMeTtl: Int? = null
    )

    /**
     * Returns the configuration in force after the reset, so a caller need not call getConfig
     * again.
     */
    @Http.Delete(path = "config")
    @HttpApiDoc("Reset authentication configuration to default")
    @Rights(ManageAuthModule::class)
    suspend fun resetConfig(): AuthConfig

    /**
     * Groups API feature flags under the "auth-modules" name.
     */
    object Flags : ApiFlags("auth-modules") {
        /**
         * Flag number 1 in this group, linked to an on-premise version marker passed to ApiFlag.
         */
        object RegisterNewUserRules : ApiFlag(
            1,
            Flags,
            SpaceOnPremiseVersions.obsolete_v2023_2
        )
    }
}
