package com.melnemex.core.domain.model.relax

/**
 * This enum is used to categorize the Relax Classes
 * based on where they are taken
 */
enum class RelaxCategory {
    /**
     * RelaxService takes AT_HUB as its default category.
     */
    AT_HUB,
    AT_HOME
}
