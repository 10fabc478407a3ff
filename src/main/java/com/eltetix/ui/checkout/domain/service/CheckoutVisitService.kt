package com.eltetix.ui.checkout.domain.service

import arrow.core.Either

import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.eltetix.ui.checkout.domain.model.ProviderOpeningTimetable
import com.eltetix.ui.checkout.domain.model.SelectedTimeSlot
import com.eltetix.ui.checkout.domain.model.Timetable

/**
 * Service domain pour gérer les opérations liées au click and collect (visite en magasin).
 *
 * Ce service encapsule la logique métier de gestion du click and collect :
 * - Récupération des providers
 * - Gestion des adresses
 * - Gestion des timeslots de pickup/delivery
 * - Validation des plages horaires
 */
public interface CheckoutVisitService {

    /**
     * Vérifie si une adresse est dans la zone de livraison du provider actuel.
     *
     * @param address L'adresse à vérifier
     * @return true si l'adresse est dans la zone de livraison, false sinon
     */
    public suspend fun isAddressInRangeForCurrentProvider(address: Address): Boolean

    /**
     * Récupère les providers à proximité d'une adresse.
     *
     * @param address L'adresse de référence
     * @return Either un List de FullProvider ou une erreur
     */
    public suspend fun getNearbyProvidersForAddress(address: Address): Either<Throwable, List<FullProvider>>

    /**
     * Récupère un provider complet si il est à proximité d'une adresse.
     *
     * @param address L'adresse de référence
     * @param providerId L'ID du provider à récupérer
     * @return Either le FullProvider ou une erreur si le provider n'est pas trouvé ou pas à proximité
     */
    public suspend fun getFullProviderByIdIfNearby(
        address: Address,
        providerId: String,
    ): Either<Throwable, FullProvider>

    /**
     * Récupère les horaires d'ouverture pour un provider.
     *
     * @param providerId L'ID du provider
     * @return Either la liste des ProviderOpeningTimetables ou une erreur
     */
    public suspend fun getOpeningTimetablesForProvider(
        providerId: String,
    ): Either<Throwable, List<ProviderOpeningTimetable>>

    /**
     * Récupère les timeslots de pickup disponibles pour le provider actuel.
     *
     * @param address L'adresse sélectionnée
     * @return Either la liste des Timetables ou une erreur
     */
    public suspend fun getAvailablePickupTimeslotsForCurrentProvider(
        address: Address,
    ): Either<Throwable, List<Timetable>>

    /**
     * Récupère les timeslots de livraison disponibles pour le provider actuel.
     *
     * @param address L'adresse sélectionnée
     * @param pickupTimeSlot Le timeslot de pickup sélectionné
     * @param isExpressDelivery true si c'est une livraison express
     * @return Either la liste des Timetables ou une erreur
     */
    public suspend fun getAvailableDeliveryTimeslotsForCurrentProvider(
        address: Address,
        pickupTimeSlot: SelectedTimeSlot,
        isExpressDelivery: Boolean,
    ): Either<Throwable, List<Timetable>>
}
