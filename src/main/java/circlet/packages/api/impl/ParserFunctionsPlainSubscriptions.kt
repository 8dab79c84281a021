/*
 * Bridges the packages subscription filters to their receiver-form jsonify extensions. Each
 * function hands its value, builder and registry to the extension of the same name and returns
 * whatever that extension returns.
 */
package circlet.packages.api.impl

import circlet.packages.api.PackagesSubscriptionFilter
import circlet.packages.api.PackagesSubscriptionFilterIn
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import runtime.json.JsonBuilderContext

// The subscription filters are written with the value as first argument (see ParserFunctionsPlain.kt).

internal fun jsonify_PackagesSubscriptionFilter(__value: PackagesSubscriptionFilter, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackagesSubscriptionFilter(__builder, __registry)

/**
 * Does the same for the in-filter type. A caller that holds a PackagesSubscriptionFilterIn needs
 * this overload to reach its own jsonify form.
 */
internal fun jsonify_PackagesSubscriptionFilterIn(__value: PackagesSubscriptionFilterIn, __builder: JsonBuilderContext, __registry: ExtendableSerializationRegistry) =
    __value.jsonify_PackagesSubscriptionFilterIn(__builder, __registry)
