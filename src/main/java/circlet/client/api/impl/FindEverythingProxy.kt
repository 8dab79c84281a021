/*
 * Client side of the FindEverything search service. Every method runs inside the decorator's
 * decorateApiCall and encodes its arguments into one JSON root object. It sends that object with
 * makeCallNotNull under the method's own name, passing a new instance of the matching result
 * closure at the end of the file; each closure makes one parse call. Nested arguments (batchInfo,
 * expression, settings, the two contexts) go through the same steps: putContext for the key, a new
 * object node from that context's factory, a jsonify function filling it, then nodeSetter with the
 * node. Enum-like and list arguments are jsonified straight into their putContext.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiService
import circlet.client.api.FindEverything
import circlet.client.api.GoToChannelDataMatch
import circlet.client.api.GoToChannelsQuerySettings
import circlet.client.api.GoToEverythingChannelData
import circlet.client.api.GoToEverythingChannelReaderData
import circlet.client.api.GoToEverythingProfileData
import circlet.client.api.GoToEverythingTeamData
import circlet.client.api.GoToProfileData
import circlet.client.api.GoToProfileEmailData
import circlet.client.api.GoToTag
import circlet.client.api.GoToTagSectioned
import circlet.client.api.GotoBatchWithTag
import circlet.client.api.GotoContext
import circlet.client.api.GotoType
import circlet.client.api.ProfileOrgRelation
import circlet.client.api.search.SearchExpression
import circlet.platform.api.CallContext
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Each call builds a new proxy over this service, with the shared FindEverythingApiDecorators.
 */
fun ApiService.findEverything(): FindEverything = FindEverythingProxy(this, FindEverythingApiDecorators)

/**
 * Sends each method under the "FindEverything" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class FindEverythingProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : FindEverything {

    // Compared with gotoProfile below, this takes no excludeMe, and its exactMatch is nullable, so
    // it can be absent from the request.
    override suspend fun gotoProfiles(batchInfo: BatchInfo, query: String, starredIfEmpty: Boolean, exactMatch: Boolean?, orgRelation: ProfileOrgRelation): Batch<GoToEverythingProfileData> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The child context supplies the factory and mapper that the nested JsonBuilderContext
            // reuses, so the batchInfo object is built with the same settings as the root.
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            // __service.registry is passed to every jsonify call in this class, as the third
            // argument.
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            // The filled batchInfo node is handed to the child context's setter only after
            // jsonify_BatchInfo has finished writing into it.
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __obj.put("query", query)
            __obj.put("starredIfEmpty", starredIfEmpty)
            // Example: with exactMatch = null the body holds batchInfo, query, starredIfEmpty and
            // orgRelation, with no exactMatch key at all.
            exactMatch?.let{__obj.put("exactMatch", it)}
            // orgRelation skips the object-node steps used for batchInfo:
            // jsonify_ProfileOrgRelation writes straight into the context returned by putContext.
            jsonify_ProfileOrgRelation(orgRelation, __obj.putContext("orgRelation"), __service.registry)
            // Shares its parser, parse_Batch_GoToEverythingProfileData, with gotoProfile, so both
            // calls return the same batch type.
            __service.makeCallNotNull("FindEverything", "gotoProfiles", JsonObjectWrapper(__node), true, null, FindEverythingProxyGotoProfilesResultClosure1x1())
        }
    }

    // Takes the gotoProfiles arguments plus excludeMe, and here exactMatch is a plain Boolean.
    override suspend fun gotoProfile(batchInfo: BatchInfo, query: String, excludeMe: Boolean, starredIfEmpty: Boolean, exactMatch: Boolean, orgRelation: ProfileOrgRelation): Batch<GoToEverythingProfileData> {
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
            __obj.put("excludeMe", excludeMe)
            __obj.put("starredIfEmpty", starredIfEmpty)
            // Always written, false included, unlike the nullable exactMatch of gotoProfiles and
            // gotoTeams.
            __obj.put("exactMatch", exactMatch)
            jsonify_ProfileOrgRelation(orgRelation, __obj.putContext("orgRelation"), __service.registry)
            __service.makeCallNotNull("FindEverything", "gotoProfile", JsonObjectWrapper(__node), true, null, FindEverythingProxyGotoProfileResultClosure1x1())
        }
    }

    // The same request as profiles below, plus a withCustomFields flag; both return
    // Batch<GoToProfileData>.
    override suspend fun searchProfiles(batchInfo: BatchInfo, query: String, expression: SearchExpression?, starredIfEmpty: Boolean, exactMatch: Boolean, withCustomFields: Boolean): Batch<GoToProfileData> {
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
            // The expression is nested only when given. Example: expression = null yields
            // batchInfo, query, starredIfEmpty, exactMatch and withCustomFields, with no
            // expression key.
            if (expression != null) {
                val __node_expression = __obj.putContext("expression")
                val __n_expression = __node_expression.factory.objectNode()
                val __obj_expression = JsonBuilderContext(__n_expression, __node_expression.factory, __node_expression.mapper)
                jsonify_SearchExpression(expression, __obj_expression, __service.registry)
                __node_expression.nodeSetter(__n_expression)
            }
            __obj.put("starredIfEmpty", starredIfEmpty)
            __obj.put("exactMatch", exactMatch)
            // The only key that tells this request apart from the one profiles sends.
            __obj.put("withCustomFields", withCustomFields)
            __service.makeCallNotNull("FindEverything", "searchProfiles", JsonObjectWrapper(__node), true, null, FindEverythingProxySearchProfilesResultClosure1x1())
        }
    }

    // Builds the same body as searchProfiles minus withCustomFields.
    override suspend fun profiles(batchInfo: BatchInfo, query: String, expression: SearchExpression?, starredIfEmpty: Boolean, exactMatch: Boolean): Batch<GoToProfileData> {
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
            // The same optional nesting as in searchProfiles: a null expression writes no key.
            if (expression != null) {
                val __node_expression = __obj.putContext("expression")
                val __n_expression = __node_expression.factory.objectNode()
                val __obj_expression = JsonBuilderContext(__n_expression, __node_expression.factory, __node_expression.mapper)
                jsonify_SearchExpression(expression, __obj_expression, __service.registry)
                __node_expression.nodeSetter(__n_expression)
            }
            __obj.put("starredIfEmpty", starredIfEmpty)
            __obj.put("exactMatch", exactMatch)
            __service.makeCallNotNull("FindEverything", "profiles", JsonObjectWrapper(__node), true, null, FindEverythingProxyProfilesResultClosure1x1())
        }
    }

    // The smallest batched request: only batchInfo and query.
    override suspend fun emails(batchInfo: BatchInfo, query: String): Batch<GoToProfileEmailData> {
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
            // Parsed with parse_Batch_GoToProfileEmailData, the same parser gotoEmails uses.
            __service.makeCallNotNull("FindEverything", "emails", JsonObjectWrapper(__node), true, null, FindEverythingProxyEmailsResultClosure1x1())
        }
    }

    // Like emails, plus the excludeMe flag, which is always sent.
    override suspend fun gotoEmails(batchInfo: BatchInfo, query: String, excludeMe: Boolean): Batch<GoToProfileEmailData> {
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
            __obj.put("excludeMe", excludeMe)
            __service.makeCallNotNull("FindEverything", "gotoEmails", JsonObjectWrapper(__node), true, null, FindEverythingProxyGotoEmailsResultClosure1x1())
        }
    }

    // exactMatch is optional here as in gotoProfiles; starredIfEmpty is always sent.
    override suspend fun gotoTeams(batchInfo: BatchInfo, query: String, starredIfEmpty: Boolean, exactMatch: Boolean?): Batch<GoToEverythingTeamData> {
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
            __obj.put("starredIfEmpty", starredIfEmpty)
            exactMatch?.let{__obj.put("exactMatch", it)}
            __service.makeCallNotNull("FindEverything", "gotoTeams", JsonObjectWrapper(__node), true, null, FindEverythingProxyGotoTeamsResultClosure1x1())
        }
    }

    // The gotoTeams request plus two filter flags that are always written, each as true or false.
    override suspend fun findTeams(batchInfo: BatchInfo, query: String, starredIfEmpty: Boolean, exactMatch: Boolean?, filterRedundantMetrics: Boolean, filterEmpty: Boolean): Batch<GoToEverythingTeamData> {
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
            __obj.put("starredIfEmpty", starredIfEmpty)
            exactMatch?.let{__obj.put("exactMatch", it)}
            __obj.put("filterRedundantMetrics", filterRedundantMetrics)
            __obj.put("filterEmpty", filterEmpty)
            // Reuses the team batch parser, so findTeams and gotoTeams return the same type.
            __service.makeCallNotNull("FindEverything", "findTeams", JsonObjectWrapper(__node), true, null, FindEverythingProxyFindTeamsResultClosure1x1())
        }
    }

    // settings is required and always nested as an object, built the same way as batchInfo.
    override suspend fun findChannels(batchInfo: BatchInfo, query: String, settings: GoToChannelsQuerySettings): Batch<GoToChannelDataMatch> {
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
            val __node_settings = __obj.putContext("settings")
            val __n_settings = __node_settings.factory.objectNode()
            val __obj_settings = JsonBuilderContext(__n_settings, __node_settings.factory, __node_settings.mapper)
            jsonify_GoToChannelsQuerySettings(settings, __obj_settings, __service.registry)
            // settings is set after query has been put, which fixes the order in which the keys
            // are written.
            __node_settings.nodeSetter(__n_settings)
            __service.makeCallNotNull("FindEverything", "findChannels", JsonObjectWrapper(__node), true, null, FindEverythingProxyFindChannelsResultClosure1x1())
        }
    }

    // Sends only batchInfo and query.
    override suspend fun chatRecentPublicChannels(batchInfo: BatchInfo, query: String): Batch<GoToEverythingChannelData> {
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
            __service.makeCallNotNull("FindEverything", "chatRecentPublicChannels", JsonObjectWrapper(__node), true, null, FindEverythingProxyChatRecentPublicChannelsResultClosure1x1())
        }
    }

    // The only batched method with no query: its body is batchInfo and unreadOnly.
    override suspend fun recents(batchInfo: BatchInfo, unreadOnly: Boolean): Batch<GoToEverythingChannelReaderData> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __obj.put("unreadOnly", unreadOnly)
            __service.makeCallNotNull("FindEverything", "recents", JsonObjectWrapper(__node), true, null, FindEverythingProxyRecentsResultClosure1x1())
        }
    }

    // Unlike the batched methods, this takes a plain batchSize instead of a BatchInfo and returns
    // a list of tagged batches rather than one Batch.
    override suspend fun all(types: List<GotoType>, query: String, explicitContext: GotoContext?, implicitContext: GotoContext?, batchSize: Int): List<GotoBatchWithTag> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The type list is jsonified straight into its key, with no object-node steps.
            jsonify_List_GotoType(types, __obj.putContext("types"), __service.registry)
            __obj.put("query", query)
            // The two contexts are independent and each is nested only when non-null. Example:
            // explicitContext set and implicitContext null gives types, query, explicitContext and
            // batchSize.
            if (explicitContext != null) {
                val __node_explicitContext = __obj.putContext("explicitContext")
                val __n_explicitContext = __node_explicitContext.factory.objectNode()
                val __obj_explicitContext = JsonBuilderContext(__n_explicitContext, __node_explicitContext.factory, __node_explicitContext.mapper)
                jsonify_GotoContext(explicitContext, __obj_explicitContext, __service.registry)
                __node_explicitContext.nodeSetter(__n_explicitContext)
            }
            if (implicitContext != null) {
                val __node_implicitContext = __obj.putContext("implicitContext")
                val __n_implicitContext = __node_implicitContext.factory.objectNode()
                val __obj_implicitContext = JsonBuilderContext(__n_implicitContext, __node_implicitContext.factory, __node_implicitContext.mapper)
                jsonify_GotoContext(implicitContext, __obj_implicitContext, __service.registry)
                __node_implicitContext.nodeSetter(__n_implicitContext)
            }
            // batchSize is sent as given; nothing here checks its range.
            __obj.put("batchSize", batchSize)
            // parse_List_GotoBatchWithTag reads the reply as a list.
            __service.makeCallNotNull("FindEverything", "all", JsonObjectWrapper(__node), true, null, FindEverythingProxyAllResultClosure1x1())
        }
    }

    // Takes no arguments, so the request is an empty JSON object.
    override suspend fun optionTags(): List<GoToTag> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The reply is a flat list of tags, parsed by
            // FindEverythingProxyOptionTagsResultClosure1x1.
            __service.makeCallNotNull("FindEverything", "optionTags", JsonObjectWrapper(__node), true, null, FindEverythingProxyOptionTagsResultClosure1x1())
        }
    }

    // Sends the same empty object as optionTags; only the method name and the result parser
    // differ.
    override suspend fun optionTagsSections(): List<GoToTagSectioned> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The reply is parsed into sectioned tags by its own closure.
            __service.makeCallNotNull("FindEverything", "optionTagsSections", JsonObjectWrapper(__node), true, null, FindEverythingProxyOptionTagsSectionsResultClosure1x1())
        }
    }
}

/**
 * Each result closure below is a suspend function type taking the reply JSON and its CallContext;
 * the one matching a method is created anew for every call.
 */
internal class FindEverythingProxyGotoProfilesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GoToEverythingProfileData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GoToEverythingProfileData> {
        return parse_Batch_GoToEverythingProfileData(json, context)
    }
}

/**
 * Identical to the gotoProfiles closure: same result type, same parser.
 */
internal class FindEverythingProxyGotoProfileResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GoToEverythingProfileData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GoToEverythingProfileData> {
        return parse_Batch_GoToEverythingProfileData(json, context)
    }
}

/**
 * searchProfiles and profiles both decode with parse_Batch_GoToProfileData.
 */
internal class FindEverythingProxySearchProfilesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GoToProfileData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GoToProfileData> {
        return parse_Batch_GoToProfileData(json, context)
    }
}

/**
 * Same parser as the searchProfiles closure.
 */
internal class FindEverythingProxyProfilesResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GoToProfileData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GoToProfileData> {
        return parse_Batch_GoToProfileData(json, context)
    }
}

/**
 * emails and gotoEmails both decode with parse_Batch_GoToProfileEmailData.
 */
internal class FindEverythingProxyEmailsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GoToProfileEmailData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GoToProfileEmailData> {
        return parse_Batch_GoToProfileEmailData(json, context)
    }
}

/**
 * Same parser as the emails closure.
 */
internal class FindEverythingProxyGotoEmailsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GoToProfileEmailData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GoToProfileEmailData> {
        return parse_Batch_GoToProfileEmailData(json, context)
    }
}

/**
 * gotoTeams and findTeams share parse_Batch_GoToEverythingTeamData.
 */
internal class FindEverythingProxyGotoTeamsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GoToEverythingTeamData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GoToEverythingTeamData> {
        return parse_Batch_GoToEverythingTeamData(json, context)
    }
}

/**
 * Same parser as the gotoTeams closure.
 */
internal class FindEverythingProxyFindTeamsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GoToEverythingTeamData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GoToEverythingTeamData> {
        return parse_Batch_GoToEverythingTeamData(json, context)
    }
}

/**
 * Decodes the channel matches that findChannels returns.
 */
internal class FindEverythingProxyFindChannelsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GoToChannelDataMatch> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GoToChannelDataMatch> {
        return parse_Batch_GoToChannelDataMatch(json, context)
    }
}

/**
 * Decodes the public channel batch for chatRecentPublicChannels.
 */
internal class FindEverythingProxyChatRecentPublicChannelsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GoToEverythingChannelData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GoToEverythingChannelData> {
        return parse_Batch_GoToEverythingChannelData(json, context)
    }
}

/**
 * Decodes reader-side channel data for recents.
 */
internal class FindEverythingProxyRecentsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<GoToEverythingChannelReaderData> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<GoToEverythingChannelReaderData> {
        return parse_Batch_GoToEverythingChannelReaderData(json, context)
    }
}

/**
 * Returns a plain list, one entry per tagged batch, not a Batch.
 */
internal class FindEverythingProxyAllResultClosure1x1 : suspend (JsonElement, CallContext) -> List<GotoBatchWithTag> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<GotoBatchWithTag> {
        return parse_List_GotoBatchWithTag(json, context)
    }
}

/**
 * Decodes the flat tag list from optionTags.
 */
internal class FindEverythingProxyOptionTagsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<GoToTag> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<GoToTag> {
        return parse_List_GoToTag(json, context)
    }
}

/**
 * Decodes the sectioned tag list from optionTagsSections.
 */
internal class FindEverythingProxyOptionTagsSectionsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<GoToTagSectioned> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<GoToTagSectioned> {
        return parse_List_GoToTagSectioned(json, context)
    }
}
