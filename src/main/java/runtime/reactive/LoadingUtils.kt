/*
 * Builds loading-state properties from computations that may suspend. derivedLoading reruns a
 * handler inside a derived property through loading, and if that run registers a load function,
 * the function is launched on the ui dispatcher and its outcome replaces the synchronous result.
 * loading turns a handler's outcome into Loaded, Failure, or a result carried by a
 * ThrowableLoadingResult, while loadResult runs a one-shot load and publishes its Result.
 */
package runtime.reactive

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineStart

import libraries.coroutines.extra.Lifetimed
import libraries.coroutines.extra.UnionLifetime
import libraries.coroutines.extra.launch
import libraries.klogging.KLoggers

import runtime.ui

private val log = KLoggers.logger("LoadingUtils.kt")

private val loadingValueLoaded: (LoadingValue<*>) -> LoadingValue.Loaded<*>? = { loadingValue ->
	if (loadingValue is LoadingValue.Loaded<*>) loadingValue else null
}
private val loadingValueFailed: (LoadingValue<*>) -> Throwable? = { loadingValue ->
	(loadingValue as? LoadingValue.Failure<*>)?.error
}

private val anyChangeLoaded: (Any?) -> LoadingValue.Loaded<*>? = { value ->
	(value as? LoadingValue.Loaded<*>) ?: value?.let { LoadingValue.Loaded(it) }
}

private val noFailed: (Any?) -> Throwable? = NoFailed

private val nullableLoaded: (Any?) -> LoadingValue.Loaded<*>? = NullableLoaded

/**
 * Maps false to Loaded(false) and true to null.
 */
private val booleanLoaded: (Boolean) -> LoadingValue.Loaded<Boolean>? = { value ->
	if (!value) LoadingValue.Loaded(value) else null
}
private val readyLoaded: (Boolean) -> LoadingValue.Loaded<Boolean>? = ReadyLoaded


@Suppress("UNCHECKED_CAST")
fun <T> Lifetimed.derivedLoading(handler: XTrackableLifetimedLoading.() -> T): LifetimedLoadingProperty<T> {
	val loadProp = mutableProperty<Pair<XTrackableLoadingImpl.LoadFunction, UnionLifetime>?>(null)

	val intermediateProp = derived {
		var trackableLoading: XTrackableLoadingImpl? = null
		var unionLifetime: UnionLifetime? = null

		// Reset first, so a recompute that registers no load leaves loadProp null and resultProp
		// falls back to the synchronous result.
		loadProp.value = null

		val result = loading {
			this as XTrackableLifetimedLoadingImpl

			trackableLoading = this
			unionLifetime = lifetime
			val value = handler(this)
			UnionLifetimedValue(value, lifetime)
		}

		// Both captured variables are set at the start of the loading block; the pair is published
		// only when the handler registered a load.
		loadProp.value = trackableLoading!!.load?.let { it to unionLifetime!! }

		result
	}

	val loadResultProp = mutableProperty<LoadingValue<UnionLifetimedValue<T>>>(LoadingValue.Loading)
	forEach(loadProp) { loadRecord ->
		loadResultProp.value = LoadingValue.Loading
		if (loadRecord == null) return@forEach

		val load = loadRecord.first
		val unionLifetime = loadRecord.second

		launch(ui, start = load.coroutineStart) {
			try {
				val value = load.function(ForbidLiveImpl) as T
				loadResultProp.value = loadedValue(UnionLifetimedValue(value, unionLifetime))
			} catch (ce: CancellationException) {
				log.warn(ce)
			} catch (t: Throwable) {
				log.warn(t)

				loadResultProp.value = LoadingValue.Failure(t)
			}
		}
	}

	val resultProp = derived {
		val result = getLive(intermediateProp)
		// Reading loadProp here makes the switch between the synchronous result and the launched
		// load's state follow each recompute.
		if (getLive(loadProp) == null) result
		else getLive(loadResultProp)
	}

	return lifetimedLoadingProperty(resultProp)
}

@Suppress("UNCHECKED_CAST")
fun <T> XTrackableLifetimed.loading(handler: XTrackableUnionLifetimedLoading.() -> T): LoadingValue<T> {
	val loadingTrackable = XTrackableLifetimedLoadingImpl(this)

	return try {
		LoadingValue.Loaded(handler(loadingTrackable))
	} catch (trle: ThrowableLoadingResult) {
		trle.result as LoadingValue<T>
	} catch (t: Throwable) {
		LoadingValue.Failure(t)
	}
}


fun <T> Lifetimed.loadResult(coroutineStart: CoroutineStart = CoroutineStart.DEFAULT, loadFunction: suspend () -> T): Property<Result<T>?> {
	val property = mutableProperty<Result<T>?>(null)
	// Launched in the lifetime, so ending it cancels the load; the property stays null until the
	// load finishes.
	launch(lifetime, ui, start = coroutineStart) {
		property.value = try {
			Result.Success(loadFunction())
		} catch (e: Exception) {
			Result.Failure(e)
		}
	}
	return property
}
