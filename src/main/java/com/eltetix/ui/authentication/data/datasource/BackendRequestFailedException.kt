/*
 * A plain exception whose message is always the fixed text "Backend request failed".
 */
package com.eltetix.ui.authentication.data.datasource

class BackendRequestFailedException : Exception("Backend request failed")
