/*
 * States of a DSL evaluation, each with a fixed order number.
 */
package circlet.pipelines.api

import platform.db.annotations.OrderedEnum

enum class DslEvaluationStatus(override val orderNumber: Int) : OrderedEnum {
    PROCESSING(0),
    SUCCEEDED(1),
    FAILED(2);
}
