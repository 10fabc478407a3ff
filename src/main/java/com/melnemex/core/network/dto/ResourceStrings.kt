/*
 * Simple XML model for a resources document that maps each string element's name attribute to its
 * text; strict=false skips unknown content.
 */
package com.melnemex.core.network.dto

import org.simpleframework.xml.ElementMap
import org.simpleframework.xml.Root

@Root(name="resources", strict = false)
class ResourceStrings {
    @field:ElementMap(entry="string", key="name", attribute=true, inline=true)
    var strings: Map<String,String>? = null
}
