/*
 * Maps an optional dev configuration to its id, giving null when there is no configuration.
 */
package circlet.rd.spaceport.devenv

import circlet.rd.api.spaceport.RdDevConfiguration
import libraries.coroutines.extra.Lifetimed

internal object CreateDevConfBasedDevEnvVmDevConfIdClosure : (Lifetimed, RdDevConfiguration?) -> String? {
    override fun invoke(lt: Lifetimed, it: RdDevConfiguration?): String? = it?.id
}
