/*
 * Marker type that each concrete navigation target implements without members.
 */
package com.eltetix.ui.recommendations.presentation

interface RecommendationNavigation
