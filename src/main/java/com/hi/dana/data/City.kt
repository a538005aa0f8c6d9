/*
 * Nested holders for the province, city and district levels, with nullable fields, so a missing
 * list or name reads as null. Only the getters are renamed: Kotlin code still uses area, and the
 * setter keeps the name setArea.
 */
package com.hi.dana.data

/**
 * The area tree in assets/city.txt: provinces, their cities, their districts. Each level's area
 * is its name (Java reads it as getName()) and lpcid its code.
 */
class City {
    var root: RootBean? = null

    class RootBean {
        var province: List<ProvinceBean>? = null

        class ProvinceBean {
            @get:JvmName("getName")
            var area: String? = null
            var lpcid: String? = null
            var city: List<CityBean>? = null

            class CityBean {
                @get:JvmName("getName")
                var area: String? = null
                var lpcid: String? = null
                var district: List<DistrictBean>? = null

                class DistrictBean {
                    @get:JvmName("getName")
                    var area: String? = null
                    var lpcid: String? = null
                }
            }
        }
    }
}
