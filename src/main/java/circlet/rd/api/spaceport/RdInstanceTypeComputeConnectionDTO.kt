/*
 * Carries a compute connection's optional id and its required name for an instance type.
 */
package circlet.rd.api.spaceport

data class RdInstanceTypeComputeConnectionDTO(val id: String?, val name: String)
