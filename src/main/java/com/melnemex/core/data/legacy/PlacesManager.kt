/*
 * Resolves coordinates or an address text into Android Address objects, trying the platform
 * Geocoder first and falling back to GeolocationNetworkDatasource when the Geocoder returns
 * nothing or throws IOException. Network results arrive as GeocodeLocation lists, and
 * parseGeocodeLocationResults copies their components into Address fields. Results reach callers
 * through callbacks, or as an Either for getAddressFromMapsSuspended. Coordinate lookups report
 * the candidate nearest the requested point, while name lookups take the first result.
 */
package com.melnemex.core.data.legacy

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import arrow.core.Either
import com.melnemex.core.data.repository.GeolocationNetworkDatasource
import com.melnemex.core.domain.model.newmodel.GeocodeGeometry
import com.melnemex.core.domain.model.newmodel.GeocodeLocation
import com.melnemex.core.session.data.prefs.SessionPrefs
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

class PlacesManager @Inject constructor(
    private val geolocationNetworkDatasource: GeolocationNetworkDatasource,
) {

	/**
	 * Asks the Geocoder for up to 100 candidates around the point. An empty result and an
	 * IOException both go to the network lookup, and either source ends in the shared sorting
	 * block, so the callback gets the nearest address or null.
	 */
	fun searchAddressByLatLong(context: Context, latitude: Double, longitude: Double, callback: (Address?) -> Unit) {

		// Orders the candidates by distance to the requested point and reports the closest one
		val sanitizeAddressesBlock: (List<Address>) -> Unit = { addresses ->
			if (addresses.isNotEmpty()) {
				// Built once so that every comparison measures both candidates against the same
				// requested point.
				val destination = Location("destination").apply {
					this.latitude = latitude
					this.longitude = longitude
				}
				(addresses as MutableList<Address>).sortWith { first, second ->
					val locationA = Location("locationA").apply {
						this.latitude = first.latitude
						this.longitude = first.longitude
					}
					val locationB = Location("locationB").apply {
						this.latitude = second.latitude
						this.longitude = second.longitude
					}
					// Sorts by distance in meters, ascending. For example, candidates 40 m and 15
					// m away end up with the 15 m one first, and that one is reported.
					locationA.distanceTo(destination).compareTo(locationB.distanceTo(destination))
				}
				callback(addresses.firstOrNull())
			} else {
				callback(null)
			}
		}
		try {
			val geoCoder = Geocoder(context, Locale.getDefault())
			// The Geocoder call blocks until the lookup finishes.
			val addresses: List<Address>? = geoCoder.getFromLocation(latitude, longitude, 100)
			if (!addresses.isNullOrEmpty()) {
				sanitizeAddressesBlock(addresses)
			} else {
				failBackSearchAddressByLatLong(latitude, longitude, sanitizeAddressesBlock)
			}
		} catch (e: IOException) {
			failBackSearchAddressByLatLong(latitude, longitude, sanitizeAddressesBlock)
		}
	}

	private fun failBackSearchAddressByLatLong(
		latitude: Double,
		longitude: Double,
		callback: (List<Address>) -> Unit
	) {
		// The network result may be null. parseGeocodeLocationResults turns null into an empty
		// list, so the sorting block then reports null.
		geolocationNetworkDatasource.findLocationByLatitudeLongitude(latitude, longitude) {
			callback(parseGeocodeLocationResults(it))
		}
	}

	private fun failBackSearchAddressByName(addressName: String, callback: (List<Address>) -> Unit) {
		geocodeAddressByName(addressName, callback)
	}

	fun geocodeAddressByName(addressName: String, callback: (List<Address>) -> Unit) {
		geolocationNetworkDatasource.findLocationByAddressName(addressName) {
			callback(parseGeocodeLocationResults(it))
		}
	}

	/**
	 * The callback receives the first parsed address, then the formatted text and geometry of the
	 * first raw result, then whether that result has a street_number component. With a null or
	 * empty result these are null, null, null and false.
	 */
	@Deprecated("Use getAddressFromMapsSuspended()")
	fun getAddressFromMaps(
		addressName: String,
		callback: (Address?, formattedAddressName: String?, GeocodeGeometry?, isAddressWithNumber: Boolean) -> Unit
	) {
		geolocationNetworkDatasource.findLocationByAddressName(addressName) {
			val location: GeocodeLocation? = it?.getOrNull(0)
			val addresses: List<Address> = parseGeocodeLocationResults(it)
			callback(
				addresses.firstOrNull(),
				location?.formattedAddress,
				location?.geometry,
				location?.addressComponents?.any { addressComponent -> addressComponent.types.contains("street_number") } == true
			)
		}
	}

	data class GeoLocatedAddress(
		val firstAddress: Address?,
		val formattedAddressName: String?,
		val geometry: GeocodeGeometry?,
		val isAddressWithNumber: Boolean,
	)

	/**
	 * Produces the same four values as getAddressFromMaps. A failure from the datasource stays on
	 * the Left side of the Either, because map only transforms a Right.
	 */
	suspend fun getAddressFromMapsSuspended(addressName: String): Either<Throwable, GeoLocatedAddress> {
		return geolocationNetworkDatasource.findLocationByAddressNameSuspended(addressName)
			.map { geocodeLocations ->
				val addresses = parseGeocodeLocationResults(geocodeLocations)
				val location = geocodeLocations?.getOrNull(0)
				GeoLocatedAddress(
					firstAddress = addresses.firstOrNull(),
					formattedAddressName = location?.formattedAddress,
					geometry = location?.geometry,
					isAddressWithNumber = location?.addressComponents?.any { addressComponent -> addressComponent.types.contains("street_number") } == true
				)
			}
	}

	/**
	 * Takes the first Geocoder hit for the name. An empty result or an IOException hands the
	 * original text to the network lookup, and the callback gets that lookup's first result or
	 * null.
	 */
	fun searchAddressByName(context: Context, addressName: String, callback: (Address?) -> Unit) {
		try {
			val geoCoder = Geocoder(context, Locale.getDefault())
			val addresses: List<Address>? = geoCoder.getFromLocationName(addressName, 100)

			if (!addresses.isNullOrEmpty()) {
				val firstAddress: Address? = addresses.firstOrNull()
				if (firstAddress != null) {
					// The hit is returned as is when neither it nor the session country code is
					// "ES". Otherwise it is kept only if it carries a postal code.
					if (firstAddress.countryCode != "ES" && SessionPrefs.countryCode != "ES") {
						callback(firstAddress)
					} else if (firstAddress.postalCode == null) {
						// Without a postal code, the network is queried with a text built from
						// street, house number 1, sub-admin area, admin area and country name, for
						// example "Gran Via 1 Madrid Madrid Spain".
						failBackSearchAddressByName(
							firstAddress.thoroughfare + " 1 " + firstAddress.subAdminArea + " " + firstAddress.adminArea + " " + firstAddress.countryName
						) { failbackAddresses ->
							callback(failbackAddresses.firstOrNull())
						}
					} else {
						callback(firstAddress)
					}
				}
			} else {
				failBackSearchAddressByName(addressName) { failbackAddresses ->
					callback(failbackAddresses.firstOrNull())
				}
			}
		} catch (e: IOException) {
			failBackSearchAddressByName(addressName) { addresses ->
				callback(addresses.firstOrNull())
			}
		}
	}

	/**
	 * Creates one Address per GeocodeLocation, in input order, using the default locale. Fields
	 * whose component is absent stay unset. A component with several types fills several fields,
	 * and a later component of the same type overwrites an earlier one.
	 */
	fun parseGeocodeLocationResults(geocodeLocationResults: List<GeocodeLocation>?): List<Address> {
		val addresses: MutableList<Address> = ArrayList<Address>()
		if (geocodeLocationResults != null) {
			for (geocodeLocation in geocodeLocationResults) {
				val address = Address(Locale.getDefault())
				geocodeLocation.formattedAddress?.let {
					address.setAddressLine(0, geocodeLocation.formattedAddress)
				}
				geocodeLocation.geometry?.location?.let {
					val (latitude, longitude) = it
					address.latitude = latitude
					address.longitude = longitude
				}
				for (addressComponent in geocodeLocation.addressComponents) {
					for (type in addressComponent.types) {
						when (type) {
							"locality" -> address.locality = addressComponent.longName
							"administrative_area_level_1" -> address.adminArea = addressComponent.longName
							"administrative_area_level_2" -> address.subAdminArea = addressComponent.longName
							"country" -> {
								address.countryCode = addressComponent.shortName
								address.countryName = addressComponent.longName
							}

							"postal_code" -> address.postalCode = addressComponent.shortName
							"route" -> address.thoroughfare = addressComponent.shortName
							"street_number" -> address.featureName = addressComponent.shortName
						}
					}
				}
				addresses += address
			}
		}
		return addresses
	}

	companion object {
		/**
		 * Uses only the Geocoder and asks for a single result, with no network fallback, so it
		 * needs no instance. An empty result and an IOException both give null.
		 */
		fun simpleSearchAddressByName(context: Context, addressName: String, callback: (Address?) -> Unit) {
			try {
				val geoCoder = Geocoder(context, Locale.getDefault())
				val addresses: List<Address>? = geoCoder.getFromLocationName(addressName, 1)

				if (!addresses.isNullOrEmpty()) {
					callback(addresses.firstOrNull())
				} else {
					callback(null)
				}
			} catch (e: IOException) {
				callback(null)
			}
		}
	}
}
