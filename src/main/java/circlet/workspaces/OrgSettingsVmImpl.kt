/*
 * Loads organization settings into two reactive properties on the Ui dispatcher, for as long as
 * the given lifetime lasts. Both properties start as Loading. A rights list cached in client
 * persistence is shown first, then replaced by the server result. A null settings result sets
 * isSpaceCode to false and allRights to Loaded(null). Failures are logged, as warnings during
 * shutdown, while cancellation and interruption are rethrown.
 */
package circlet.workspaces

import circlet.client.api.impl.settings
import circlet.platform.client.KCircletClient
import java.util.concurrent.CancellationException
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.launch
import libraries.klogging.isShutdownInProgress
import platform.common.CommonFlags
import runtime.Ui
import runtime.json.asArray
import runtime.json.getString
import runtime.json.jsonArrayNode
import runtime.json.mapArray
import runtime.reactive.LoadingValue
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

class OrgSettingsVmImpl(
    apiVersionsVm: ApiVersionsVm,
    client: KCircletClient,
    override val lifetime: Lifetime,
) : Lifetimed, OrgSettingsVm {
    override val allRights: MutableProperty<LoadingValue<Set<String>?>> = mutableProperty(LoadingValue.Loading)

    private val storage = client.persistence.substorage("OrgSettingsVm")

    override val isSpaceCode: MutableProperty<LoadingValue<Boolean>> = mutableProperty(LoadingValue.Loading)

    init {
        launch(lifetime, Ui) {
            try {
                // With no cache entry, allRights stays Loading until the server answers. A null
                // element in the stored array throws here and is logged below.
                storage.getJson("allRights")?.let { json ->
                    allRights.value = LoadingValue.Loaded(json.asArray().mapArray { getString()!! }.toSet())
                }
            } catch (t: Throwable) {
                // Rethrowing lets the lifetime's cancellation end the coroutine instead of being
                // logged as an error.
                if (t is InterruptedException || t is CancellationException) throw t
                if (isShutdownInProgress()) log.warn(t) else log.error(t)
            }

            try {
                val orgSettings = apiVersionsVm.ifApiFlagGranted(CommonFlags.obsolete_v2023_2) {
                    client.api.settings().getOrgSettings()
                }

                val isSpaceCodeValue = orgSettings?.isSpaceCode ?: false
                isSpaceCode.value = LoadingValue.Loaded(isSpaceCodeValue)

                val rights = orgSettings?.availableRightsCodes
                // Only a non-null rights list is cached, so a null response keeps the earlier
                // cache for the next start.
                rights?.let { storage.putJson("allRights", jsonArrayNode { it.forEach { right -> push(right) } }) }
                allRights.value = LoadingValue.Loaded(rights?.toSet())
            } catch (t: Throwable) {
                if (t is InterruptedException || t is CancellationException) throw t
                if (isShutdownInProgress()) log.warn(t) else log.error(t)
            }
        }
    }
}
