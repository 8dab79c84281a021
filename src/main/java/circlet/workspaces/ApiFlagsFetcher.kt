/*
 * Keeps a workspace's API flags and server version as observable properties. At startup it reloads
 * flags saved in the client's persistence. Then, each time the connection reports Connected, it
 * fetches mobile.json, or settings.json if that fails, and retries with backoff. Fetched flags
 * become a map from container name to flag set, which is published and serialized back into
 * persistence so the next start has flags before the network answers. The restore and the fetch
 * both run on the Ui dispatcher.
 */
package circlet.workspaces

import circlet.client.api.MobileAppSettings
import circlet.client.api.impl.jsonify_ApiFlags
import circlet.client.api.impl.parse_ApiFlags
import circlet.client.api.impl.parse_MobileAppSettings
import circlet.platform.api.CallContextImpl
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.settings.ApiFlags
import circlet.platform.client.ConnectionStatus
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import java.util.concurrent.CancellationException
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import libraries.klogging.KLogging
import runtime.RetryableRpcException
import runtime.Ui
import runtime.async.ExceptionHandler
import runtime.async.backoff
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.jsonElement
import runtime.json.jsonTreeParser
import runtime.json.stringValue
import runtime.net.XHRException
import runtime.reactive.mutableProperty
import runtime.reactive.view

class ApiFlagsFetcher(val lifetime: Lifetime, val workspace: Workspace) {
    /**
     * This is null until a restore or fetch finishes; afterwards it is a map, empty when the
     * server sent no flags.
     */
    val flags = mutableProperty<Map<String, Set<Int>>?>(null)
    val serverVersion = mutableProperty<String?>(null)

    private val storageKey = "api_flags"
    /**
     * The same "api_flags" name serves as the substorage name and as the key inside it.
     */
    private val persistence = workspace.client.persistence.substorage(storageKey)

    init {
        // Restores the flags stored by an earlier fetch
        launch(lifetime, Ui) {
            // When nothing has been stored yet, flags stays null.
            val json = persistence.getJson(storageKey) ?: return@launch
            val flagsNow =
                circlet.client.api.impl.parse_ApiFlags(
                    json,
                    CallContextImpl(workspace.client.registry, workspace.client.arena)
                )
            flags.value =
                flagsNow.flags()
        }

        workspace.client.connectionStatus.view(lifetime) { lt, status ->
            if (status is ConnectionStatus.Connected) {
                // The coroutine is launched on lt, the lifetime of this Connected value, so the
                // fetch is tied to that status rather than to the whole fetcher.
                launch(lt, Ui) {
                    try {
                        // The handler returns true only for XHRException and
                        // RetryableRpcException; it returns false for any other throwable.
                        backoff(exceptionHandler = ExceptionHandler { throwable, _ ->
                            throwable is XHRException || throwable is RetryableRpcException
                        }) {
                            val (xflags, version) = fetchMobile()
                            flags.value =
                                xflags.flags()
                            // Only non-null flags are saved, so a null result empties the
                            // in-memory map but leaves the last stored copy in place.
                            xflags?.let {
                                val f = JsonNodeFactory(false)
                                val root = f.objectNode()
                                val obj = JsonBuilderContext(root, f, jsonTreeParser)
                                circlet.client.api.impl.jsonify_ApiFlags(it, obj, ExtendableSerializationRegistry.global)
                                persistence.putJson(storageKey, JsonObjectWrapper(root))
                            }
                            serverVersion.value = version
                        }
                    } catch (e: CancellationException) {
                        logger.debug(e)
                    } catch (e: Throwable) {
                        logger.error(e, "Cannot deserialize settings.json")
                    }
                }
            }
        }
    }

    /**
     * Any failure while reading or parsing mobile.json, including a network error, falls through
     * to the settings.json request.
     */
    internal suspend fun fetchMobile(): Pair<ApiFlags?, String?> = try {
        val response = workspace.http.get("${workspace.server}/mobile.json")
        val jsonElement: JsonElement = jsonElement(response.text)
        val appSettings: MobileAppSettings = parse_MobileAppSettings(
            jsonElement,
            CallContextImpl(workspace.client.registry, workspace.client.arena)
        )
        appSettings.flags to appSettings.serverVersion
    } catch (ex: Throwable) {
        fetchFallback()
    }

    private suspend fun fetchFallback(): Pair<ApiFlags?, String?> {
        val response = workspace.http.get("${workspace.server}/settings.json")
        val jsonElement: JsonElement = jsonElement(response.text)
        // In settings.json the flags sit under "versions"; if that key is missing, the flags are
        // null.
        val apiFlags: ApiFlags? = jsonElement.asObject()["versions"]?.let {
            parse_ApiFlags(it, CallContextImpl(workspace.client.registry, workspace.client.arena))
        }
        val serverVersion = jsonElement.asObject()["serverVersion"]!!.asValue().stringValue()
        return apiFlags to serverVersion
    }

    /**
     * This supplies the logger used by the catch blocks in init.
     */
    companion object : KLogging()
}
