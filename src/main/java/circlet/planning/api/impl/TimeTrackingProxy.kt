/*
 * Implements the TimeTracking client interface by turning each call into a JSON payload and
 * sending it through the ApiService under the "TimeTracking" service name. Every method runs its
 * body inside the decorator's decorateApiCall wrapper, builds the payload with jsonObjectNode, and
 * then hands it to makeCall or makeCallNotNull. Identifier and input objects are written through
 * jsonify helpers that are given the service registry. Calls that return data pass a parser
 * closure that turns the response into the typed result. Some methods call check with an Issues
 * feature flag before sending, either always or only when a particular optional argument is
 * present. Nullable arguments are left out of the payload when null rather than sent as null.
 */
package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.planning.TimeTrackingSubjectType
import circlet.planning.DurationTextFormat
import circlet.planning.Issues
import circlet.planning.TimeTracking
import circlet.planning.TimeTrackingItem
import circlet.planning.TimeTrackingItemAmendInput
import circlet.planning.TimeTrackingSubject
import circlet.planning.TimeTrackingSubjectIdentifier
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.internalCompat
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonObject
import runtime.json.jsonObjectNode

/**
 * Both constructor values are shared by every method: the service sends the calls and supplies the
 * registry, and the decorator wraps each call body.
 */
internal class TimeTrackingProxy(val __service : ApiService, val __decorator : ApiDecorator) : TimeTracking {
    init {
        // Runs once per proxy instance, so the version is registered with the service before any
        // method can send a call.
        __service.registerVersion("TimeTracking", "d3306499d262059bf4e25d92a51b20d16ba452b4")
    }

    /**
     * Checks the TimeTracking flag before building the payload. The subject, user, date and
     * duration are always written, while description is added only when non-null. The call must
     * return a value, which is parsed into a Ref to the new item.
     */
    override suspend fun create(subject: TimeTrackingSubjectIdentifier, userId: ProfileIdentifier, date: KotlinXDate, duration: Int, description: String?): Ref<TimeTrackingItem> =
            __decorator.decorateApiCall {
                check(Issues.Flags.TimeTracking, __service)
                val _payload: JsonObject = jsonObjectNode { 
                    "subject".putValue { 
                        value { 
                            if (subject != null) {
                                jsonify_TimeTrackingSubjectIdentifier(subject, this, __service.registry)
                            }
                        }
                    }
                    "userId".putValue { 
                        value { 
                            if (userId != null) {
                                jsonify_ProfileIdentifier(userId, this, __service.registry)
                            }
                        }
                    }
                    // The date is written through its internalCompat form rather than as the
                    // KotlinXDate itself.
                    put("date", date.internalCompat)
                    put("duration", duration)
                    if (description != null) {
                        put("description", description)
                    }
                }
                // makeCallNotNull is used here because the interface promises a non-null Ref, and
                // the parser closure turns the response into that Ref.
                __service.makeCallNotNull("TimeTracking", "create", _payload, true, parser = TimeTrackingProxyCreateResultClosure1x1())
                
            }
    
    /**
     * Sends only the item id and passes no parser, so nothing from the response reaches the
     * caller. No feature flag is checked.
     */
    override suspend fun deleteTimeTrackingItem(itemId: String): Unit =
            __decorator.decorateApiCall {
                
                val _payload: JsonObject = jsonObjectNode { 
                    put("itemId", itemId)
                }
                __service.makeCall("TimeTracking", "deleteTimeTrackingItem", _payload, true)
                
                
            }
    
    /**
     * Checks the TimeTracking flag, then sends the subject together with the paging information.
     * The parser builds a Batch of item Refs from the response.
     */
    override suspend fun getItems(subject: TimeTrackingSubjectIdentifier, batchInfo: BatchInfo): Batch<Ref<TimeTrackingItem>> =
            __decorator.decorateApiCall {
                check(Issues.Flags.TimeTracking, __service)
                val _payload: JsonObject = jsonObjectNode { 
                    "subject".putValue { 
                        value { 
                            if (subject != null) {
                                jsonify_TimeTrackingSubjectIdentifier(subject, this, __service.registry)
                            }
                        }
                    }
                    "batchInfo".putValue { 
                        value { 
                            if (batchInfo != null) {
                                jsonify_BatchInfo(batchInfo, this, __service.registry)
                            }
                        }
                    }
                }
                __service.makeCallNotNull("TimeTracking", "getItems", _payload, true, parser = TimeTrackingProxyGetItemsResultClosure1x1())
                
            }
    
    /**
     * Does not check any flag. The subject is a plain string, interpreted according to
     * subjectType. existingItemId is sent only when a caller wants the timer tied to an item that
     * already exists.
     */
    override suspend fun startTimer(subjectType: TimeTrackingSubjectType, subject: String, existingItemId: String?): TimeTrackingSubject =
            __decorator.decorateApiCall {
                
                val _payload: JsonObject = jsonObjectNode { 
                    "subjectType".putValue { 
                        if (subjectType != null) {
                            // Unlike the identifier arguments, the subject type is written
                            // straight into putValue without the inner value block.
                            jsonify_TimeTrackingSubjectType(subjectType, this, __service.registry)
                        }
                        
                    }
                    put("subject", subject)
                    if (existingItemId != null) {
                        put("existingItemId", existingItemId)
                    }
                }
                // makeCall with a parser yields a nullable result, and the !! turns a null
                // response into a NullPointerException so the declared non-null
                // TimeTrackingSubject holds.
                __service.makeCall("TimeTracking", "startTimer", _payload, true, parser = TimeTrackingProxyStartTimerResultClosure1x1())!!
                
            }
    
    /**
     * Sends only the issue id. It differs from stopPausedTimer below only in the endpoint name it
     * calls.
     */
    override suspend fun stopAndResumePausedTimer(issueId: IssueIdentifier): Unit =
            __decorator.decorateApiCall {
                
                val _payload: JsonObject = jsonObjectNode { 
                    "issueId".putValue { 
                        value { 
                            if (issueId != null) {
                                jsonify_IssueIdentifier(issueId, this, __service.registry)
                            }
                        }
                    }
                }
                __service.makeCall("TimeTracking", "stopAndResumePausedTimer", _payload, true)
                
                
            }
    
    /**
     * Payload and flags are the same as in stopAndResumePausedTimer. Only the endpoint name
     * differs.
     */
    override suspend fun stopPausedTimer(issueId: IssueIdentifier): Unit =
            __decorator.decorateApiCall {
                
                val _payload: JsonObject = jsonObjectNode { 
                    "issueId".putValue { 
                        value { 
                            if (issueId != null) {
                                jsonify_IssueIdentifier(issueId, this, __service.registry)
                            }
                        }
                    }
                }
                __service.makeCall("TimeTracking", "stopPausedTimer", _payload, true)
                
                
            }
    
    /**
     * With a null argument the payload is an empty object and no flag is checked. When an amend
     * input is given, the EasyTimeTracking flag is checked first, and then the input is serialized
     * under "itemAmendInput".
     */
    override suspend fun stopTimer(itemAmendInput: TimeTrackingItemAmendInput?): Unit =
            __decorator.decorateApiCall {
                
                val _payload: JsonObject = jsonObjectNode { 
                    if (itemAmendInput != null) {
                        check(Issues.Flags.EasyTimeTracking, __service)
                        "itemAmendInput".putValue { 
                            value { 
                                if (itemAmendInput != null) {
                                    jsonify_TimeTrackingItemAmendInput(itemAmendInput, this, __service.registry)
                                }
                            }
                        }
                    }
                }
                __service.makeCall("TimeTracking", "stopTimer", _payload, true)
                
                
            }
    
    /**
     * itemId is always sent. Each of userId, date and duration is added only when non-null and
     * runs its own TimeTracking check, while description never triggers a check. For example,
     * passing only a description sends two fields with no check. Passing userId and duration runs
     * the check twice.
     */
    override suspend fun updateTimeTrackingItem(itemId: String, userId: ProfileIdentifier?, date: KotlinXDate?, duration: Int?, description: String?): Unit =
            __decorator.decorateApiCall {
                
                val _payload: JsonObject = jsonObjectNode { 
                    put("itemId", itemId)
                    if (userId != null) {
                        check(Issues.Flags.TimeTracking, __service)
                        "userId".putValue { 
                            value { 
                                if (userId != null) {
                                    jsonify_ProfileIdentifier(userId, this, __service.registry)
                                }
                            }
                        }
                    }
                    if (date != null) {
                        check(Issues.Flags.TimeTracking, __service)
                        put("date", date.internalCompat)
                    }
                    if (duration != null) {
                        check(Issues.Flags.TimeTracking, __service)
                        put("duration", duration)
                    }
                    if (description != null) {
                        put("description", description)
                    }
                }
                __service.makeCall("TimeTracking", "updateTimeTrackingItem", _payload, true)
                
                
            }
    
    /**
     * projectId is always sent, and the other four settings are each included only when non-null,
     * so a call with all of them null sends just the project. No feature flag is checked in this
     * method.
     */
    override suspend fun updateTimeTrackingSettings(projectId: ProjectIdentifier, enable: Boolean?, hoursInDay: Int?, daysInWeek: Int?, format: DurationTextFormat?): Unit =
            __decorator.decorateApiCall {
                
                val _payload: JsonObject = jsonObjectNode { 
                    "projectId".putValue { 
                        value { 
                            if (projectId != null) {
                                jsonify_ProjectIdentifier(projectId, this, __service.registry)
                            }
                        }
                    }
                    if (enable != null) {
                        put("enable", enable)
                    }
                    if (hoursInDay != null) {
                        put("hoursInDay", hoursInDay)
                    }
                    if (daysInWeek != null) {
                        put("daysInWeek", daysInWeek)
                    }
                    if (format != null) {
                        "format".putValue { 
                            // format is written directly into putValue without the value block, in
                            // the same way as subjectType in startTimer.
                            jsonify_DurationTextFormat(format, this, __service.registry)
                            
                        }
                    }
                }
                __service.makeCall("TimeTracking", "updateTimeTrackingSettings", _payload, true)
                
                
            }
}
