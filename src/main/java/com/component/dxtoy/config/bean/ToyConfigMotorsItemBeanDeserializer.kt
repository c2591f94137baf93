/*
 * Builds a ToyConfigMotorsItemBean from a JSON object field by field, since each motor object
 * mixes a "key" array with any number of other named fields. The top-level "motors" array is split
 * into two parallel lists, and both lists share one index per motor. Each entry of the optional
 * "fversionDiff" array is parsed the same way, together with its "fversion" ranges. The bean can
 * then pick overrides by version.
 */
package com.component.dxtoy.config.bean

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class ToyConfigMotorsItemBeanDeserializer : JsonDeserializer<ToyConfigMotorsItemBean> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ToyConfigMotorsItemBean {
        // A null or non-object element throws here, and an absent "type" or "motors" field throws
        // further down.
        val jsonObject = json!!.asJsonObject
        // A fresh Gson is used instead of the context, so adapters registered on the caller's Gson
        // do not apply to nested values.
        val gson = Gson()

        // 解析symbol字段
        val symbol: List<String> =
            gson.fromJson(jsonObject.get("symbol"), object : TypeToken<List<String>>() {}.type)

        // 解析type字段
        val type: String = jsonObject.get("type").asString

        // 解析motorKeys和motorValues
        val motorsJsonArray = jsonObject.getAsJsonArray("motors")
        // Index i of motorKeys and index i of motorValues describe the same motor.
        val motorKeys = ArrayList<List<String>>()
        val motorValues = ArrayList<Map<String, List<List<String>>>>()

        for (motorElement in motorsJsonArray) {
            val motorJsonObject = motorElement.asJsonObject

            // 提取key字段并转换为List<String>
            val key: List<String> = gson.fromJson(
                motorJsonObject.get("key"),
                object : TypeToken<List<String>>() {}.type
            )
            motorKeys.add(key)

            // 将剩下的字段转换为Map<String, List<List<String>>>
            val motorValueMap = mutableMapOf<String, List<List<String>>>()
            // Every field except "key" is kept under its own name and must be an array of string
            // arrays. For example, {"key":["a"],"v":[["1","2"]]} gives the key ["a"] and the map
            // {v=[[1,2]]}.
            for ((k, v) in motorJsonObject.entrySet()) {
                if (k != "key") {
                    val value: List<List<String>> =
                        gson.fromJson(v, object : TypeToken<List<List<String>>>() {}.type)
                    motorValueMap[k] = value
                }
            }
            motorValues.add(motorValueMap)
        }

        // 解析fversionDiff字段
        var fversionDiff: List<ToyConfigMotorsItemBean.FversionDiffDiffItemBean>? = null
        // Without "fversionDiff" the list stays null, and the bean then uses only its base keys
        // and values.
        if (jsonObject.has("fversionDiff")) {
            val fversionDiffJsonArray = jsonObject.getAsJsonArray("fversionDiff")
            // Each diff repeats the motor parsing above on its own "motors" array. An empty array
            // yields empty lists, which later fall back to the base lists.
            fversionDiff = fversionDiffJsonArray.map { diffElement ->
                val diffJsonObject = diffElement.asJsonObject

                // 解析fversion
                val fversion: List<RangeBean> = gson.fromJson(
                    diffJsonObject.get("fversion"),
                    object : TypeToken<List<RangeBean>>() {}.type
                )

                // 解析motorKeys和motorValues
                val diffMotorsJsonArray = diffJsonObject.getAsJsonArray("motors")
                val diffMotorKeys = mutableListOf<List<String>>()
                val diffMotorValues = mutableListOf<Map<String, List<List<String>>>>()

                for (motorElement in diffMotorsJsonArray) {
                    val motorJsonObject = motorElement.asJsonObject

                    // 提取key字段并转换为List<String>
                    val key: List<String> = gson.fromJson(
                        motorJsonObject.get("key"),
                        object : TypeToken<List<String>>() {}.type
                    )
                    diffMotorKeys.add(key)

                    // 将剩下的字段转换为Map<String, List<List<String>>>
                    val motorValueMap = mutableMapOf<String, List<List<String>>>()
                    for ((k, v) in motorJsonObject.entrySet()) {
                        if (k != "key") {
                            val value: List<List<String>> =
                                gson.fromJson(v, object : TypeToken<List<List<String>>>() {}.type)
                            motorValueMap[k] = value
                        }
                    }
                    diffMotorValues.add(motorValueMap)
                }

                ToyConfigMotorsItemBean.FversionDiffDiffItemBean(
                    fversion, diffMotorKeys, diffMotorValues
                )
            }
        }

        // The arguments are positional, so their order must match the constructor's parameter
        // order.
        return ToyConfigMotorsItemBean(
            symbol,
            type,
            motorKeys,
            motorValues,
            fversionDiff
        )
    }
}
