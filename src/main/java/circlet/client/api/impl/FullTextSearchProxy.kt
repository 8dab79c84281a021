/*
 * Turns each call on the FullTextSearch interface into a remote request. Every method builds a
 * fresh Jackson object node and writes its arguments into it under their parameter names. It then
 * passes the node to ApiService.makeCall under the "FullTextSearch" service name, together with a
 * closure object that parses the reply JSON into the declared result type. Each request is built
 * and sent inside __decorator.decorateApiCall, so the decorator given to the proxy wraps every
 * call. Nested values such as batchInfo and expression are built in their own child object and
 * then attached under their key, and lists go through jsonify_List_ helpers. Apart from the
 * service and the decorator, nothing is kept between calls.
 */
package circlet.client.api.impl

import circlet.client.api.FullTextSearch
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.client.api.AdditionalType
import circlet.client.api.AdvancedSearchBatchWithTag
import circlet.client.api.EntityHit
import circlet.client.api.EntityType
import circlet.client.api.FTSQueryFilter
import circlet.client.api.FTS_Profile
import circlet.client.api.GotoBatchWithTag
import circlet.client.api.SearchAreaModel
import circlet.client.api.search.EntityFields
import circlet.client.api.search.SearchEntityModel
import circlet.client.api.search.SearchExpression
import circlet.client.api.search.SearchField
import circlet.client.api.search.SearchScorer
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger { null }

/**
 * Binds a new proxy to this service and hands it the shared FullTextSearchApiDecorators
 * collection, so every proxy made this way is wrapped by that same object.
 */
fun ApiService.fullTextSearch(): FullTextSearch = run {  FullTextSearchProxy(this, FullTextSearchApiDecorators) }

/**
 * Being an object, this one collection is shared by every proxy that fullTextSearch creates.
 */
object FullTextSearchApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "FullTextSearch" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class FullTextSearchProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : FullTextSearch {

    /**
     * Sends {"entityKey": entityKey} and parses the reply as a list of SearchField.
     */
    override suspend fun searchFields(entityKey: String): List<SearchField>? {
        return __decorator.decorateApiCall {
            // The false argument is Jackson's bigDecimalExact flag; the node tree for this request
            // is built from this factory alone.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            // Writes through __obj land in __node, and it is __node, wrapped in JsonObjectWrapper,
            // that becomes the request body.
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("entityKey", entityKey)
            // The closure object decides the result type: here the reply JSON is handed to
            // parse_List_SearchField.
            __service.makeCall("FullTextSearch", "searchFields", JsonObjectWrapper(__node), true, null, FullTextSearchProxySearchFieldsResultClosure1x1())
        }
    }

    /**
     * Takes no arguments, so __obj is built but never written to and the request body is the empty
     * object {}.
     */
    override suspend fun entitySearchFields(): List<EntityFields>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCall("FullTextSearch", "entitySearchFields", JsonObjectWrapper(__node), true, null, FullTextSearchProxyEntitySearchFieldsResultClosure1x1())
        }
    }

    /**
     * Sends the same empty object as entitySearchFields, but the reply is parsed as a Batch of
     * SearchEntityModel rather than a list.
     */
    override suspend fun searchEntities(): Batch<SearchEntityModel>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCall("FullTextSearch", "searchEntities", JsonObjectWrapper(__node), true, null, FullTextSearchProxySearchEntitiesResultClosure1x1())
        }
    }

    /**
     * Both keys are always written; for entityKey "issue" and id "42" the body is
     * {"entityKey":"issue","id":"42"}.
     */
    override suspend fun hitById(entityKey: String, id: String): EntityHit? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("entityKey", entityKey)
            __obj.put("id", id)
            __service.makeCall("FullTextSearch", "hitById", JsonObjectWrapper(__node), true, null, FullTextSearchProxyHitByIdResultClosure1x1())
        }
    }

    /**
     * Sends batchInfo as a nested object plus the query string, and parses the reply as a Batch of
     * FTS_Profile.
     */
    override suspend fun searchProfiles(batchInfo: BatchInfo, query: String): Batch<FTS_Profile>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // putContext reserves the "batchInfo" key and gives back the factory, mapper and
            // setter used to build the child object that goes under it.
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            // Fills the child object with the fields of batchInfo; the request is still missing
            // the child until the nodeSetter call below.
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            // Attaches the filled child under "batchInfo". Jackson's ObjectNode keeps insertion
            // order, so batchInfo comes before query in the body.
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __obj.put("query", query)
            __service.makeCall("FullTextSearch", "searchProfiles", JsonObjectWrapper(__node), true, null, FullTextSearchProxySearchProfilesResultClosure1x1())
        }
    }

    /**
     * Builds exactly the same body as searchProfiles, but calls "profiles" and parses the reply as
     * a Batch of EntityHit instead of FTS_Profile.
     */
    override suspend fun profiles(batchInfo: BatchInfo, query: String): Batch<EntityHit>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __obj.put("query", query)
            __service.makeCall("FullTextSearch", "profiles", JsonObjectWrapper(__node), true, null, FullTextSearchProxyProfilesResultClosure1x1())
        }
    }

    /**
     * Empty request body; the reply is parsed as a list of SearchAreaModel.
     */
    override suspend fun searchAreas(): List<SearchAreaModel>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCall("FullTextSearch", "searchAreas", JsonObjectWrapper(__node), true, null, FullTextSearchProxySearchAreasResultClosure1x1())
        }
    }

    /**
     * Empty request body; the reply is parsed as a list of EntityType.
     */
    override suspend fun entities(): List<EntityType>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCall("FullTextSearch", "entities", JsonObjectWrapper(__node), true, null, FullTextSearchProxyEntitiesResultClosure1x1())
        }
    }

    /**
     * batchInfo, query, quick, allowEmptyQuery and keys are always sent, but queryFilter is only
     * sent when it is not null. For example, with queryFilter = null the body carries the first
     * five keys and has no "queryFilter" key at all.
     */
    override suspend fun search(batchInfo: BatchInfo, query: String, quick: Boolean, allowEmptyQuery: Boolean, keys: List<String>, queryFilter: List<FTSQueryFilter>?): Batch<EntityHit>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __obj.put("query", query)
            __obj.put("quick", quick)
            __obj.put("allowEmptyQuery", allowEmptyQuery)
            // keys is non-nullable, so the "keys" entry is always written, even when the list is
            // empty.
            jsonify_List_String(keys, __obj.putContext("keys"), __service.registry)
            // A null queryFilter skips putContext, so the key is absent rather than present with a
            // null value.
            queryFilter?.let { jsonify_List_FTSQueryFilter(it, __obj.putContext("queryFilter"), __service.registry) }
            __service.makeCall("FullTextSearch", "search", JsonObjectWrapper(__node), true, null, FullTextSearchProxySearchResultClosure1x1())
        }
    }

    /**
     * key, pattern, batchInfo and allowEmptyQuery are always written, and expression is written
     * only when it is not null. The reply is parsed as a Batch of EntityHit.
     */
    override suspend fun advancedSearch(key: String, pattern: String, batchInfo: BatchInfo, expression: SearchExpression?, allowEmptyQuery: Boolean): Batch<EntityHit>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("key", key)
            __obj.put("pattern", pattern)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            // A null expression leaves out the "expression" key entirely; otherwise it is built in
            // a child object the same way as batchInfo.
            if (expression != null) {
                val __node_expression = __obj.putContext("expression")
                val __n_expression = __node_expression.factory.objectNode()
                val __obj_expression = JsonBuilderContext(__n_expression, __node_expression.factory, __node_expression.mapper)
                jsonify_SearchExpression(expression, __obj_expression, __service.registry)
                __node_expression.nodeSetter(__n_expression)
            }
            __obj.put("allowEmptyQuery", allowEmptyQuery)
            __service.makeCall("FullTextSearch", "advancedSearch", JsonObjectWrapper(__node), true, null, FullTextSearchProxyAdvancedSearchResultClosure1x1())
        }
    }

    /**
     * Builds the same body as advancedSearch, plus an optional "scorer" list placed before
     * allowEmptyQuery.
     */
    override suspend fun searchData(key: String, pattern: String, batchInfo: BatchInfo, expression: SearchExpression?, scorer: List<SearchScorer>?, allowEmptyQuery: Boolean): Batch<EntityHit>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("key", key)
            __obj.put("pattern", pattern)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            if (expression != null) {
                val __node_expression = __obj.putContext("expression")
                val __n_expression = __node_expression.factory.objectNode()
                val __obj_expression = JsonBuilderContext(__n_expression, __node_expression.factory, __node_expression.mapper)
                jsonify_SearchExpression(expression, __obj_expression, __service.registry)
                __node_expression.nodeSetter(__n_expression)
            }
            // As with queryFilter in search, a null scorer list means no "scorer" key is written.
            scorer?.let { jsonify_List_SearchScorer(it, __obj.putContext("scorer"), __service.registry) }
            __obj.put("allowEmptyQuery", allowEmptyQuery)
            __service.makeCall("FullTextSearch", "searchData", JsonObjectWrapper(__node), true, null, FullTextSearchProxySearchDataResultClosure1x1())
        }
    }

    /**
     * Builds a body identical to searchData's; only the remote method name "quickSearchData" and
     * the closure instance differ.
     */
    override suspend fun quickSearchData(key: String, pattern: String, batchInfo: BatchInfo, expression: SearchExpression?, scorer: List<SearchScorer>?, allowEmptyQuery: Boolean): Batch<EntityHit>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("key", key)
            __obj.put("pattern", pattern)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            if (expression != null) {
                val __node_expression = __obj.putContext("expression")
                val __n_expression = __node_expression.factory.objectNode()
                val __obj_expression = JsonBuilderContext(__n_expression, __node_expression.factory, __node_expression.mapper)
                jsonify_SearchExpression(expression, __obj_expression, __service.registry)
                __node_expression.nodeSetter(__n_expression)
            }
            scorer?.let { jsonify_List_SearchScorer(it, __obj.putContext("scorer"), __service.registry) }
            __obj.put("allowEmptyQuery", allowEmptyQuery)
            __service.makeCall("FullTextSearch", "quickSearchData", JsonObjectWrapper(__node), true, null, FullTextSearchProxyQuickSearchDataResultClosure1x1())
        }
    }

    /**
     * query, types, quick and allowEmptyQuery are always sent, queryFilter only when it is not
     * null. The reply is parsed as a list of GotoBatchWithTag.
     */
    override suspend fun additionalItems(query: String, types: List<AdditionalType>, queryFilter: List<FTSQueryFilter>?, quick: Boolean, allowEmptyQuery: Boolean): List<GotoBatchWithTag>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("query", query)
            // types is non-nullable, so the "types" key is always present in the body.
            jsonify_List_AdditionalType(types, __obj.putContext("types"), __service.registry)
            queryFilter?.let { jsonify_List_FTSQueryFilter(it, __obj.putContext("queryFilter"), __service.registry) }
            __obj.put("quick", quick)
            __obj.put("allowEmptyQuery", allowEmptyQuery)
            __service.makeCall("FullTextSearch", "additionalItems", JsonObjectWrapper(__node), true, null, FullTextSearchProxyAdditionalItemsResultClosure1x1())
        }
    }

    /**
     * Builds the same body as additionalItems but calls "additionalAdvancedSearchItems", and the
     * reply is parsed as a list of AdvancedSearchBatchWithTag.
     */
    override suspend fun additionalAdvancedSearchItems(query: String, types: List<AdditionalType>, queryFilter: List<FTSQueryFilter>?, quick: Boolean, allowEmptyQuery: Boolean): List<AdvancedSearchBatchWithTag>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("query", query)
            jsonify_List_AdditionalType(types, __obj.putContext("types"), __service.registry)
            queryFilter?.let { jsonify_List_FTSQueryFilter(it, __obj.putContext("queryFilter"), __service.registry) }
            __obj.put("quick", quick)
            __obj.put("allowEmptyQuery", allowEmptyQuery)
            __service.makeCall("FullTextSearch", "additionalAdvancedSearchItems", JsonObjectWrapper(__node), true, null, FullTextSearchProxyAdditionalAdvancedSearchItemsResultClosure1x1())
        }
    }
}
