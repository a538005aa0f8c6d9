/*
 * Carries one application between the server and the apply screens. Every field is nullable and
 * starts as null, so any part the answer leaves out stays null. Serializable lets the object
 * travel in an Intent or Bundle.
 */
package com.hi.dana.data

import java.io.Serializable

/**
 * A loan application as the server keeps it; ip is the server's address for the images.
 */
class ApplyInfo : Serializable {
    var ip: String? = null
    /**
     * UploadCallback copies this into the activity's identityImage after a KTP upload.
     */
    var identityImg: String? = null
    /**
     * After an upload this holds the name read from the card, and UploadCallback uses it only when
     * it is not empty.
     */
    var name: String? = null
    var idCard: String? = null
    var birthday: String? = null
    var sex: Int? = null
    var loanUse: String? = null
    var highestDegree: String? = null
    var marriageSts: Int? = null
    var liveTimeType: Int? = null
    var liveProvName: String? = null
    var liveCityName: String? = null
    var liveAreaName: String? = null
    var liveAddressDetail: String? = null
    var email: String? = null
    var industryCotagory: String? = null
    var jobPosition: String? = null
    var salary: String? = null
    var companyName: String? = null
    var companyProvName: String? = null
    var companyCityName: String? = null
    var companyAreaName: String? = null
    var companyAddressDetail: String? = null
    var firstRelationShip: String? = null
    var firstRelationName: String? = null
    var firstRelationMobile: String? = null
    var otherRelationShip: String? = null
    var otherRelationName: String? = null
    var otherRelationMobile: String? = null
}
