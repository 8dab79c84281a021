/*
 * A singleton function object that writes the given Boolean as one JSON value through the builder
 * context.
 */
package circlet.client.api.impl

import runtime.json.JsonValueBuilderContext

internal object ApplicationsProxyUpdateAppResult_payloadClosure1x1x10 : (JsonValueBuilderContext, Boolean)->Unit {
    override operator fun invoke(inlineKOption: JsonValueBuilderContext, it: Boolean) {
        inlineKOption.value(it)
    }
}
