/*
 * Converts pipeline DTOs for parameter last usage, Kubernetes compute resources and EC2
 * configuration between JSON trees and Kotlin objects. Each object parser reads named keys from a
 * JSON object and passes them to the DTO constructor. The public list parsers run that parser over
 * each array element through mapCatchWarning, using the shared file-level logger. Writers go the
 * other way: an object writer fills an object builder, and a list writer wraps each item as an
 * array entry. Required keys are read with non-null assertions, while nullable keys are read with
 * safe calls on parse and omitted on write, so both directions agree on the key set.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.Ec2ConfigurationDTO
import circlet.pipelines.api.Ec2ConnectionStatus
import circlet.pipelines.api.K8sComputeResourceDTO
import circlet.pipelines.api.ParameterLastUsageDTO
import circlet.platform.api.CallContext
import circlet.platform.api.aDateTime
import circlet.platform.api.getMillis
import circlet.platform.api.serialization.ExtendableSerializationRegistry
import circlet.platform.api.serialization.mapCatchWarning
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonValueBuilderContext
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.longValue
import runtime.json.stringValue

private val log: KLogger = KLoggers.logger("circlet.pipelines.api.impl.ParserFunctions")
/**
 * A missing jobExecutionId, jobName or usedAt fails with a NullPointerException from the !!
 * assertion, while an absent stepExecutionId becomes null.
 */
private suspend fun JsonElement.parse_ParameterLastUsageDTO(context:CallContext):ParameterLastUsageDTO{
    val jobExecutionId = asObject().let {
        it.get("jobExecutionId")!!.let{
            it.asValue().let{
                it.stringValue()
            }
        }
    }
    val stepExecutionId = asObject().let {
        it.get("stepExecutionId")?.let{
            it.asValue()?.let{
                it.stringValue()
            }
        }
    }
    val jobName = asObject().let {
        it.get("jobName")!!.let{
            it.asValue().let{
                it.stringValue()
            }
        }
    }
    // usedAt is carried as epoch milliseconds: a stored 1000 becomes aDateTime(1000), and the
    // writer emits usedAt.getMillis(), so a round trip keeps the number.
    val usedAt = asObject().let {
        it.get("usedAt")!!.let{
            it.asValue().let{
                aDateTime(it.longValue())
            }
        }
    }
    return ParameterLastUsageDTO(jobExecutionId, stepExecutionId, jobName, usedAt)
}
public suspend fun JsonElement.parse_List_ParameterLastUsageDTO(context:CallContext):List<ParameterLastUsageDTO>{
    // Elements go through mapCatchWarning with the file-level logger rather than a plain map, and
    // each element is parsed with the same call context.
    return asArray().let { arr -> arr.mapCatchWarning(log) { it.parse_ParameterLastUsageDTO(context) } }
}
/**
 * Keys are written in alphabetical order, and a null stepExecutionId is left out entirely, which
 * the parser reads back as null.
 */
private fun ParameterLastUsageDTO.jsonify_ParameterLastUsageDTO(__builder:JsonBuilderContext,__registry:ExtendableSerializationRegistry){
    val b = __builder
    b.put("jobExecutionId", this.jobExecutionId)
    b.put("jobName", this.jobName)
    this.stepExecutionId?.let {
        b.put("stepExecutionId", it)
    }
    b.put("usedAt", this.usedAt.getMillis())
}

/**
 * Each DTO becomes one array entry whose value block opens an object builder for the private
 * writer to fill, so an empty list yields an empty JSON array.
 */
public  fun List<ParameterLastUsageDTO>.jsonify_List_ParameterLastUsageDTO(__builder:JsonValueBuilderContext,__registry:ExtendableSerializationRegistry){
    val b = __builder
    b.array{
        this@jsonify_List_ParameterLastUsageDTO.forEach{
            pushValue{
                value{
                    it.jsonify_ParameterLastUsageDTO(this, __registry)
                }
            }
        }
    }
}
private suspend fun JsonElement.parse_K8sComputeResourceDTO(context:CallContext):K8sComputeResourceDTO{
    val id = asObject().let {
        it.get("id")!!.let{
            it.asValue().let{
                it.stringValue()
            }
        }
    }
    val key = asObject().let {
        it.get("key")!!.let{
            it.asValue().let{
                it.stringValue()
            }
        }
    }
    val name = asObject().let {
        it.get("name")!!.let{
            it.asValue().let{
                it.stringValue()
            }
        }
    }
    // cpuMillis is read as an Int while the byte counts are read as Longs, so only the memory and
    // volume fields accept values beyond Int range.
    val cpuMillis = asObject().let {
        it.get("cpuMillis")!!.let{
            it.asValue().let{
                it.intValue()
            }
        }
    }
    val memoryBytes = asObject().let {
        it.get("memoryBytes")!!.let{
            it.asValue().let{
                it.longValue()
            }
        }
    }
    // volumeSizeBytes and namespace are the only optional keys of this DTO, and every other key
    // must be present or parsing throws.
    val volumeSizeBytes = asObject().let {
        it.get("volumeSizeBytes")?.let{
            it.asValue()?.let{
                it.longValue()
            }
        }
    }
    val suitableForCompute = asObject().let {
        it.get("suitableForCompute")!!.let{
            it.asValue().let{
                it.boolValue()
            }
        }
    }
    val suitableForRd = asObject().let {
        it.get("suitableForRd")!!.let{
            it.asValue().let{
                it.boolValue()
            }
        }
    }
    val namespace = asObject().let {
        it.get("namespace")?.let{
            it.asValue()?.let{
                it.stringValue()
            }
        }
    }
    return K8sComputeResourceDTO(id, key, name, cpuMillis, memoryBytes, volumeSizeBytes, suitableForCompute, suitableForRd, namespace)
}
public suspend fun JsonElement.parse_List_K8sComputeResourceDTO(context:CallContext):List<K8sComputeResourceDTO>{
    return asArray().let { arr -> arr.mapCatchWarning(log) { it.parse_K8sComputeResourceDTO(context) } }
}
/**
 * Null namespace and volumeSizeBytes are skipped rather than written as JSON null, matching the
 * safe-call reads in the parser.
 */
private fun K8sComputeResourceDTO.jsonify_K8sComputeResourceDTO(__builder:JsonBuilderContext,__registry:ExtendableSerializationRegistry){
    val b = __builder
    b.put("cpuMillis", this.cpuMillis)
    b.put("id", this.id)
    b.put("key", this.key)
    b.put("memoryBytes", this.memoryBytes)
    b.put("name", this.name)
    this.namespace?.let {
        b.put("namespace", it)
    }
    b.put("suitableForCompute", this.suitableForCompute)
    b.put("suitableForRd", this.suitableForRd)
    this.volumeSizeBytes?.let {
        b.put("volumeSizeBytes", it)
    }
}

public  fun List<K8sComputeResourceDTO>.jsonify_List_K8sComputeResourceDTO(__builder:JsonValueBuilderContext,__registry:ExtendableSerializationRegistry){
    val b = __builder
    b.array{
        this@jsonify_List_K8sComputeResourceDTO.forEach{
            pushValue{
                value{
                    it.jsonify_K8sComputeResourceDTO(this, __registry)
                }
            }
        }
    }
}
/**
 * The status is a bare JSON string matched to an enum constant by exact name, so an unknown or
 * differently cased value throws IllegalArgumentException from valueOf.
 */
private fun JsonElement.parse_Ec2ConnectionStatus(context:CallContext):Ec2ConnectionStatus{
    return asValue().let{
        it.stringValue()
    }.let { name ->
        Ec2ConnectionStatus.valueOf(name)
    }
}
/**
 * status is parsed by delegating to the enum parser, and region is the only key that may be
 * absent.
 */
public suspend fun JsonElement.parse_Ec2ConfigurationDTO(context:CallContext):Ec2ConfigurationDTO{
    val roleArn = asObject().let {
        it.get("roleArn")!!.let{
            it.asValue().let{
                it.stringValue()
            }
        }
    }
    val region = asObject().let {
        it.get("region")?.let{
            it.asValue()?.let{
                it.stringValue()
            }
        }
    }
    val status = asObject().let {
        it.get("status")!!.let{
            it.parse_Ec2ConnectionStatus(context)
        }
    }
    return Ec2ConfigurationDTO(roleArn, region, status)
}
/**
 * Writes the constant's name as a plain JSON string, the same form that parse_Ec2ConnectionStatus
 * reads back.
 */
fun Ec2ConnectionStatus.jsonify_Ec2ConnectionStatus(__builder:JsonValueBuilderContext,__registry:ExtendableSerializationRegistry){
    val b = __builder
    b.value(this.name)
}
