/*
 * Implements ProjectSecrets on the client by turning each method call into a JSON request object
 * and sending it through ApiService under the "ProjectSecrets" service name and the method's own
 * name. Every method runs inside the decorator's decorateApiCall and builds a fresh ObjectNode
 * through a JsonBuilderContext. Required arguments are always written, and optional ones are
 * written only when they are non-null. Nested values such as the project identifier, parameter
 * scope and batch info become child objects filled by jsonify_ helpers. Some methods or single
 * arguments first consult a feature flag through check against the service. The request then goes
 * to makeCallNotNull with a result parser, or to makeCall when nothing is returned.
 */
package circlet.client.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.ProjectParameterScope
import circlet.client.api.ProjectSecrets
import circlet.client.api.SecretParameterRecord
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * The only state is the two constructor values, shared by every method. __service both sends
 * requests and supplies the registry the jsonify_ helpers receive, and __decorator wraps each
 * call.
 */
internal class ProjectSecretsProxy(val __service: ApiService, val __decorator: ApiDecorator) : ProjectSecrets{
    init {
        // Runs once per proxy instance in init, so the version is registered before any method can
        // send a request.
        __service.registerVersion("ProjectSecrets", "94e46755468f644d8c2e12e7939e1f3b0584234a")
    }

    /**
     * bundleId, key and valueBase64 are always sent, and null optionals are left out of the JSON.
     * For example, create("b", "k", "abc=", null, null, false) sends
     * {"bundleId":"b","key":"k","valueBase64":"abc=","protected":false} after the flag check.
     */
    override suspend fun create(bundleId: String, key: String, valueBase64: String, publicKeyId: String?, description: String?, isProtected: Boolean?) : String {
        return __decorator.decorateApiCall { 
            val json = run {
                // A new factory and root node are made per call, so no JSON state carries over
                // between requests.
                val gen = JsonNodeFactory(false)
                var data: ObjectNode = gen.objectNode()
                val builder = JsonBuilderContext(data, gen, jsonTreeParser)
                builder.put("bundleId", bundleId)
                builder.put("key", key)
                builder.put("valueBase64", valueBase64)
                
                if (publicKeyId != null) {
                    builder.put("publicKeyId", publicKeyId)
                }
                if (description != null) {
                    builder.put("description", description)
                }
                if (isProtected != null) {
                    // The RepositoryScopedParameters flag is consulted only when isProtected is
                    // given, so a create that omits it never depends on that flag.
                    check(ProjectSecrets.Flags.RepositoryScopedParameters, __service)
                    // The Kotlin parameter isProtected is sent under the JSON key "protected".
                    builder.put("protected", isProtected)
                }
                
                JsonObjectWrapper(data)
            }
            // The parser closure turns the response into the String this method returns.
            // makeCallNotNull is used because the declared result is non-null.
            return@decorateApiCall __service.makeCallNotNull("ProjectSecrets", "create", json, true, parser = ProjectSecretsProxyCreateResultClosure1x1())
        }
    }
    
    /**
     * Unlike create, this identifies the target by a ProjectIdentifier rather than a bundle id,
     * and valueBase64 is optional here. secretReference is gated by the ProjectSecretReferences
     * flag.
     */
    override suspend fun createInDefaultBundle(project: ProjectIdentifier, key: String, valueBase64: String?, publicKeyId: String?, description: String?, secretReference: String?) : String {
        return __decorator.decorateApiCall { 
            val json = run {
                val gen = JsonNodeFactory(false)
                var data: ObjectNode = gen.objectNode()
                val builder = JsonBuilderContext(data, gen, jsonTreeParser)
                run {
                    // putContext yields a slot for "project". A child object is built with the
                    // same factory and mapper, filled by jsonify_ProjectIdentifier, and then
                    // attached through nodeSetter.
                    val context = builder.putContext("project")
                    val obj = context.factory.objectNode()
                    val ctx = JsonBuilderContext(obj, context.factory, context.mapper)
                    jsonify_ProjectIdentifier(project, ctx, __service.registry)
                    context.nodeSetter(obj)
                }
                builder.put("key", key)
                
                if (valueBase64 != null) {
                    builder.put("valueBase64", valueBase64)
                }
                if (publicKeyId != null) {
                    builder.put("publicKeyId", publicKeyId)
                }
                if (description != null) {
                    builder.put("description", description)
                }
                if (secretReference != null) {
                    check(ProjectSecrets.Flags.ProjectSecretReferences, __service)
                    builder.put("secretReference", secretReference)
                }
                
                JsonObjectWrapper(data)
            }
            return@decorateApiCall __service.makeCallNotNull("ProjectSecrets", "createInDefaultBundle", json, true, parser = ProjectSecretsProxyCreateInDefaultBundleResultClosure1x1())
        }
    }
    
    /**
     * Sends the project as a plain "projectId" string, not a nested identifier object. valueBase64
     * is required here, and publicKeyId is the only optional field.
     */
    override suspend fun createInDefaultBundleDeprecated(projectId: String, key: String, valueBase64: String, publicKeyId: String?) : String {
        return __decorator.decorateApiCall { 
            val json = run {
                val gen = JsonNodeFactory(false)
                var data: ObjectNode = gen.objectNode()
                val builder = JsonBuilderContext(data, gen, jsonTreeParser)
                builder.put("projectId", projectId)
                builder.put("key", key)
                builder.put("valueBase64", valueBase64)
                
                if (publicKeyId != null) {
                    builder.put("publicKeyId", publicKeyId)
                }
                
                JsonObjectWrapper(data)
            }
            return@decorateApiCall __service.makeCallNotNull("ProjectSecrets", "createInDefaultBundleDeprecated", json, true, parser = ProjectSecretsProxyCreateInDefaultBundleDeprecatedResultClosure1x1())
        }
    }
    
    override suspend fun createInScope(project: ProjectIdentifier, key: String, valueBase64: String?, secretReference: String?, scope: ProjectParameterScope?, isProtected: Boolean?, description: String?, publicKeyId: String?) : String {
        return __decorator.decorateApiCall { 
            // Here the flag check covers the whole method and runs before any JSON is built,
            // whichever arguments are null.
            check(ProjectSecrets.Flags.RepositoryScopedParameters, __service)
            
            val json = run {
                val gen = JsonNodeFactory(false)
                var data: ObjectNode = gen.objectNode()
                val builder = JsonBuilderContext(data, gen, jsonTreeParser)
                run {
                    val context = builder.putContext("project")
                    val obj = context.factory.objectNode()
                    val ctx = JsonBuilderContext(obj, context.factory, context.mapper)
                    jsonify_ProjectIdentifier(project, ctx, __service.registry)
                    context.nodeSetter(obj)
                }
                builder.put("key", key)
                
                if (valueBase64 != null) {
                    builder.put("valueBase64", valueBase64)
                }
                if (secretReference != null) {
                    builder.put("secretReference", secretReference)
                }
                // A null scope leaves the "scope" key out entirely rather than writing an empty
                // child object.
                if (scope != null) {
                    run {
                        val context = builder.putContext("scope")
                        val obj = context.factory.objectNode()
                        val ctx = JsonBuilderContext(obj, context.factory, context.mapper)
                        jsonify_ProjectParameterScope(scope, ctx, __service.registry)
                        context.nodeSetter(obj)
                    }
                }
                // No per-field flag check is needed here, because the method-level check above
                // already covers RepositoryScopedParameters.
                if (isProtected != null) {
                    builder.put("protected", isProtected)
                }
                if (description != null) {
                    builder.put("description", description)
                }
                if (publicKeyId != null) {
                    builder.put("publicKeyId", publicKeyId)
                }
                
                JsonObjectWrapper(data)
            }
            return@decorateApiCall __service.makeCallNotNull("ProjectSecrets", "createInScope", json, true, parser = ProjectSecretsProxyCreateInScopeResultClosure1x1())
        }
    }
    
    /**
     * Sends only {"id": id}. makeCall is used without a parser because the method returns nothing.
     */
    override suspend fun delete(id: String)  {
        return __decorator.decorateApiCall { 
            val json = run {
                val gen = JsonNodeFactory(false)
                var data: ObjectNode = gen.objectNode()
                val builder = JsonBuilderContext(data, gen, jsonTreeParser)
                builder.put("id", id)
                
                JsonObjectWrapper(data)
            }
            return@decorateApiCall __service.makeCall("ProjectSecrets", "delete", json, true)
        }
    }
    
    /**
     * Lists the records of one bundle a page at a time. The paging request travels in batchInfo,
     * and the reply is parsed into a Batch of record references.
     */
    override suspend fun items(bundleId: String, batchInfo: BatchInfo) : Batch<Ref<SecretParameterRecord>> {
        return __decorator.decorateApiCall { 
            val json = run {
                val gen = JsonNodeFactory(false)
                var data: ObjectNode = gen.objectNode()
                val builder = JsonBuilderContext(data, gen, jsonTreeParser)
                builder.put("bundleId", bundleId)
                run {
                    val context = builder.putContext("batchInfo")
                    val obj = context.factory.objectNode()
                    val ctx = JsonBuilderContext(obj, context.factory, context.mapper)
                    // batchInfo is always serialized as a nested object under "batchInfo", since
                    // the parameter is non-null.
                    jsonify_BatchInfo(batchInfo, ctx, __service.registry)
                    context.nodeSetter(obj)
                }
                
                JsonObjectWrapper(data)
            }
            return@decorateApiCall __service.makeCallNotNull("ProjectSecrets", "items", json, true, parser = ProjectSecretsProxyItemsResultClosure1x1())
        }
    }
    
    /**
     * Same paging as items, but the project is sent as a nested identifier instead of a bundle id,
     * and both nested objects are always present.
     */
    override suspend fun itemsInDefaultBundle(project: ProjectIdentifier, batchInfo: BatchInfo) : Batch<Ref<SecretParameterRecord>> {
        return __decorator.decorateApiCall { 
            val json = run {
                val gen = JsonNodeFactory(false)
                var data: ObjectNode = gen.objectNode()
                val builder = JsonBuilderContext(data, gen, jsonTreeParser)
                run {
                    val context = builder.putContext("project")
                    val obj = context.factory.objectNode()
                    val ctx = JsonBuilderContext(obj, context.factory, context.mapper)
                    jsonify_ProjectIdentifier(project, ctx, __service.registry)
                    context.nodeSetter(obj)
                }
                run {
                    val context = builder.putContext("batchInfo")
                    val obj = context.factory.objectNode()
                    val ctx = JsonBuilderContext(obj, context.factory, context.mapper)
                    jsonify_BatchInfo(batchInfo, ctx, __service.registry)
                    context.nodeSetter(obj)
                }
                
                JsonObjectWrapper(data)
            }
            return@decorateApiCall __service.makeCallNotNull("ProjectSecrets", "itemsInDefaultBundle", json, true, parser = ProjectSecretsProxyItemsInDefaultBundleResultClosure1x1())
        }
    }
    
    /**
     * Sends a plain "projectId" string where itemsInDefaultBundle sends a nested project
     * identifier. The batchInfo handling is the same.
     */
    override suspend fun itemsInDefaultBundleDeprecated(projectId: String, batchInfo: BatchInfo) : Batch<Ref<SecretParameterRecord>> {
        return __decorator.decorateApiCall { 
            val json = run {
                val gen = JsonNodeFactory(false)
                var data: ObjectNode = gen.objectNode()
                val builder = JsonBuilderContext(data, gen, jsonTreeParser)
                builder.put("projectId", projectId)
                run {
                    val context = builder.putContext("batchInfo")
                    val obj = context.factory.objectNode()
                    val ctx = JsonBuilderContext(obj, context.factory, context.mapper)
                    jsonify_BatchInfo(batchInfo, ctx, __service.registry)
                    context.nodeSetter(obj)
                }
                
                JsonObjectWrapper(data)
            }
            return@decorateApiCall __service.makeCallNotNull("ProjectSecrets", "itemsInDefaultBundleDeprecated", json, true, parser = ProjectSecretsProxyItemsInDefaultBundleDeprecatedResultClosure1x1())
        }
    }
    
    /**
     * Like createInScope, the flag check is unconditional and comes first. Project and batchInfo
     * are always nested, and scope only when it is non-null.
     */
    override suspend fun list(project: ProjectIdentifier, scope: ProjectParameterScope?, batchInfo: BatchInfo) : Batch<Ref<SecretParameterRecord>> {
        return __decorator.decorateApiCall { 
            check(ProjectSecrets.Flags.RepositoryScopedParameters, __service)
            
            val json = run {
                val gen = JsonNodeFactory(false)
                var data: ObjectNode = gen.objectNode()
                val builder = JsonBuilderContext(data, gen, jsonTreeParser)
                run {
                    val context = builder.putContext("project")
                    val obj = context.factory.objectNode()
                    val ctx = JsonBuilderContext(obj, context.factory, context.mapper)
                    jsonify_ProjectIdentifier(project, ctx, __service.registry)
                    context.nodeSetter(obj)
                }
                if (scope != null) {
                    run {
                        val context = builder.putContext("scope")
                        val obj = context.factory.objectNode()
                        val ctx = JsonBuilderContext(obj, context.factory, context.mapper)
                        jsonify_ProjectParameterScope(scope, ctx, __service.registry)
                        context.nodeSetter(obj)
                    }
                }
                // batchInfo is written after the optional scope, so the key order in the request
                // is project, scope (if any), then batchInfo.
                run {
                    val context = builder.putContext("batchInfo")
                    val obj = context.factory.objectNode()
                    val ctx = JsonBuilderContext(obj, context.factory, context.mapper)
                    jsonify_BatchInfo(batchInfo, ctx, __service.registry)
                    context.nodeSetter(obj)
                }
                
                JsonObjectWrapper(data)
            }
            return@decorateApiCall __service.makeCallNotNull("ProjectSecrets", "list", json, true, parser = ProjectSecretsProxyListResultClosure1x1())
        }
    }
    
    /**
     * Only id is required, and each null argument is omitted. So update("s1", null, null, "new",
     * null, null) sends {"id":"s1","description":"new"} with no flag checks.
     */
    override suspend fun update(id: String, valueBase64: String?, publicKeyId: String?, description: String?, secretReference: String?, isProtected: Boolean?) : Unit {
        return __decorator.decorateApiCall { 
            val json = run {
                val gen = JsonNodeFactory(false)
                var data: ObjectNode = gen.objectNode()
                val builder = JsonBuilderContext(data, gen, jsonTreeParser)
                builder.put("id", id)
                
                if (valueBase64 != null) {
                    builder.put("valueBase64", valueBase64)
                }
                if (publicKeyId != null) {
                    builder.put("publicKeyId", publicKeyId)
                }
                if (description != null) {
                    builder.put("description", description)
                }
                if (secretReference != null) {
                    // Each flag is checked separately and only for the argument that needs it.
                    // When both secretReference and isProtected are given, ProjectSecretReferences
                    // is checked first, then RepositoryScopedParameters.
                    check(ProjectSecrets.Flags.ProjectSecretReferences, __service)
                    builder.put("secretReference", secretReference)
                }
                if (isProtected != null) {
                    check(ProjectSecrets.Flags.RepositoryScopedParameters, __service)
                    // As in create, isProtected goes out under the key "protected".
                    builder.put("protected", isProtected)
                }
                
                JsonObjectWrapper(data)
            }
            // makeCall without a parser matches the Unit return type, as in delete.
            return@decorateApiCall __service.makeCall("ProjectSecrets", "update", json, true)
        }
    }
}
