/*
 * Client-side proxy for the IssueAttachmentPreviews API. Each method wraps its work in the
 * decorator, runs the Previews flag check, builds a JSON object from the attachment id, issue id
 * and serialized preview variant, then sends it through the service under the interface name and
 * method name. The two methods differ only in the remote method name and in how the reply is
 * parsed.
 */
package circlet.planning.api.impl

import circlet.client.api.attachments.PreviewInfo
import circlet.common.media.PreviewVariant
import circlet.planning.attachments.IssueAttachmentPreviews
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import com.fasterxml.jackson.databind.node.JsonNodeFactory

import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.jsonTreeParser

internal class IssueAttachmentPreviewsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : IssueAttachmentPreviews {
    init {
        // Registers a version string for this API name with the service each time a proxy instance
        // is constructed.
        __service.registerVersion("IssueAttachmentPreviews", "f9613aa12433a39c6b230e7992e46533d4193b3b")
    }
    override suspend fun generateAttachmentPreview(attachmentIdAsString: String, issueIdAsString: String, previewVariant: PreviewVariant): Boolean {
        return __decorator.decorateApiCall {
            // The flag check comes first inside the decorated block, ahead of building the request
            // body.
            check(IssueAttachmentPreviews.Flags.Previews, __service)
            val __factory = JsonNodeFactory(false)
            val __root = __factory.objectNode()
            val __jb = JsonBuilderContext(__root, __factory, jsonTreeParser)
            __jb.put("attachmentIdAsString", attachmentIdAsString)
            __jb.put("issueIdAsString", issueIdAsString)
            // The preview variant is nested as its own sub-object under the previewVariant key,
            // filled by jsonify_PreviewVariant using the service registry.
            val `__jb$c` = __jb.putContext("previewVariant")

            jsonify_PreviewVariant(previewVariant, `__jb$c`, __service.registry)

            // The reply is read as a single JSON value and converted to a Boolean.
            __service.makeCallNotNull("IssueAttachmentPreviews", "generateAttachmentPreview", JsonObjectWrapper(__root), true) { __json, __context -> __json.asValue().boolValue() }
        }
    }
    override suspend fun getPreviewStatus(attachmentIdAsString: String, issueIdAsString: String, previewVariant: PreviewVariant): PreviewInfo {
        return __decorator.decorateApiCall {
            check(IssueAttachmentPreviews.Flags.Previews, __service)
            val __factory = JsonNodeFactory(false)
            val __root = __factory.objectNode()
            val __jb = JsonBuilderContext(__root, __factory, jsonTreeParser)
            __jb.put("attachmentIdAsString", attachmentIdAsString)
            __jb.put("issueIdAsString", issueIdAsString)
            val `__jb$c` = __jb.putContext("previewVariant")

            jsonify_PreviewVariant(previewVariant, `__jb$c`, __service.registry)

            // Here the reply and its context go to parse_PreviewInfo instead of being read as a
            // Boolean.
            __service.makeCallNotNull("IssueAttachmentPreviews", "getPreviewStatus", JsonObjectWrapper(__root), true) { __json, __context -> parse_PreviewInfo(__json, __context) }
        }
    }
}
