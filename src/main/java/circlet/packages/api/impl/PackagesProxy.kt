/*
 * Implements the Packages API on the client side. Each method builds a JSON object of its
 * arguments, wraps it and sends it through the ApiService under the "Packages" name, always inside
 * the decorator's decorateApiCall. A version string is registered with the service when the proxy
 * is constructed. deleteRepository sends an id and returns nothing, while getRepositories sends an
 * empty object and parses a non-null list from the reply.
 */
package circlet.packages.api.impl

import circlet.packages.api.PackageRepositoryRef
import circlet.packages.api.Packages
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService

import com.fasterxml.jackson.databind.node.JsonNodeFactory

import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

@Suppress("ClassName", "UNCHECKED_CAST", "USELESS_CAST", "unused", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER")
internal class PackagesProxy(val __service: ApiService, val __decorator: ApiDecorator) : Packages {
    /**
     * This runs once per proxy instance, before either method can be called on it.
     */
    init {
        __service.registerVersion("Packages", "a3d4a7b0c8224360f8150067ecabe840a0125086")
    }

    override suspend fun deleteRepository(id: String): Unit {
        val __retval = __decorator.decorateApiCall {
            // A new factory and root node are built on every call, so no arguments carry over from
            // one request to the next.
            val __jsonFactory = JsonNodeFactory(false)
            val __rootNode = __jsonFactory.objectNode()
            run {
                with(__rootNode) {
                    val __node = __jsonFactory
                    val __mapper = jsonTreeParser
                    val _ctx = JsonBuilderContext(this, __node, __mapper)
                    with(_ctx) {
                        // The request object holds one key, "id", set to the caller's id.
                        put("id", id)
                    }
                }
            }
            val __args = JsonObjectWrapper(__rootNode)

            __service.makeCall("Packages", "deleteRepository", __args, true)
        }

        return __retval
    }

    override suspend fun getRepositories(): List<PackageRepositoryRef> {
        val __retval = __decorator.decorateApiCall {
            val __jsonFactory = JsonNodeFactory(false)
            val __rootNode = __jsonFactory.objectNode()
            run {
                with(__rootNode) {
                    val __node = __jsonFactory
                    val __mapper = jsonTreeParser
                    val _ctx = JsonBuilderContext(this, __node, __mapper)
                    // The block is empty because this method takes no parameters, so an empty JSON
                    // object is sent.
                    with(_ctx) {
                    }
                }
            }
            val __args = JsonObjectWrapper(__rootNode)

            // makeCallNotNull hands the reply JSON and its context to this lambda, which parses it
            // into the returned list.
            __service.makeCallNotNull<List<PackageRepositoryRef>>("Packages", "getRepositories", __args, true) {  _json, _context ->
                parse_List_PackageRepositoryRef(_json, _context)
            }
        }

        return __retval
    }
}
