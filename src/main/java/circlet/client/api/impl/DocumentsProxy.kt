/*
 * Turns each Documents interface call into a remote call on an ApiService and turns the JSON reply
 * back into typed values. The documents() extension pairs a service with the shared
 * DocumentsApiDecorators object, and every proxy method runs its whole body inside that
 * decorator's decorateApiCall. Inside, a method builds a fresh Jackson object node, writes scalar
 * arguments with put and structured ones through jsonify_ helpers that receive the service
 * registry. It then hands the node to the service, together with a result-closure instance when a
 * value is expected. Each closure class only forwards the reply element and the call context to a
 * matching parse_ helper.
 */
package circlet.client.api.impl

import circlet.client.api.Documents
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.client.api.Document
import circlet.client.api.DocumentAccess
import circlet.client.api.DocumentBodyCreateIn
import circlet.client.api.DocumentBodyInfo
import circlet.client.api.DocumentBodyUpdateIn
import circlet.client.api.DocumentContainerInfoIn
import circlet.client.api.DocumentFolder
import circlet.client.api.DocumentMode
import circlet.client.api.DocumentUserMeta
import circlet.client.api.DocumentWithEffectiveRights
import circlet.client.api.DocumentsStars
import circlet.client.api.DocumentsStats
import circlet.client.api.FolderAccess
import circlet.client.api.FolderWithEffectiveRights
import circlet.client.api.PublicationDetails
import circlet.client.api.PublicationDetailsIn
import circlet.client.api.StatsScopeIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TD_Team
import circlet.client.api.UpdateDocumentAccessIn
import circlet.client.api.UpdateFolderAccessIn
import circlet.platform.api.CallContext
import circlet.platform.api.KOption
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser
import runtime.x.ColumnSortOrder

private val log: KLogger = KLoggers.logger { null }

/**
 * Builds a new proxy on every call. All proxies made here share only the receiver service and the
 * single DocumentsApiDecorators object, so they all wrap their calls with that same decorator.
 */
fun ApiService.documents(): Documents {
    return DocumentsProxy(this, DocumentsApiDecorators)
}

/**
 * One shared decorator object, passed to every proxy that documents() creates; it declares nothing
 * beyond what ApiDecoratorCollection provides.
 */
object DocumentsApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "Documents" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class DocumentsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : Documents {

    /**
     * Sends only the id and parses the reply with DocumentsProxyDocumentResultClosure1x1. That
     * closure is typed to return a non-null Ref, so a null result from this method can only come
     * from makeCall or the decorator, not from parsing.
     */
    override suspend fun document(id: String): Ref<Document>? {
        // The request build and the makeCall that receives the parser both run inside
        // decorateApiCall, so anything the decorator adds around calls also covers them.
        return __decorator.decorateApiCall {
            // Each call starts from its own node factory and root object node, so two calls on the
            // same proxy never write into a shared request.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            // The builder wraps the root node; put writes scalar keys into it, and putContext
            // hands out slots whose factory and mapper later nested builders reuse.
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            // The second string is the remote operation name and must match what the service
            // expects; the closure instance turns the reply element into the declared type.
            __service.makeCall("Documents", "document", JsonObjectWrapper(__node), true, null, DocumentsProxyDocumentResultClosure1x1())
        }
    }

    /**
     * Same single-key request as document, but the reply is parsed into a
     * DocumentWithEffectiveRights object instead of a reference.
     */
    override suspend fun documentWithEffectiveRights(id: String): DocumentWithEffectiveRights? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            __service.makeCall("Documents", "documentWithEffectiveRights", JsonObjectWrapper(__node), true, null, DocumentsProxyDocumentWithEffectiveRightsResultClosure1x1())
        }
    }

    /**
     * Both arguments are required, so the request always has exactly two keys: containerInfoIn as
     * a nested object and alias as a string.
     */
    override suspend fun getDocumentByAlias(containerInfoIn: DocumentContainerInfoIn, alias: String): Ref<Document>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // Structured arguments follow four steps: reserve the key with putContext, make a
            // separate object node from that slot's factory, fill it through the jsonify_ helper
            // with the service registry, then attach it with nodeSetter. The filled node is
            // referenced by the request only through that last call, so dropping it would leave
            // the built object out.
            val __node_containerInfoIn = __obj.putContext("containerInfoIn")
            val __n_containerInfoIn = __node_containerInfoIn.factory.objectNode()
            val __obj_containerInfoIn = JsonBuilderContext(__n_containerInfoIn, __node_containerInfoIn.factory, __node_containerInfoIn.mapper)
            jsonify_DocumentContainerInfoIn(containerInfoIn, __obj_containerInfoIn, __service.registry)
            __node_containerInfoIn.nodeSetter(__n_containerInfoIn)
            __obj.put("alias", alias)
            __service.makeCall("Documents", "getDocumentByAlias", JsonObjectWrapper(__node), true, null, DocumentsProxyGetDocumentByAliasResultClosure1x1())
        }
    }

    /**
     * bodyIn is non-nullable and always nested, published is always sent, and title, folderTid and
     * publicationDetailsIn appear only when non-null. Example: title null, folderTid "f1",
     * publicationDetailsIn null and published false give a request with the keys folderTid, bodyIn
     * and published.
     */
    override suspend fun createDocument2(title: String?, folderTid: String?, bodyIn: DocumentBodyCreateIn<out DocumentBodyInfo>, publicationDetailsIn: PublicationDetailsIn<out PublicationDetails>?, published: Boolean): Ref<Document>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            title?.let{__obj.put("title", it)}
            folderTid?.let{__obj.put("folderTid", it)}
            val __node_bodyIn = __obj.putContext("bodyIn")
            val __n_bodyIn = __node_bodyIn.factory.objectNode()
            val __obj_bodyIn = JsonBuilderContext(__n_bodyIn, __node_bodyIn.factory, __node_bodyIn.mapper)
            jsonify_DocumentBodyCreateIn_DocumentBodyInfo(bodyIn, __obj_bodyIn, __service.registry)
            __node_bodyIn.nodeSetter(__n_bodyIn)
            // The optional structured argument uses an explicit null check rather than ?.let, so
            // when it is null the key is never reserved with putContext.
            if (publicationDetailsIn != null) {
                val __node_publicationDetailsIn = __obj.putContext("publicationDetailsIn")
                val __n_publicationDetailsIn = __node_publicationDetailsIn.factory.objectNode()
                val __obj_publicationDetailsIn = JsonBuilderContext(__n_publicationDetailsIn, __node_publicationDetailsIn.factory, __node_publicationDetailsIn.mapper)
                jsonify_PublicationDetailsIn_PublicationDetails(publicationDetailsIn, __obj_publicationDetailsIn, __service.registry)
                __node_publicationDetailsIn.nodeSetter(__n_publicationDetailsIn)
            }
            // published is a non-null Boolean, so false is sent explicitly rather than left out.
            __obj.put("published", published)
            __service.makeCall("Documents", "createDocument2", JsonObjectWrapper(__node), true, null, DocumentsProxyCreateDocument2ResultClosure1x1())
        }
    }

    /**
     * id is always sent, and a null title or updateIn leaves its key out. publicationDetailsIn is
     * a non-null KOption, so it always yields a nested object; how an empty option is encoded is
     * left to jsonify_KOption_PublicationDetailsIn_PublicationDetails.
     */
    override suspend fun update(id: String, title: String?, updateIn: DocumentBodyUpdateIn<out DocumentBodyInfo>?, publicationDetailsIn: KOption<out PublicationDetailsIn<out PublicationDetails>>): Ref<Document>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            title?.let{__obj.put("title", it)}
            if (updateIn != null) {
                val __node_updateIn = __obj.putContext("updateIn")
                val __n_updateIn = __node_updateIn.factory.objectNode()
                val __obj_updateIn = JsonBuilderContext(__n_updateIn, __node_updateIn.factory, __node_updateIn.mapper)
                jsonify_DocumentBodyUpdateIn_DocumentBodyInfo(updateIn, __obj_updateIn, __service.registry)
                __node_updateIn.nodeSetter(__n_updateIn)
            }
            val __node_publicationDetailsIn = __obj.putContext("publicationDetailsIn")
            val __n_publicationDetailsIn = __node_publicationDetailsIn.factory.objectNode()
            val __obj_publicationDetailsIn = JsonBuilderContext(__n_publicationDetailsIn, __node_publicationDetailsIn.factory, __node_publicationDetailsIn.mapper)
            jsonify_KOption_PublicationDetailsIn_PublicationDetails(publicationDetailsIn, __obj_publicationDetailsIn, __service.registry)
            __node_publicationDetailsIn.nodeSetter(__n_publicationDetailsIn)
            __service.makeCall("Documents", "update", JsonObjectWrapper(__node), true, null, DocumentsProxyUpdateResultClosure1x1())
        }
    }

    /**
     * Both container fields are required strings and are sent unchanged;
     * DocumentsProxyRootFolderResultClosure1x1 parses the reply into a folder reference.
     */
    override suspend fun rootFolder(containerId: String, containerType: String): Ref<DocumentFolder>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("containerId", containerId)
            __obj.put("containerType", containerType)
            __service.makeCall("Documents", "rootFolder", JsonObjectWrapper(__node), true, null, DocumentsProxyRootFolderResultClosure1x1())
        }
    }

    /**
     * Here the title is required and always sent, unlike moveDocument2; only the target folder is
     * optional and is omitted when null.
     */
    override suspend fun copyDocument(id: String, title: String, folderTid: String?): Ref<Document>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            __obj.put("title", title)
            folderTid?.let{__obj.put("folderTid", it)}
            __service.makeCall("Documents", "copyDocument", JsonObjectWrapper(__node), true, null, DocumentsProxyCopyDocumentResultClosure1x1())
        }
    }

    /**
     * Both the target folder and the new title are optional. With both null, the request carries
     * only id.
     */
    override suspend fun moveDocument2(id: String, folderTid: String?, title: String?): Ref<Document>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            folderTid?.let{__obj.put("folderTid", it)}
            title?.let{__obj.put("title", it)}
            __service.makeCall("Documents", "moveDocument2", JsonObjectWrapper(__node), true, null, DocumentsProxyMoveDocument2ResultClosure1x1())
        }
    }

    /**
     * The only argument is optional, so a null containerInfo sends an empty JSON object. The reply
     * is parsed into DocumentsStars.
     */
    override suspend fun starred(containerInfo: DocumentContainerInfoIn?): DocumentsStars? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            if (containerInfo != null) {
                val __node_containerInfo = __obj.putContext("containerInfo")
                val __n_containerInfo = __node_containerInfo.factory.objectNode()
                val __obj_containerInfo = JsonBuilderContext(__n_containerInfo, __node_containerInfo.factory, __node_containerInfo.mapper)
                jsonify_DocumentContainerInfoIn(containerInfo, __obj_containerInfo, __service.registry)
                __node_containerInfo.nodeSetter(__n_containerInfo)
            }
            __service.makeCall("Documents", "starred", JsonObjectWrapper(__node), true, null, DocumentsProxyStarredResultClosure1x1())
        }
    }

    /**
     * Both body fields are required and always sent; the reply is parsed into a document
     * reference.
     */
    override suspend fun findDocumentByBody(bodyId: String, bodyType: String): Ref<Document>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("bodyId", bodyId)
            __obj.put("bodyType", bodyType)
            __service.makeCall("Documents", "findDocumentByBody", JsonObjectWrapper(__node), true, null, DocumentsProxyFindDocumentByBodyResultClosure1x1())
        }
    }

    /**
     * Methods that return Unit call the four-argument makeCall with no result closure, so no reply
     * value is parsed here.
     */
    override suspend fun archiveDocument(documentTid: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("documentTid", documentTid)
            __service.makeCall("Documents", "archiveDocument", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Builds the same single-key request as archiveDocument; only the operation name string tells
     * the two apart, so that string must not be swapped.
     */
    override suspend fun deleteDocumentForever(documentTid: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("documentTid", documentTid)
            __service.makeCall("Documents", "deleteDocumentForever", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Both keys are required, and the method returns nothing.
     */
    override suspend fun replaceFolderCover(folderTid: String, documentTid: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderTid", folderTid)
            __obj.put("documentTid", documentTid)
            __service.makeCall("Documents", "replaceFolderCover", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Sends just the folder key and parses no reply.
     */
    override suspend fun removeFolderCover(folderTid: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderTid", folderTid)
            __service.makeCall("Documents", "removeFolderCover", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Sends only the folder key and parses the reply into a document reference.
     */
    override suspend fun getOrCreateFolderDescription(folderTid: String): Ref<Document>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderTid", folderTid)
            __service.makeCall("Documents", "getOrCreateFolderDescription", JsonObjectWrapper(__node), true, null, DocumentsProxyGetOrCreateFolderDescriptionResultClosure1x1())
        }
    }

    /**
     * name is always sent and parentId only when non-null; the reply is parsed into a folder
     * reference.
     */
    override suspend fun createFolder2(name: String, parentId: String?): Ref<DocumentFolder>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("name", name)
            parentId?.let{__obj.put("parentId", it)}
            __service.makeCall("Documents", "createFolder2", JsonObjectWrapper(__node), true, null, DocumentsProxyCreateFolder2ResultClosure1x1())
        }
    }

    /**
     * Sends both required keys and parses no reply.
     */
    override suspend fun renameFolder2(folderId: String, name: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderId", folderId)
            __obj.put("name", name)
            __service.makeCall("Documents", "renameFolder2", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Single-key request with no parsed reply.
     */
    override suspend fun removeFolder2(folderId: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderId", folderId)
            __service.makeCall("Documents", "removeFolder2", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Both ids are required here, unlike createFolder2 where the parent is optional; the reply is
     * parsed into a folder reference.
     */
    override suspend fun moveFolder2(folderId: String, parentFolderId: String): Ref<DocumentFolder>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderId", folderId)
            __obj.put("parentFolderId", parentFolderId)
            __service.makeCall("Documents", "moveFolder2", JsonObjectWrapper(__node), true, null, DocumentsProxyMoveFolder2ResultClosure1x1())
        }
    }

    /**
     * Sends the same single alias key as folderByAliasWithEffectiveRights. The two differ only in
     * operation name and in the parser their closures call.
     */
    override suspend fun folderByAlias2(alias: String): Ref<DocumentFolder>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("alias", alias)
            __service.makeCall("Documents", "folderByAlias2", JsonObjectWrapper(__node), true, null, DocumentsProxyFolderByAlias2ResultClosure1x1())
        }
    }

    /**
     * Parses the reply with parse_FolderWithEffectiveRights rather than into a bare folder
     * reference.
     */
    override suspend fun folderByAliasWithEffectiveRights(alias: String): FolderWithEffectiveRights? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("alias", alias)
            __service.makeCall("Documents", "folderByAliasWithEffectiveRights", JsonObjectWrapper(__node), true, null, DocumentsProxyFolderByAliasWithEffectiveRightsResultClosure1x1())
        }
    }

    /**
     * Sends only id; DocumentsProxyRestoreDocumentResultClosure1x1 parses the reply into a
     * document reference.
     */
    override suspend fun restoreDocument(id: String): Ref<Document>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            __service.makeCall("Documents", "restoreDocument", JsonObjectWrapper(__node), true, null, DocumentsProxyRestoreDocumentResultClosure1x1())
        }
    }

    /**
     * Sends the id key alone and parses no reply.
     */
    override suspend fun userLeft2(id: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            __service.makeCall("Documents", "userLeft2", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * The key here is documentId, not the documentTid used by archiveDocument; the reply is parsed
     * with parse_DocumentAccess.
     */
    override suspend fun documentOwnAccess(documentId: String): DocumentAccess? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("documentId", documentId)
            __service.makeCall("Documents", "documentOwnAccess", JsonObjectWrapper(__node), true, null, DocumentsProxyDocumentOwnAccessResultClosure1x1())
        }
    }

    /**
     * Folder counterpart of documentOwnAccess, keyed by folderTid and parsed with
     * parse_FolderAccess.
     */
    override suspend fun folderOwnAccess(folderTid: String): FolderAccess? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderTid", folderTid)
            __service.makeCall("Documents", "folderOwnAccess", JsonObjectWrapper(__node), true, null, DocumentsProxyFolderOwnAccessResultClosure1x1())
        }
    }

    /**
     * accessChange is nested as an object through jsonify_UpdateDocumentAccessIn. silent is
     * non-null, so it is always sent, false included.
     */
    override suspend fun updateDocumentAccess(documentId: String, accessChange: UpdateDocumentAccessIn, silent: Boolean): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("documentId", documentId)
            val __node_accessChange = __obj.putContext("accessChange")
            val __n_accessChange = __node_accessChange.factory.objectNode()
            val __obj_accessChange = JsonBuilderContext(__n_accessChange, __node_accessChange.factory, __node_accessChange.mapper)
            jsonify_UpdateDocumentAccessIn(accessChange, __obj_accessChange, __service.registry)
            __node_accessChange.nodeSetter(__n_accessChange)
            __obj.put("silent", silent)
            __service.makeCall("Documents", "updateDocumentAccess", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Same layout as updateDocumentAccess, with folderTid as the id key and the folder serializer
     * jsonify_UpdateFolderAccessIn.
     */
    override suspend fun updateFolderAccess(folderTid: String, accessChange: UpdateFolderAccessIn, silent: Boolean): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderTid", folderTid)
            val __node_accessChange = __obj.putContext("accessChange")
            val __n_accessChange = __node_accessChange.factory.objectNode()
            val __obj_accessChange = JsonBuilderContext(__n_accessChange, __node_accessChange.factory, __node_accessChange.mapper)
            jsonify_UpdateFolderAccessIn(accessChange, __obj_accessChange, __service.registry)
            __node_accessChange.nodeSetter(__n_accessChange)
            __obj.put("silent", silent)
            __service.makeCall("Documents", "updateFolderAccess", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Each list is written by jsonify_List_String straight into its putContext slot, with no
     * separate object node or nodeSetter step. A null list omits its key, but an empty list is
     * still sent. Example: addEditorIds listOf("m1") with all other lists and silent null gives a
     * request with only documentId and addEditorIds.
     */
    override suspend fun updateEditorsAndTeams(documentId: String, addEditorIds: List<String>?, addTeamIds: List<String>?, removeEditorIds: List<String>?, removeTeamIds: List<String>?, silent: Boolean?): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("documentId", documentId)
            addEditorIds?.let { jsonify_List_String(it, __obj.putContext("addEditorIds"), __service.registry) }
            addTeamIds?.let { jsonify_List_String(it, __obj.putContext("addTeamIds"), __service.registry) }
            removeEditorIds?.let { jsonify_List_String(it, __obj.putContext("removeEditorIds"), __service.registry) }
            removeTeamIds?.let { jsonify_List_String(it, __obj.putContext("removeTeamIds"), __service.registry) }
            silent?.let{__obj.put("silent", it)}
            __service.makeCall("Documents", "updateEditorsAndTeams", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * The reply is parsed into a List<Ref<TD_MemberProfile>> by
     * DocumentsProxyEditors2ResultClosure1x1.
     */
    override suspend fun editors2(documentId: String): List<Ref<TD_MemberProfile>>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("documentId", documentId)
            __service.makeCall("Documents", "editors2", JsonObjectWrapper(__node), true, null, DocumentsProxyEditors2ResultClosure1x1())
        }
    }

    /**
     * The reply is parsed into a List<Ref<TD_Team>> by
     * DocumentsProxyEditorsTeams2ResultClosure1x1.
     */
    override suspend fun editorsTeams2(documentId: String): List<Ref<TD_Team>>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("documentId", documentId)
            __service.makeCall("Documents", "editorsTeams2", JsonObjectWrapper(__node), true, null, DocumentsProxyEditorsTeams2ResultClosure1x1())
        }
    }

    /**
     * silent is nullable here and left out when null, whereas addFolderEditor takes a non-null
     * silent and always sends it.
     */
    override suspend fun addEditor2(documentId: String, editorId: String, silent: Boolean?): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("documentId", documentId)
            __obj.put("editorId", editorId)
            silent?.let{__obj.put("silent", it)}
            __service.makeCall("Documents", "addEditor2", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Always sends all three keys, including silent when it is false.
     */
    override suspend fun addFolderEditor(folderId: String, editorId: String, silent: Boolean): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderId", folderId)
            __obj.put("editorId", editorId)
            __obj.put("silent", silent)
            __service.makeCall("Documents", "addFolderEditor", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Both ids are required; a null silent drops that key.
     */
    override suspend fun removeEditor2(documentId: String, editorId: String, silent: Boolean?): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("documentId", documentId)
            __obj.put("editorId", editorId)
            silent?.let{__obj.put("silent", it)}
            __service.makeCall("Documents", "removeEditor2", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Unlike addFolderEditor, silent is nullable here and may be omitted.
     */
    override suspend fun removeFolderEditor(folderId: String, editorId: String, silent: Boolean?): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderId", folderId)
            __obj.put("editorId", editorId)
            silent?.let{__obj.put("silent", it)}
            __service.makeCall("Documents", "removeFolderEditor", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Same shape as addEditor2, with teamId in place of editorId.
     */
    override suspend fun addEditorsTeam2(documentId: String, teamId: String, silent: Boolean?): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("documentId", documentId)
            __obj.put("teamId", teamId)
            silent?.let{__obj.put("silent", it)}
            __service.makeCall("Documents", "addEditorsTeam2", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * silent is non-null, so the key is always present.
     */
    override suspend fun addFolderEditorsTeam(folderId: String, teamId: String, silent: Boolean): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderId", folderId)
            __obj.put("teamId", teamId)
            __obj.put("silent", silent)
            __service.makeCall("Documents", "addFolderEditorsTeam", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * silent is nullable and omitted when null.
     */
    override suspend fun removeEditorsTeam2(documentId: String, teamId: String, silent: Boolean?): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("documentId", documentId)
            __obj.put("teamId", teamId)
            silent?.let{__obj.put("silent", it)}
            __service.makeCall("Documents", "removeEditorsTeam2", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Folder variant of removeEditorsTeam2, with the same nullable silent handling.
     */
    override suspend fun removeFolderEditorsTeam2(folderId: String, teamId: String, silent: Boolean?): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("folderId", folderId)
            __obj.put("teamId", teamId)
            silent?.let{__obj.put("silent", it)}
            __service.makeCall("Documents", "removeFolderEditorsTeam2", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * Sends only id; DocumentsProxyRecordReadAndGetUserMetaResultClosure1x1 parses the reply into
     * DocumentUserMeta.
     */
    override suspend fun recordReadAndGetUserMeta(id: String): DocumentUserMeta? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            __service.makeCall("Documents", "recordReadAndGetUserMeta", JsonObjectWrapper(__node), true, null, DocumentsProxyRecordReadAndGetUserMetaResultClosure1x1())
        }
    }

    /**
     * mode is written by jsonify_DocumentMode directly into its putContext slot, without the
     * separate object node and nodeSetter step used for structured arguments such as accessChange.
     */
    override suspend fun changeDocumentMode(id: String, mode: DocumentMode): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("id", id)
            jsonify_DocumentMode(mode, __obj.putContext("mode"), __service.registry)
            __service.makeCall("Documents", "changeDocumentMode", JsonObjectWrapper(__node), true)
        }
    }

    /**
     * statsToCount is omitted when null, while an empty list is still sent. scope is always
     * written as a nested object; the reply is parsed into DocumentsStats.
     */
    override suspend fun stats(statsToCount: List<String>?, scope: StatsScopeIdentifier): DocumentsStats? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            statsToCount?.let { jsonify_List_String(it, __obj.putContext("statsToCount"), __service.registry) }
            val __node_scope = __obj.putContext("scope")
            val __n_scope = __node_scope.factory.objectNode()
            val __obj_scope = JsonBuilderContext(__n_scope, __node_scope.factory, __node_scope.mapper)
            jsonify_StatsScopeIdentifier(scope, __obj_scope, __service.registry)
            __node_scope.nodeSetter(__n_scope)
            __service.makeCall("Documents", "stats", JsonObjectWrapper(__node), true, null, DocumentsProxyStatsResultClosure1x1())
        }
    }

    /**
     * Its closure parses with parse_RefNullable_Document, so a null result can come from the reply
     * content itself as well as from makeCall.
     */
    override suspend fun resolveDocument(link: String): Ref<Document>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("link", link)
            __service.makeCall("Documents", "resolveDocument", JsonObjectWrapper(__node), true, null, DocumentsProxyResolveDocumentResultClosure1x1())
        }
    }

    /**
     * Takes no arguments, so the request is an empty object. This is the only method here that
     * uses makeCallNotNull, matching its non-null Boolean return type.
     */
    override suspend fun formatMigrationEnabled(): Boolean {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("Documents", "formatMigrationEnabled", JsonObjectWrapper(__node), true, null, DocumentsProxyFormatMigrationEnabledResultClosure1x1())
        }
    }

    /**
     * containerInfoIn and batchInfo are always nested as objects. query, bodyType and sortBy are
     * omitted when null, and order, when given, is written by jsonify_ColumnSortOrder straight
     * into its slot. Example: with only query "plan" set among the optional arguments, the request
     * has containerInfoIn, batchInfo and query.
     */
    override suspend fun filterDocuments(containerInfoIn: DocumentContainerInfoIn, batchInfo: BatchInfo, query: String?, bodyType: String?, sortBy: String?, order: ColumnSortOrder?): Batch<Ref<Document>>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_containerInfoIn = __obj.putContext("containerInfoIn")
            val __n_containerInfoIn = __node_containerInfoIn.factory.objectNode()
            val __obj_containerInfoIn = JsonBuilderContext(__n_containerInfoIn, __node_containerInfoIn.factory, __node_containerInfoIn.mapper)
            jsonify_DocumentContainerInfoIn(containerInfoIn, __obj_containerInfoIn, __service.registry)
            __node_containerInfoIn.nodeSetter(__n_containerInfoIn)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            query?.let{__obj.put("query", it)}
            bodyType?.let{__obj.put("bodyType", it)}
            sortBy?.let{__obj.put("sortBy", it)}
            order?.let { jsonify_ColumnSortOrder(it, __obj.putContext("order"), __service.registry) }
            __service.makeCall("Documents", "filterDocuments", JsonObjectWrapper(__node), true, null, DocumentsProxyFilterDocumentsResultClosure1x1())
        }
    }
}

/**
 * Result closures are classes implementing a suspend function type, so makeCall can invoke them
 * with the reply element and the call context. This one returns the parsed document reference for
 * document.
 */
internal class DocumentsProxyDocumentResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document> {
        return parse_Ref_Document(json, context)
    }
}

/**
 * Parses the documentWithEffectiveRights reply into a DocumentWithEffectiveRights.
 */
internal class DocumentsProxyDocumentWithEffectiveRightsResultClosure1x1 : suspend (JsonElement, CallContext) -> DocumentWithEffectiveRights {
    override suspend fun invoke(json: JsonElement, context: CallContext): DocumentWithEffectiveRights {
        return parse_DocumentWithEffectiveRights(json, context)
    }
}

/**
 * Same parser as the document closure, in a distinct class used only by getDocumentByAlias.
 */
internal class DocumentsProxyGetDocumentByAliasResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document> {
        return parse_Ref_Document(json, context)
    }
}

/**
 * Parses the createDocument2 reply with parse_Ref_Document.
 */
internal class DocumentsProxyCreateDocument2ResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document> {
        return parse_Ref_Document(json, context)
    }
}

/**
 * Parses the copyDocument reply with parse_Ref_Document.
 */
internal class DocumentsProxyCopyDocumentResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document> {
        return parse_Ref_Document(json, context)
    }
}

/**
 * Parses the moveDocument2 reply with parse_Ref_Document.
 */
internal class DocumentsProxyMoveDocument2ResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document> {
        return parse_Ref_Document(json, context)
    }
}

/**
 * Parses the findDocumentByBody reply with parse_Ref_Document.
 */
internal class DocumentsProxyFindDocumentByBodyResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document> {
        return parse_Ref_Document(json, context)
    }
}

/**
 * Parses the getOrCreateFolderDescription reply with parse_Ref_Document.
 */
internal class DocumentsProxyGetOrCreateFolderDescriptionResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<Document> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<Document> {
        return parse_Ref_Document(json, context)
    }
}

/**
 * Parses the createFolder2 reply with parse_Ref_DocumentFolder.
 */
internal class DocumentsProxyCreateFolder2ResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<DocumentFolder> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<DocumentFolder> {
        return parse_Ref_DocumentFolder(json, context)
    }
}

/**
 * Parses the moveFolder2 reply with parse_Ref_DocumentFolder.
 */
internal class DocumentsProxyMoveFolder2ResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<DocumentFolder> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<DocumentFolder> {
        return parse_Ref_DocumentFolder(json, context)
    }
}

/**
 * Parses the folderByAlias2 reply with parse_Ref_DocumentFolder.
 */
internal class DocumentsProxyFolderByAlias2ResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<DocumentFolder> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<DocumentFolder> {
        return parse_Ref_DocumentFolder(json, context)
    }
}

/**
 * Parses the folderByAliasWithEffectiveRights reply into a FolderWithEffectiveRights.
 */
internal class DocumentsProxyFolderByAliasWithEffectiveRightsResultClosure1x1 : suspend (JsonElement, CallContext) -> FolderWithEffectiveRights {
    override suspend fun invoke(json: JsonElement, context: CallContext): FolderWithEffectiveRights {
        return parse_FolderWithEffectiveRights(json, context)
    }
}

/**
 * Parses the documentOwnAccess reply into a DocumentAccess.
 */
internal class DocumentsProxyDocumentOwnAccessResultClosure1x1 : suspend (JsonElement, CallContext) -> DocumentAccess {
    override suspend fun invoke(json: JsonElement, context: CallContext): DocumentAccess {
        return parse_DocumentAccess(json, context)
    }
}

/**
 * Parses the folderOwnAccess reply into a FolderAccess.
 */
internal class DocumentsProxyFolderOwnAccessResultClosure1x1 : suspend (JsonElement, CallContext) -> FolderAccess {
    override suspend fun invoke(json: JsonElement, context: CallContext): FolderAccess {
        return parse_FolderAccess(json, context)
    }
}

/**
 * Parses the editors2 reply into a list of Ref<TD_MemberProfile>.
 */
internal class DocumentsProxyEditors2ResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<TD_MemberProfile>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<TD_MemberProfile>> {
        return parse_List_Ref_TD_MemberProfile(json, context)
    }
}

/**
 * Parses the editorsTeams2 reply into a list of Ref<TD_Team>.
 */
internal class DocumentsProxyEditorsTeams2ResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<TD_Team>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<TD_Team>> {
        return parse_List_Ref_TD_Team(json, context)
    }
}

/**
 * Parses the formatMigrationEnabled reply as a Boolean, the non-null value its makeCallNotNull
 * call expects.
 */
internal class DocumentsProxyFormatMigrationEnabledResultClosure1x1 : suspend (JsonElement, CallContext) -> Boolean {
    override suspend fun invoke(json: JsonElement, context: CallContext): Boolean {
        return parse_Boolean(json, context)
    }
}

/**
 * Parses the filterDocuments reply into a Batch of document references.
 */
internal class DocumentsProxyFilterDocumentsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<Document>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<Document>> {
        return parse_Batch_Ref_Document(json, context)
    }
}
