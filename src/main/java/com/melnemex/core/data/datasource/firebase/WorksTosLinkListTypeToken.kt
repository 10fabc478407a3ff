/*
 * Captures List<WorksTosLink> as a Gson TypeToken, so a JSON array parses into typed WorksTosLink
 * entries.
 */
package com.melnemex.core.data.datasource.firebase

import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.dto.WorksTosLink

class WorksTosLinkListTypeToken : TypeToken<List<WorksTosLink>>()
