/*
 * updateType starts at 0 and the text fields at null.
 */
package com.hi.dana.data

/**
 * An update the page offers: 0 none, 1 optional, 2 forced.
 */
class Update {
    var updateType: Int = 0
    var description: String? = null
    var downloadUrl: String? = null
}
