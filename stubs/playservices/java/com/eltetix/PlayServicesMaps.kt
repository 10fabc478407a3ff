/*
 * Builds the map from dynamic proxies whose handler, Engine, records each non-null argument by its
 * class. It answers a call by return type with one of these: the last recorded value of that type,
 * the camera, a primitive default, or a sub-engine cached per method name. map() also points the
 * camera-update and bitmap-descriptor factories' statics at fresh engines, so they answer once a
 * map exists.
 */
package com.eltetix

import android.graphics.Point
import android.os.Handler
import android.os.Looper
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Stand-in for Play services' map engine (a device part; the maps client library is served): a map
 * fragment's or view's `getMapAsync` is answered on the main thread with a map that draws nothing.
 * Its camera follows the moves and animations asked of it (a finished animation calls back, a settled
 * move tells the camera-idle listener), a marker
 * keeps its position and what is set on it, and the projection maps every point to the camera's
 * target. robolectric.properties names the shadows below for every test.
 */
object PlayServicesMaps {

    fun map(): GoogleMap {
        CameraUpdateFactory.zza(engine(ICameraUpdateFactoryDelegate::class.java, Engine()))
        val bitmaps = Class.forName("com.google.android.gms.internal.maps.zze")
        BitmapDescriptorFactory::class.java.getMethod("zza", bitmaps).invoke(null, engine(bitmaps, Engine()))
        return GoogleMap(engine(IGoogleMapDelegate::class.java, Engine()))
    }

    /** The engine's wrapper of a value (or of none), as the library unwraps it. */
    private fun wrap(value: Any?) = ObjectWrapper::class.java.getMethod("wrap", Any::class.java).invoke(null, value) as IObjectWrapper

    @Suppress("UNCHECKED_CAST")
    private fun <T> engine(type: Class<T>, engine: Engine): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type), engine) as T

    /** Keeps the last value given of each type and answers a question of that type with it. */
    private class Engine(private val values: LinkedHashMap<Class<*>, Any?> = LinkedHashMap()) : InvocationHandler {
        private val parts = HashMap<String, Any?>()

        private var camera: CameraPosition
            get() = values[CameraPosition::class.java] as CameraPosition? ?: CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
            set(value) { values[CameraPosition::class.java] = value }

        override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
            val given = args.orEmpty()
            when (method.name) {
                "equals" -> return proxy === given[0]
                "hashCode" -> return System.identityHashCode(proxy)
                "toString" -> return "map engine ${method.declaringClass.simpleName}"
                "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                    move(ObjectWrapper.unwrap<Any?>(given[0] as IObjectWrapper))
                    given.drop(1).forEach { finish(it) }
                    return null
                }
                "newLatLng", "newCameraPosition", "newLatLngBounds", "newLatLngBoundsWithSize", "zoomTo" -> return wrap(given[0])
                "newLatLngZoom" -> return wrap(CameraPosition(given[0] as LatLng, given[1] as Float, 0f, 0f))
                "addMarker" -> return engine(method.returnType, Engine(marker(given[0] as MarkerOptions)))
                "toScreenLocation" -> return wrap(Point())
            }
            given.filterNotNull().forEach { values.remove(it.javaClass); values[it.javaClass] = it }
            val type = method.returnType
            return when {
                type == Void.TYPE -> null
                type == CameraPosition::class.java -> camera
                type == LatLng::class.java -> last(type) ?: camera.target
                type == VisibleRegion::class.java -> camera.target.let { VisibleRegion(it, it, it, it, LatLngBounds(it, it)) }
                type == IObjectWrapper::class.java -> last(type) ?: wrap(null)
                type.isPrimitive -> last(boxed.getValue(type)) ?: defaults.getValue(type)
                type.isInterface -> parts.getOrPut(method.name) { engine(type, Engine()) }
                else -> last(type)
            }
        }

        private fun last(type: Class<*>): Any? = values.entries.lastOrNull { type.isAssignableFrom(it.key) }?.value

        /** A camera that settles somewhere new tells the map's camera-idle listener, as the device's map does. */
        private fun move(update: Any?) {
            val before = camera
            // A LatLngBounds update only recentres on the bounds' center and keeps the zoom,
            // unlike Google Maps, which also zooms so the bounds fit the view.
            camera = when (update) {
                is CameraPosition -> update
                is LatLng -> CameraPosition(update, camera.zoom, camera.tilt, camera.bearing)
                is LatLngBounds -> CameraPosition(update.center, camera.zoom, camera.tilt, camera.bearing)
                is Float -> CameraPosition(camera.target, update, camera.tilt, camera.bearing)
                else -> camera
            }
            if (camera == before) return
            values.values.forEach { listener ->
                val idle = listener?.javaClass?.methods?.firstOrNull { it.name == "onCameraIdle" && it.parameterCount == 0 } ?: return@forEach
                idle.isAccessible = true
                Handler(Looper.getMainLooper()).post { idle.invoke(listener) }
            }
        }

        /**
         * Posts onFinish on the next main-looper turn; unlike Google Maps, this stub never calls
         * onCancel, since its moves complete at once.
         */
        private fun finish(callback: Any?) {
            val onFinish = callback?.javaClass?.methods?.firstOrNull { it.name == "onFinish" && it.parameterCount == 0 } ?: return
            Handler(Looper.getMainLooper()).post { onFinish.invoke(callback) }
        }

        private fun marker(options: MarkerOptions) = LinkedHashMap<Class<*>, Any?>().apply {
            options.position?.let { put(LatLng::class.java, it) }
            options.title?.let { put(String::class.java, it) }
            put(java.lang.Boolean::class.java, options.isVisible)
        }
    }

    private val boxed = mapOf<Class<*>, Class<*>>(java.lang.Boolean.TYPE to java.lang.Boolean::class.java, Integer.TYPE to Integer::class.java,
        java.lang.Float.TYPE to java.lang.Float::class.java, java.lang.Double.TYPE to java.lang.Double::class.java, java.lang.Long.TYPE to java.lang.Long::class.java)
    private val defaults = mapOf<Class<*>, Any>(java.lang.Boolean.TYPE to false, Integer.TYPE to 0, java.lang.Float.TYPE to 0f,
        java.lang.Double.TYPE to 0.0, java.lang.Long.TYPE to 0L)

    private fun answer(callback: OnMapReadyCallback, map: GoogleMap) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    @Implements(SupportMapFragment::class)
    class ShadowSupportMapFragment {
        private val map by lazy { map() }

        @Implementation
        fun getMapAsync(callback: OnMapReadyCallback) = answer(callback, map)
    }

    @Implements(MapView::class)
    class ShadowMapView : ShadowViewGroup() {
        private val map by lazy { map() }

        @Implementation
        fun getMapAsync(callback: OnMapReadyCallback) = answer(callback, map)
    }
}
