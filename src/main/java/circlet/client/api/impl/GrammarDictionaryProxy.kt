/*
 * Implements the GrammarDictionary API on the client by turning each call's arguments into a JSON
 * object and sending it through an ApiService, with every call wrapped by an ApiDecorator. Each
 * method first runs the UserDictionaries flag check, then builds a fresh Jackson object tree and
 * serializes profileId and entry as nested objects and dictionaryType directly into its key. It
 * then hands the arguments to makeCallNotNull together with a result closure that decodes the
 * reply. liveDictionary adds a subscription: it opens a channel under a new flux id, fetches the
 * initial list tagged with that id, and ties the id to the caller's lifetime. The only shared
 * state is the service and decorator fixed in the constructor.
 */
package circlet.client.api.impl

import circlet.client.api.GrammarDictionary
import circlet.client.api.ProfileIdentifier
import circlet.common.dictionary.GrammarDictionaryEntryEvent_DTO
import circlet.common.dictionary.GrammarDictionaryEntry_DTO
import circlet.common.dictionary.GrammarDictionaryType
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.PacketMeta
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.channel
import circlet.platform.client.circlet.platform.client.check
import circlet.platform.client.handleTermination

import com.fasterxml.jackson.databind.node.JsonNodeFactory

import libraries.coroutines.extra.LifetimeSource

import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Every public method follows the same order: flag check, argument tree, call; only the argument
 * keys, the endpoint name and the result closure differ.
 */
internal class GrammarDictionaryProxy : GrammarDictionary {
    /**
     * Sends the profile, dictionary type and full entry; the Boolean comes from the reply as
     * decoded by the add-result closure.
     */
    override suspend fun addToDictionary(profileId: ProfileIdentifier, dictionaryType: GrammarDictionaryType, entry: GrammarDictionaryEntry_DTO): Boolean = __decorator.decorateApiCall {
        check(GrammarDictionary.Flags.UserDictionaries, __service)
        // A new factory and root node per call keep requests from sharing any tree; false is
        // Jackson's non-exact BigDecimal setting.
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()!!
        val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)
        // nested object values are built in their own context and then attached to the key
        val profileIdContext = root.putContext("profileId")
        val profileIdNode = profileIdContext.factory.objectNode()!!
        val profileIdBuilder = JsonBuilderContext(profileIdNode, profileIdContext.factory, profileIdContext.mapper)
        if (profileId != null) {
            jsonify_ProfileIdentifier(profileId, profileIdBuilder, __service.registry)
        }
        // putContext only reserves the "profileId" key, so the filled node is attached here, after
        // serialization, when it is complete.
        profileIdContext.nodeSetter(profileIdNode)
        val dictionaryTypeContext = root.putContext("dictionaryType")
        // Unlike profileId and entry, the type gets no nested object node of its own; its
        // serializer writes straight into the key's context.
        if (dictionaryType != null) {
            jsonify_GrammarDictionaryType(dictionaryType, dictionaryTypeContext, __service.registry)
        }
        val entryContext = root.putContext("entry")
        val entryNode = entryContext.factory.objectNode()!!
        val entryBuilder = JsonBuilderContext(entryNode, entryContext.factory, entryContext.mapper)
        if (entry != null) {
            jsonify_GrammarDictionaryEntry_DTO(entry, entryBuilder, __service.registry)
        }
        entryContext.nodeSetter(entryNode)
        // Wraps the tree, which now holds keys profileId, dictionaryType and entry, as the call's
        // argument object.
        val _args: JsonObject = JsonObjectWrapper(rootNode)
        return@decorateApiCall __service.makeCallNotNull("GrammarDictionary", "addToDictionary", _args, true, null, GrammarDictionaryProxyAddToDictionaryResultClosure1x1())
    }
    
    /**
     * Same profileId and dictionaryType arguments as wordCount; the reply is decoded into a list
     * of entries.
     */
    override suspend fun getDictionary(profileId: ProfileIdentifier, dictionaryType: GrammarDictionaryType): List<GrammarDictionaryEntry_DTO> = __decorator.decorateApiCall {
        check(GrammarDictionary.Flags.UserDictionaries, __service)
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()!!
        val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)
        val profileIdContext = root.putContext("profileId")
        val profileIdNode = profileIdContext.factory.objectNode()!!
        val profileIdBuilder = JsonBuilderContext(profileIdNode, profileIdContext.factory, profileIdContext.mapper)
        if (profileId != null) {
            jsonify_ProfileIdentifier(profileId, profileIdBuilder, __service.registry)
        }
        profileIdContext.nodeSetter(profileIdNode)
        val dictionaryTypeContext = root.putContext("dictionaryType")
        if (dictionaryType != null) {
            jsonify_GrammarDictionaryType(dictionaryType, dictionaryTypeContext, __service.registry)
        }
        val _args: JsonObject = JsonObjectWrapper(rootNode)
        return@decorateApiCall __service.makeCallNotNull("GrammarDictionary", "getDictionary", _args, true, null, GrammarDictionaryProxyGetDictionaryResultClosure1x1())
    }
    
    /**
     * Returns both a stream of entry events and the current list, so the caller gets a snapshot
     * plus later changes.
     */
    override suspend fun liveDictionary(lifetime: LifetimeSource, profileId: ProfileIdentifier, dictionaryType: GrammarDictionaryType): InitializedChannel<GrammarDictionaryEntryEvent_DTO, List<GrammarDictionaryEntry_DTO>> = __decorator.decorateApiCall {
        check(GrammarDictionary.Flags.UserDictionaries, __service)
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()!!
        val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)
        val profileIdContext = root.putContext("profileId")
        val profileIdNode = profileIdContext.factory.objectNode()!!
        val profileIdBuilder = JsonBuilderContext(profileIdNode, profileIdContext.factory, profileIdContext.mapper)
        if (profileId != null) {
            jsonify_ProfileIdentifier(profileId, profileIdBuilder, __service.registry)
        }
        profileIdContext.nodeSetter(profileIdNode)
        val dictionaryTypeContext = root.putContext("dictionaryType")
        if (dictionaryType != null) {
            jsonify_GrammarDictionaryType(dictionaryType, dictionaryTypeContext, __service.registry)
        }
        val _args: JsonObject = JsonObjectWrapper(rootNode)
        // The id combines the endpoint name with the service's next id, so separate subscriptions
        // get separate ids; for example, if nextId returns 7 the id ends in "/7".
        val _requestId = FluxId<GrammarDictionaryEntryEvent_DTO>("GrammarDictionary::liveDictionary/${__service.nextId()}")
        // The channel is created under the id before the request that carries it is sent; its
        // closure receives this proxy.
        val _channel = channel(_requestId, __service, lifetime, GrammarDictionaryProxyLiveDictionaryResultChannelClosure1x1(this@GrammarDictionaryProxy))
        // The snapshot request goes to "flux/GrammarDictionary" and carries the flux id in its
        // PacketMeta, which links the returned list to the channel opened above; it also passes
        // false where the plain calls pass true.
        val _initial = __service.makeCallNotNull("flux/GrammarDictionary", "liveDictionary", _args, false, PacketMeta(fluxId = _requestId.fluxId), GrammarDictionaryProxyLiveDictionaryResultInitialClosure1x1())
        // Registered only after the initial call returns, tying the request id to the caller's
        // lifetime.
        handleTermination(_requestId, __service, lifetime)
        // Packages the event channel with the initial list decoded by the initial-result closure.
        return@decorateApiCall InitializedChannel(_channel, _initial)
    }
    
    /**
     * The entry to remove is named only by its string value, not by a full entry object.
     */
    override suspend fun removeFromDictionary(profileId: ProfileIdentifier, dictionaryType: GrammarDictionaryType, entryValue: String): Boolean = __decorator.decorateApiCall {
        check(GrammarDictionary.Flags.UserDictionaries, __service)
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()!!
        val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)
        val profileIdContext = root.putContext("profileId")
        val profileIdNode = profileIdContext.factory.objectNode()!!
        val profileIdBuilder = JsonBuilderContext(profileIdNode, profileIdContext.factory, profileIdContext.mapper)
        if (profileId != null) {
            jsonify_ProfileIdentifier(profileId, profileIdBuilder, __service.registry)
        }
        profileIdContext.nodeSetter(profileIdNode)
        val dictionaryTypeContext = root.putContext("dictionaryType")
        if (dictionaryType != null) {
            jsonify_GrammarDictionaryType(dictionaryType, dictionaryTypeContext, __service.registry)
        }
        // Stored as a plain string field, with no nested context.
        root.put("entryValue", entryValue)
        val _args: JsonObject = JsonObjectWrapper(rootNode)
        return@decorateApiCall __service.makeCallNotNull("GrammarDictionary", "removeFromDictionary", _args, true, null, GrammarDictionaryProxyRemoveFromDictionaryResultClosure1x1())
    }
    
    /**
     * Sends the same arguments as getDictionary; the result closure decodes a Long count.
     */
    override suspend fun wordCount(profileId: ProfileIdentifier, dictionaryType: GrammarDictionaryType): Long = __decorator.decorateApiCall { 
        check(GrammarDictionary.Flags.UserDictionaries, __service)
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()!!
        val root = JsonBuilderContext(rootNode, factory, jsonTreeParser)
        val profileIdContext = root.putContext("profileId")
        val profileIdNode = profileIdContext.factory.objectNode()!!
        val profileIdBuilder = JsonBuilderContext(profileIdNode, profileIdContext.factory, profileIdContext.mapper)
        if (profileId != null) {
            jsonify_ProfileIdentifier(profileId, profileIdBuilder, __service.registry)
        }
        profileIdContext.nodeSetter(profileIdNode)
        val dictionaryTypeContext = root.putContext("dictionaryType")
        if (dictionaryType != null) {
            jsonify_GrammarDictionaryType(dictionaryType, dictionaryTypeContext, __service.registry)
        }
        val _args: JsonObject = JsonObjectWrapper(rootNode)
        return@decorateApiCall __service.makeCallNotNull("GrammarDictionary", "wordCount", _args, true, null, GrammarDictionaryProxyWordCountResultClosure1x1())
    }
    
    /**
     * Target of every call, source of the type registry passed to each serializer, and of the ids
     * used for flux subscriptions.
     */
    val __service: ApiService
    /**
     * Wraps each method body through decorateApiCall.
     */
    val __decorator: ApiDecorator

    /**
     * Both collaborators are fixed for the proxy's life; no method replaces them.
     */
    constructor(__service: ApiService, __decorator: ApiDecorator) {
        this.__service = __service
        this.__decorator = __decorator
        // Registers a version string under "GrammarDictionary" with the service during
        // construction, before any call can be made.
        this.__service.registerVersion("GrammarDictionary", "244a0ab701bcba4559b1942a22cb5a06d319aeea")
    }
}
