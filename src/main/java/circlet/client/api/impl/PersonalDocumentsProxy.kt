/*
 * Builds the client for the personal documents API: the extension function wraps an ApiService in
 * a proxy, and each proxy method builds its arguments into a fresh Jackson object tree, sends it
 * with makeCallNotNull, and turns the reply into a typed Batch through a result closure. Nested
 * values such as the profile, batch info and sort order are written by jsonify helpers into child
 * contexts from putContext, using the service's registry. Each call creates its own factory and
 * tree, so calls share only the service and the decorator.
 */
package circlet.client.api.impl

import circlet.client.api.FolderIdentifier
import circlet.client.api.PersonalDocuments
import circlet.client.api.ProfileIdentifier
import circlet.client.api.documents.DocumentFolderItem
import runtime.batch.Batch
import runtime.batch.BatchInfo
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser
import runtime.x.ColumnSortOrder

private val log: KLogger = KLoggers.logger()

/**
 * The returned proxy uses PersonalDocumentsApiDecorators as its decorator, so both methods below
 * run their body through that collection's decorateApiCall.
 */
fun ApiService.personalDocuments() : PersonalDocuments {
    return PersonalDocumentsProxy(service = this,
    decorator = PersonalDocumentsApiDecorators)
}

/**
 * Sends each method under the "PersonalDocuments" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class PersonalDocumentsProxy(
    service: ApiService,
    decorator: ApiDecorator,
) : PersonalDocuments {
    // The factory passes the service and decorator by these parameter names.
    val __service: ApiService = service
    /**
     * The whole body of each call, both building the JSON and the network call, is the block
     * passed to decorateApiCall.
     */
    val __decorator: ApiDecorator = decorator

    override suspend fun searchFolderItems(profile: ProfileIdentifier, folder: FolderIdentifier, query: String, includeBody: Boolean, foldersOnly: Boolean, batchInfo: BatchInfo): Batch<DocumentFolderItem> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The profile goes in as a nested object: a detached node is filled by
            // jsonify_ProfileIdentifier and reaches the request only through nodeSetter, so
            // nodeSetter must come after jsonify.
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            jsonify_ProfileIdentifier(profile, JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper), __service.registry)
            __node_profile.nodeSetter(__n_profile)
            // The folder goes as its URL form: "root", "sharedWithMe" or "id:<id>".
            __obj.put("folder", folder.toString())
            // The query is always sent here, even when empty, unlike listSharedWithMe where a null
            // query is dropped.
            __obj.put("query", query)
            __obj.put("includeBody", includeBody)
            __obj.put("foldersOnly", foldersOnly)
            // Batch info follows the same detached-node-then-nodeSetter pattern as the profile.
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            jsonify_BatchInfo(batchInfo, JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper), __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            // The reply is parsed by a new instance of the matching closure, which delegates to
            // parse_Batch_DocumentFolderItem.
            __service.makeCallNotNull("PersonalDocuments", "searchFolderItems", JsonObjectWrapper(__node), true, null, PersonalDocumentsProxySearchFolderItemsResultClosure1x1())
        }
    }

    /**
     * The optional arguments are written only when non-null. For example, with query "spec" and
     * null sortBy and order, the request holds just profile, foldersOnly, query and batchInfo.
     */
    override suspend fun listSharedWithMe(profile: ProfileIdentifier, foldersOnly: Boolean, query: String?, sortBy: String?, order: ColumnSortOrder?, batchInfo: BatchInfo): Batch<DocumentFolderItem> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            jsonify_ProfileIdentifier(profile, JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper), __service.registry)
            __node_profile.nodeSetter(__n_profile)
            __obj.put("foldersOnly", foldersOnly)
            query?.let { __obj.put("query", it) }
            sortBy?.let { __obj.put("sortBy", it) }
            // Unlike profile and batchInfo, the sort order is written straight into the context
            // from putContext, with no separate node or nodeSetter step.
            order?.let { jsonify_ColumnSortOrder(it, __obj.putContext("order"), __service.registry) }
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            jsonify_BatchInfo(batchInfo, JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper), __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __service.makeCallNotNull("PersonalDocuments", "listSharedWithMe", JsonObjectWrapper(__node), true, null, PersonalDocumentsProxyListSharedWithMeResultClosure1x1())
        }
    }
}
