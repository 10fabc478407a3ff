package com.melnemex.feature.turndetail.presentation.detail

/**
 * Responsable de pintar las vistas en pantalla que tienen nombres específicos relacionados al tipo de [TurnSlot] que representen.
 * Esto permite reutilizar esas vistas para los diferentes tipos de [TurnSlot] pintadas desde un mismo render.
 */
abstract class TurnDetailRenderer {
    // Pinta ->     Turno
    /**
     * Id del recurso que tenga como valor el nombre del tipo de turno concretizado por cada subclase.
     */
    abstract val turnResId: Int

    // Pinta ||
    /**
     * Id del recurso que tenga el color para el indicador vertical del [TurnSlot], el color depende del [TurnSlot] concretizado por cada subclase.
     */
    abstract val verticalColorResId: Int

    // Pinta *
    /**
     * Id del recurso que tenga el marcador ejemplo: *, para el [TurnSlot]. Este va al lado del [turnResId],
     * el marcador depende del [TurnSlot] concretizado por cada subclase.
     */
    abstract val markerResId: Int
}
