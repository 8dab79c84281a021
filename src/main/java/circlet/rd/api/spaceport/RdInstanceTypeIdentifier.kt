/*
 * Names an instance type either by its id or by its instanceTypeId, in a form usable as a URL
 * parameter.
 */
package circlet.rd.api.spaceport

import circlet.platform.api.annotations.HttpApiUrlParam

@HttpApiUrlParam
sealed class RdInstanceTypeIdentifier {
    @HttpApiUrlParam.Var
    data class Id(val id: String) : RdInstanceTypeIdentifier() {
        /**
         * The label prefix keeps an Id and an InstanceTypeId holding the same string apart when
         * printed.
         */
        override fun toString() = "ID: $id"
    }

    @HttpApiUrlParam.Var
    data class InstanceTypeId(val id: String) : RdInstanceTypeIdentifier() {
        override fun toString() = "InstanceTypeId: $id"
    }
}
