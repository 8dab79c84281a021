package circlet.builtin

import circlet.client.api.impl.optionalFeaturesService
import circlet.permissions.PermissionsVm
import circlet.platform.api.ARecord
import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.launch
import runtime.json.JsonArrayParser
import runtime.json.getString
import runtime.json.jsonArrayNode
import runtime.reactive.SequentialLifetimes
import runtime.reactive.XTrackable
import runtime.reactive.awaitTrue
import runtime.ui

/**
 * Key under which the client keeps the enabled optional features.
 */
internal const val OptionalFeaturesVMPersistenceKey: String = "enabledOptionalFeatures"

/**
 * Reads one stored feature name.
 */
internal object OptionalFeaturesVMImplInitVmClosure2x1x1 : (JsonArrayParser) -> String? {
    override fun invoke(parser: JsonArrayParser): String? = parser.getString()
}

/**
 * On each change of the optional features arena, asks the server for the enabled features,
 * publishes them and stores their names for the next start. A newer change cancels the request
 * of the previous one.
 */
internal class OptionalFeaturesVMImplInitVmClosure3(
    private val vm: OptionalFeaturesVMImpl,
    private val sequentialLifetimes: SequentialLifetimes
) : (List<ARecord>) -> Unit {
    /**
     * The changed records are not read; any change just triggers a fresh request.
     */
    override fun invoke(records: List<ARecord>) {
        launch(sequentialLifetimes.next(), ui) {
            val features = vm.workspace.client.api.optionalFeaturesService().getEnabledOptionalFeatures()
            // The features are set before ready turns true, so a reader woken by ready already
            // sees them.
            vm.enabledOptionalFeatures.value = features.toSet()
            vm.enabledOptionalFeaturesReady.value = true
            // Only the names are stored, in the order the server returned them.
            vm.storage.putJson("optionalFeatures", jsonArrayNode { features.forEach { push(it.name) } })
        }
    }
}

/**
 * Runs the check of one feature against [vm] in the given tracking context.
 */
internal class OptionalFeaturesVMImplIsEnabledInlinedLiveClosure(
    private val check: XTrackable.(OptionalFeaturesVMImpl) -> Boolean,
    private val vm: OptionalFeaturesVMImpl
) : (XTrackable) -> Boolean {
    /**
     * tracker is the receiver of check, so whatever check reads is tracked in that context.
     */
    override fun invoke(tracker: XTrackable): Boolean = tracker.check(vm)
}

/**
 * Suspends until the member's global rights are known, restored from storage or received.
 */
internal suspend fun PermissionsVm.awaitFirstLoad(lifetime: Lifetime) {
    userRightsReady.awaitTrue(lifetime)
}
