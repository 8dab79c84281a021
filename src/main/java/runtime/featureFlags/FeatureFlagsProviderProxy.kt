package runtime.featureFlags

import libraries.coroutines.extra.Lifetime
import libraries.coroutines.extra.Lifetimed
import runtime.reactive.Property
import runtime.reactive.mutableProperty
import runtime.reactive.property
import runtime.reactive.property.flatMap

open class FeatureFlagsProviderProxy(override val lifetime: Lifetime) : FeatureFlagsProvider, Lifetimed {
    private val origin = mutableProperty<FeatureFlagsProvider?>(null)

    /**
     * Lifetime the current origin is tied to; its end clears origin unless setOrigin rebinds
     * first.
     */
    private var originLifetime: Lifetime? = null

    // This map is used to maintain identity guarantees: if we use flatMap with delegate for
    // every call to isEnabled a new property will be created each time. To avoid it we store intermediate
    // properties in this map for easy retrieval.
    val featureFlags = mutableMapOf<String, Property<Boolean>>()

    // This is the simplest one, can just use `flatMap`.
    override val hasFeatureFlags: Property<Boolean> = flatMap(origin) { it?.hasFeatureFlags ?: property(false) }

    /**
     * Kept as one lambda instance so the exact reference added to a lifetime can later be removed
     * from it.
     */
    private val removeOrigin: () -> Unit = { origin.value = null }

    override fun isEnabled(featureFlag: FeatureFlag): Property<Boolean> {
        return isEnabled(featureFlag.name)
    }

    override fun isEnabled(featureFlag: String): Property<Boolean> {
        // Cached per name, so repeated calls return the same property; it follows origin swaps and
        // reads false while no origin is set.
        return featureFlags.getOrPut(featureFlag) { flatMap(origin) { it?.isEnabled(featureFlag) ?: property(false) } }
    }

    fun setOrigin(lifetime: Lifetime, origin: FeatureFlagsProvider) {
        // Detach from the old lifetime first, or its ending would null out the origin set below.
        originLifetime?.remove(removeOrigin)
        this.origin.value = origin
        originLifetime = lifetime
        originLifetime?.add(removeOrigin)
    }
}
