/*
 * Chooses, as an HTTP URL parameter, whether an import skips or updates entries that already
 * exist.
 */
package circlet.planning

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class ImportExistsPolicy {
    @HttpApiUrlParam.Const("skip")
    object Skip : ImportExistsPolicy()

    @HttpApiUrlParam.Const("update")
    object Update : ImportExistsPolicy()
}
