/*
 * Describes where a compute resource runs as an engine, a location string and an optional
 * connection id. It converts between that value and a colon-joined text form: create parses the
 * text and toString renders it. The wrap variants return null for null input, and createEC2 and
 * createK8s fix the engine.
 */
package circlet.pipelines.common.api

data class ComputeResourceLocation(val engine: ComputeEngines, val location: String, val connectionId: Long? = null) {
    companion object {
        fun wrap(fullLocation: String?): ComputeResourceLocation? {
            return fullLocation?.let {
                create(it)
            }
        }

        // Format: "<engine>:<connectionId>:<location>" or "<engine>:<location>"
        fun create(fullLocation: String): ComputeResourceLocation {
            // The limit of 3 keeps any later colons inside the location: "ec2:42:eu-west-1" splits
            // to ["ec2", "42", "eu-west-1"]. Text with no colon, or with a numeric second part and
            // no third, throws IndexOutOfBoundsException.
            val split = fullLocation.split(":", limit = 3)
            val engine = ComputeEngines.findById(split[0])
            // The middle part is a connection id only if it parses as a Long. Otherwise everything
            // after the engine is joined back, so "k8s:ns:pod" gives location "ns:pod" with no
            // connection id.
            return split[1].toLongOrNull()?.let {
                ComputeResourceLocation(engine, split[2], it)
            } ?: ComputeResourceLocation(engine,
                split.drop(1).joinToString(":")
            )
        }

        fun wrapEC2(location: String?): ComputeResourceLocation? {
            return wrapFrom(ComputeEngines.EC2_ENGINE_ID.id, location)
        }

        fun createEC2(location: String): ComputeResourceLocation {
            return createFrom(ComputeEngines.EC2_ENGINE_ID.id, location)
        }

        fun createK8s(location: String): ComputeResourceLocation {
            return createFrom(ComputeEngines.K8S_ENGINE_ID.id, location)
        }

        fun wrapFrom(engine: String?, location: String?, connectionId: Long? = null): ComputeResourceLocation? {
            // If either the engine or the location is null, the result is null rather than an
            // exception.
            return if (location != null && engine != null) {
                createFrom(engine, location, connectionId)
            } else null
        }

        fun createFrom(engine: String, location: String, connectionId: Long? = null): ComputeResourceLocation {
            return ComputeResourceLocation(ComputeEngines.findById(engine), location, connectionId)
        }
    }

    fun toFullLocation(): String {
        return toString()
    }

    /**
     * Writes "<engine id>:<connectionId>:<location>", leaving out the middle part when
     * connectionId is null, which is the shape create parses.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(engine.id)
        if (connectionId != null) {
            sb.append(":")
            sb.append(connectionId)
        }
        sb.append(":")
        sb.append(location)
        return sb.toString()
    }
}
