/*
 * similarity defaults to 0 and the photo location to null when unset.
 */
package com.hi.dana.data

/**
 * The face comparison's answer: how alike the face and the KTP photo are (0 to 100), and where the
 * face photo is kept.
 */
class FaceInfo {
    var similarity: Float = 0f
    var facePhotoUrl: String? = null
}
