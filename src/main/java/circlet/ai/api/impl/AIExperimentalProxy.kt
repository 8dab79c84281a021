/*
 * Implements the AIExperimental client interface by turning each method call into a remote request
 * on an ApiService. Every method builds a fresh Jackson object node and fills it with its
 * arguments through JsonBuilderContext. It then sends the node under the "AIExperimental" service
 * name, inside the decorator's decorateApiCall wrapper. Methods returning Unit use makeCall with
 * no parser. The rest use makeCallNotNull with a dedicated result-closure class that turns the
 * JSON reply into the typed value. liveMessage is the exception: it opens a flux channel first,
 * then makes its initial call, and returns both together.
 */
package circlet.ai.api.impl

import circlet.ai.api.AIExperimental
import circlet.ai.api.CodeEmbeddingsType
import circlet.ai.api.EmbeddingResult
import circlet.ai.api.LLMPromptTemplate
import circlet.ai.api.LLMPromptType
import circlet.client.api.AIContext
import circlet.client.api.ChannelItemRecord
import circlet.client.api.GrazieLang
import circlet.client.api.GrazieTranslation
import circlet.client.api.ProjectKey
import circlet.platform.api.ARecord
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.PacketMeta
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.channel
import circlet.platform.client.handleTermination

import com.fasterxml.jackson.databind.node.JsonNodeFactory

import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.klogging.logger

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger()

/**
 * Extension entry point that wraps this ApiService in a proxy, so every call made through the
 * result passes through AIExperimentalApiDecorators.
 */
fun ApiService.aIExperimental(): AIExperimental {
    return AIExperimentalProxy(this, AIExperimentalApiDecorators)
}

/**
 * __service carries the requests and the type registry used by the jsonify helpers. __decorator
 * wraps the body of every overridden method.
 */
internal class AIExperimentalProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : AIExperimental {

    /**
     * Runs once per proxy instance, so creating a proxy registers the interface name and its
     * version string with the service before any call can be made through it.
     */
    init {
        __service.registerVersion("AIExperimental", "c469fa5c7b3d24be3e89ad22e5b9f03454e77a1b")
    }

    /**
     * All three arguments go out as flat fields of the request object, with personal written as a
     * JSON boolean. The reply is parsed into the resulting template.
     */
    override suspend fun addPrompt(contextType: String, promptText: String, personal: Boolean): LLMPromptTemplate {
        return __decorator.decorateApiCall {
            // Each call creates its own factory and root node, so no request state is shared
            // between calls or between coroutines using the same proxy.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("contextType", contextType)
            __obj.put("promptText", promptText)
            __obj.put("personal", personal)
            __service.makeCallNotNull("AIExperimental", "addPrompt", JsonObjectWrapper(__node), true, null, AIExperimentalProxyAddPromptResultClosure1x1())
        }
    }

    /**
     * Sends session, original text and command as plain string fields, and returns a reference to
     * the resulting channel item read by its result closure.
     */
    override suspend fun applyLLMCommand(session: String, originalText: String, command: String): Ref<ChannelItemRecord> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("session", session)
            __obj.put("originalText", originalText)
            __obj.put("command", command)
            __service.makeCallNotNull("AIExperimental", "applyLLMCommand", JsonObjectWrapper(__node), true, null, AIExperimentalProxyApplyLLMCommandResultClosure1x1())
        }
    }

    /**
     * cancelMessage, deletePrompt, deleteSession, renameSession and retryMessage all call makeCall
     * without a result closure, so no reply body is turned into a value.
     */
    override suspend fun cancelMessage(message: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("message", message)
            __service.makeCall("AIExperimental", "cancelMessage", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun deletePrompt(id: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            __service.makeCall("AIExperimental", "deletePrompt", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun deleteSession(session: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("session", session)
            __service.makeCall("AIExperimental", "deleteSession", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Mixes flat and nested fields: projectKey becomes its own JSON object, type is written
     * straight into its reserved key, and repository and text are plain strings.
     */
    override suspend fun embeddings(projectKey: ProjectKey, repository: String, text: String, type: CodeEmbeddingsType): List<EmbeddingResult> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // A nested object takes three steps. First, reserve the key with putContext. Next,
            // fill a separate node via jsonify_ProjectKey using the service registry. Last, hand
            // that node to nodeSetter once it is complete.
            val __node_projectKey = __obj.putContext("projectKey")
            val __n_projectKey = __node_projectKey.factory.objectNode()
            val __obj_projectKey = JsonBuilderContext(__n_projectKey, __node_projectKey.factory, __node_projectKey.mapper)
            projectKey?.let { it.jsonify_ProjectKey(__obj_projectKey, __service.registry) }
            __node_projectKey.nodeSetter(__n_projectKey)
            __obj.put("repository", repository)
            __obj.put("text", text)
            val __node_type = __obj.putContext("type")
            // Unlike projectKey, type is serialized directly into the context returned by
            // putContext, with no separate object node in between.
            type?.let { it.jsonify_CodeEmbeddingsType(__node_type, __service.registry) }
            __service.makeCallNotNull("AIExperimental", "embeddings", JsonObjectWrapper(__node), true, null, AIExperimentalProxyEmbeddingsResultClosure1x1())
        }
    }

    override suspend fun index(): String {
        return __decorator.decorateApiCall {
            // No arguments are taken, yet an empty JSON object is still sent as the request body.
            // The reply is read as a plain string by its closure.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("AIExperimental", "index", JsonObjectWrapper(__node), true, null, AIExperimentalProxyIndexResultClosure1x1())
        }
    }

    /**
     * Like index, sends an empty request object; the reply is parsed as a list of GrazieLang
     * values.
     */
    override suspend fun languages(): List<GrazieLang> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("AIExperimental", "languages", JsonObjectWrapper(__node), true, null, AIExperimentalProxyLanguagesResultClosure1x1())
        }
    }

    override suspend fun liveMessage(lifetime: LifetimeSource, message: String): InitializedChannel<String, String> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("message", message)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<String>("AIExperimental::liveMessage/${__service.nextId()}")
            // The channel is bound to the caller's lifetime and decodes streamed updates with a
            // closure that is given this proxy instance.
            val __channel = channel(__fluxId, __service, lifetime, AIExperimentalProxyLiveMessageResultChannelClosure1x1(this@AIExperimentalProxy))
            // The packet meta carries the same flux id string, which links the initial request to
            // the channel opened just above.
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // The initial call targets the "flux/AIExperimental" service name and passes false
            // plus the meta. The plain calls pass true and null instead.
            val __initial = __service.makeCallNotNull("flux/AIExperimental", "liveMessage", JsonObjectWrapper(__node), false, __meta, AIExperimentalProxyLiveMessageResultInitialClosure1x1())
            // Registered only after the initial value has arrived, using the same flux id and
            // lifetime as the channel.
            handleTermination(__fluxId, __service, lifetime)
            // The caller receives the live channel together with the initial string, so it has
            // both the first value and the later updates.
            InitializedChannel(__channel, __initial)
        }
    }

    /**
     * Serializes the whole AIContext as a nested object and returns the string the server sends
     * back.
     */
    override suspend fun newSession(context: AIContext): String {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_context = __obj.putContext("context")
            val __n_context = __node_context.factory.objectNode()
            val __obj_context = JsonBuilderContext(__n_context, __node_context.factory, __node_context.mapper)
            context?.let { it.jsonify_AIContext(__obj_context, __service.registry) }
            __node_context.nodeSetter(__n_context)
            __service.makeCallNotNull("AIExperimental", "newSession", JsonObjectWrapper(__node), true, null, AIExperimentalProxyNewSessionResultClosure1x1())
        }
    }

    /**
     * Parameterless like index and languages; the reply is parsed into a list of LLMPromptType
     * values.
     */
    override suspend fun promptTypes(): List<LLMPromptType> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("AIExperimental", "promptTypes", JsonObjectWrapper(__node), true, null, AIExperimentalProxyPromptTypesResultClosure1x1())
        }
    }

    /**
     * The paging request is sent as a nested batchInfo object built the same way as projectKey.
     * The reply is parsed into a Batch of prompt templates.
     */
    override suspend fun prompts(batchInfo: BatchInfo): Batch<LLMPromptTemplate> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            batchInfo?.let { it.jsonify_BatchInfo(__obj_batchInfo, __service.registry) }
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __service.makeCallNotNull("AIExperimental", "prompts", JsonObjectWrapper(__node), true, null, AIExperimentalProxyPromptsResultClosure1x1())
        }
    }

    /**
     * Both session and new name are required strings; the call returns nothing.
     */
    override suspend fun renameSession(session: String, name: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("session", session)
            __obj.put("name", name)
            __service.makeCall("AIExperimental", "renameSession", JsonObjectWrapper(__node), true)
        }
    }

    override suspend fun retryMessage(message: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("message", message)
            __service.makeCall("AIExperimental", "retryMessage", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Builds the context the same way as newSession. The returned list is read by a closure typed
     * List<Ref<ARecord>>, which fits the declared List<Ref<out ARecord>>.
     */
    override suspend fun similar(context: AIContext, text: String?): List<Ref<out ARecord>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_context = __obj.putContext("context")
            val __n_context = __node_context.factory.objectNode()
            val __obj_context = JsonBuilderContext(__n_context, __node_context.factory, __node_context.mapper)
            context?.let { it.jsonify_AIContext(__obj_context, __service.registry) }
            __node_context.nodeSetter(__n_context)
            // text is optional: when it is null the "text" key is left out of the request entirely
            // rather than sent as JSON null.
            text?.let{__obj.put("text", it)}
            __service.makeCallNotNull("AIExperimental", "similar", JsonObjectWrapper(__node), true, null, AIExperimentalProxySimilarResultClosure1x1())
        }
    }

    override suspend fun stats(): String {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("AIExperimental", "stats", JsonObjectWrapper(__node), true, null, AIExperimentalProxyStatsResultClosure1x1())
        }
    }

    /**
     * Uses the same session and originalText fields as applyLLMCommand, with the AIContext added
     * as a nested object.
     */
    override suspend fun summarize(session: String, originalText: String, context: AIContext): Ref<ChannelItemRecord> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("session", session)
            __obj.put("originalText", originalText)
            val __node_context = __obj.putContext("context")
            val __n_context = __node_context.factory.objectNode()
            val __obj_context = JsonBuilderContext(__n_context, __node_context.factory, __node_context.mapper)
            context?.let { it.jsonify_AIContext(__obj_context, __service.registry) }
            __node_context.nodeSetter(__n_context)
            __service.makeCallNotNull("AIExperimental", "summarize", JsonObjectWrapper(__node), true, null, AIExperimentalProxySummarizeResultClosure1x1())
        }
    }

    override suspend fun translate(text: String, fromLang: String?, toLang: String?): GrazieTranslation {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("text", text)
            // Either language may be null, and each is written only when present. For example,
            // translate("hi", null, null) sends an object holding just the text field.
            fromLang?.let{__obj.put("fromLang", it)}
            toLang?.let{__obj.put("toLang", it)}
            __service.makeCallNotNull("AIExperimental", "translate", JsonObjectWrapper(__node), true, null, AIExperimentalProxyTranslateResultClosure1x1())
        }
    }

    /**
     * Sends the prompt id and its replacement text, and returns the updated template parsed by
     * AIExperimentalProxyUpdatePromptResultClosure1x1.
     */
    override suspend fun updatePrompt(id: String, promptText: String): LLMPromptTemplate {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            __obj.put("promptText", promptText)
            __service.makeCallNotNull("AIExperimental", "updatePrompt", JsonObjectWrapper(__node), true, null, AIExperimentalProxyUpdatePromptResultClosure1x1())
        }
    }
}
