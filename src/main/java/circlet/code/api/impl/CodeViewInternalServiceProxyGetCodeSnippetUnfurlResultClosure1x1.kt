/*
 * Works as a suspend (JsonElement, CallContext) function that passes both arguments to
 * parse_AttachmentUnfurlDetailsNullable, so callers must handle a null AttachmentUnfurlDetails
 * result.
 */
package circlet.code.api.impl

import circlet.platform.api.AttachmentUnfurlDetails
import circlet.platform.api.CallContext
import runtime.json.JsonElement

internal class CodeViewInternalServiceProxyGetCodeSnippetUnfurlResultClosure1x1 : suspend(JsonElement, CallContext) -> (AttachmentUnfurlDetails?) {
    override suspend operator fun invoke(json: JsonElement, context: CallContext): AttachmentUnfurlDetails? = parse_AttachmentUnfurlDetailsNullable(json, context)
}
