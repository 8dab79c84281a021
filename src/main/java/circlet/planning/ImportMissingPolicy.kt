/*
 * Defines two singleton policy choices, each written as its constant string when used as an HTTP
 * URL parameter.
 */
package circlet.planning

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class ImportMissingPolicy {
    @HttpApiUrlParam.Const("skip")
    object Skip : ImportMissingPolicy()

    @HttpApiUrlParam.Const("replace-with-default")
    object ReplaceWithDefault : ImportMissingPolicy()
}
