/*
 * A singleton function object that writes the given String as one JSON value through the builder
 * context.
 */
package circlet.client.api.impl

import runtime.json.JsonValueBuilderContext

internal object ApplicationsProxyUpdateAppResult_payloadClosure1x1x2 : (JsonValueBuilderContext, String)->Unit {
    override operator fun invoke(inlineKOption: JsonValueBuilderContext, it: String) {
        inlineKOption.value(it)
    }
}
