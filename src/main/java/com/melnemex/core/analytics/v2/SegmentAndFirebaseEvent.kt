/*
 * Combined type for events that both the Segment and Firebase components send.
 */
package com.melnemex.core.analytics.v2

interface SegmentAndFirebaseEvent : SegmentEvent, FirebaseEvent
