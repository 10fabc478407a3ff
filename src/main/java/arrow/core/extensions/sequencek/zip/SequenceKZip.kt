/*
 * Exposes the SequenceK zip operations as top-level extension functions backed by one shared
 * SequenceKZip instance. Each function gets that instance through SequenceK.zip(), calls the
 * typeclass method inside run, and casts the Kind result back to SequenceK.
 */
@file:JvmName("SequenceKZipShimKt")

package arrow.core.extensions.sequencek.zip

import arrow.Kind
import arrow.core.ForSequenceK
import arrow.core.SequenceK
import arrow.core.Tuple2
import arrow.core.extensions.SequenceKZip

/**
 * Shared instance used by the extension functions below.
 */
@PublishedApi
internal val zip_singleton: SequenceKZip = object : SequenceKZip {}

@Suppress("UNCHECKED_CAST")
fun <A, B> Kind<ForSequenceK, A>.zip(arg1: Kind<ForSequenceK, B>): SequenceK<Tuple2<A, B>> =
  SequenceK.zip().run {
    // The cast only checks the SequenceK class; the type arguments are erased and go unchecked.
    this@zip.zip<A, B>(arg1) as SequenceK<Tuple2<A, B>>
  }

@Suppress("UNCHECKED_CAST")
fun <A, B, C> Kind<ForSequenceK, A>.zipWith(
  arg1: Kind<ForSequenceK, B>,
  arg2: (A, B) -> C
): SequenceK<C> =
  SequenceK.zip().run {
    this@zipWith.zipWith<A, B, C>(arg1, arg2) as SequenceK<C>
  }

/**
 * Returns the same singleton on every call, so no instance is created per zip.
 */
inline fun SequenceK.Companion.zip(): SequenceKZip = zip_singleton
