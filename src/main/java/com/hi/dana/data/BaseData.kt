package com.hi.dana.data

import java.io.Serializable

/**
 * The answer to a call whose data the app does not read.
 */
class BaseData : Serializable
