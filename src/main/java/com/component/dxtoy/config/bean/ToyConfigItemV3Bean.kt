/*
 * Holds one toy configuration entry: base fields plus a list of override items, each keyed by
 * firmware version ranges, a toyCode or a tv value. Callers either list the toyCode or tv keys
 * with their lowest firmware version, or resolve one key into a ToyConfigToyItemBean. Resolving
 * finds the matching override item and then merges it over the base fields, field by field. The
 * nested deserializer records which JSON keys an override item actually carried. The merge uses
 * those flags, so a key present in the JSON replaces the base value even when its value is null.
 */
package com.component.dxtoy.config.bean

import com.component.ToyCode
import com.component.ToyConfigItem
import com.component.ToyMotorsProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

class ToyConfigItemV3Bean : Serializable, ToyConfigItem {

    /**
     * Override items are searched in list order and the first match wins, so a reordered list can
     * change which override a lookup resolves to.
     */
    var fversionDiff: List<FversionDiffItemBean>? = null
    var type: String? = null
    var symbol: List<String>? = null
    var toyCode: String? = null
    var showName: String? = null
    var fullName: String? = null
    var selling: Boolean = false
    /**
     * Base tv value; it defaults to "1" when the JSON omits it, and merging falls back to it when
     * an override does not define tv.
     */
    var tv: String = "1"
    var func: List<String>? = null
    var supportMultiply: String? = null
    var functionDescription: ToyConfigToyItemBean.FunctionDescriptionBean? = null
    var program: ToyConfigToyItemBean.ProgramBean? = null
    var changeName: Boolean = true
    var supportLanPattern: Boolean = false
    var feedbackModeSupport: Boolean = false
    var supportLEDColor: Boolean = false
    var supportMotherboradLEDColor: Boolean = false     //主板灯功能
    var pinCodeSupport: Boolean = false
    var notSupport: List<ToyConfigToyItemBean.NotSupport>? = null

    override val configType: String?
        get() = type

    override fun getFversionByToyCode(toyCode: String): Int {
        // Matches toyCode case-insensitively and returns the minv of that item's first range only;
        // it returns 1 when there is no list, no match or no range.
        return fversionDiff?.firstOrNull { toyCode.equals(it.toyCode, true) }?.fversion?.firstOrNull()?.minv ?: 1
    }

    override fun getFversionByTv(tv: String): Int {
        // Works like getFversionByToyCode but matches on tv, again case-insensitively, with 1 as
        // the fallback.
        return fversionDiff?.firstOrNull { tv.equals(it.tv, true) }?.fversion?.firstOrNull()?.minv ?: 1
    }

    override fun getSymbolList(): List<String>? {
        return symbol
    }

    /**
     * 获取toyCode与版本的列表
     */
    override fun getToyCodeAndFversionList(): List<Pair<String, Int>> {
        // Builds pairs from the base toyCode plus every override that has both a toyCode and a
        // first range, then collapses duplicate codes to their smallest version.
        val toyCodeAndFversionList = mutableListOf<Pair<String, Int>>()
        // The base code always enters with version 1, so it survives deduplication at 1 even if an
        // override repeats it with a higher minv; a null base code enters as "".
        toyCodeAndFversionList.add(Pair(toyCode ?: "", 1))
        fversionDiff?.forEach {
            val itemToyCode = it.toyCode
            if (itemToyCode != null) {
                it.fversion?.firstOrNull()?.let { range ->
                    toyCodeAndFversionList.add(Pair(itemToyCode, range.minv))
                }
            }
        }

        // groupBy builds a separate map, so removing and re-adding entries here is not iterating
        // over a list that is being changed. Example: entries ("A",1),("A",3),("B",5),("B",2)
        // collapse to ("A",1) and ("B",2).
        toyCodeAndFversionList.groupBy { it.first }.forEach { (toyCode, list) ->
            val preFversion = list.minByOrNull { it.second }?.second ?: 1
            toyCodeAndFversionList.removeAll { it.first == toyCode }
            toyCodeAndFversionList.add(Pair(toyCode, preFversion))
        }
        if (toyCodeAndFversionList.size > 1) {
            // Sorting is by plain string order, so "10" sorts before "2".
            toyCodeAndFversionList.sortBy { it.first }
        }
        return toyCodeAndFversionList
    }

    /**
     * 获取TV值与版本的列表
     */
    override fun getTvAndFversionList(): List<Pair<String, Int>> {
        // Unlike the toyCode list, only override items contribute here; the base tv field is not
        // added.
        val tVAndFversionList = mutableListOf<Pair<String, Int>>()
        fversionDiff?.forEach {
            val itemTv = it.tv
            if (itemTv != null) {
                it.fversion?.firstOrNull()?.let { range ->
                    tVAndFversionList.add(Pair(itemTv, range.minv))
                }
            }
        }

        tVAndFversionList.groupBy { it.first }.forEach { (tv, list) ->
            val preFversion = list.minByOrNull { it.second }?.second ?: 1
            tVAndFversionList.removeAll { it.first == tv }
            tVAndFversionList.add(Pair(tv, preFversion))
        }
        if (tVAndFversionList.size > 1) {
            tVAndFversionList.sortBy { it.first }
        }

        // The three branches reduce to one rule: when no "1" entry exists and isHasPeriod1 holds,
        // ("1",1) is inserted at index 0 ahead of the sorted entries. An empty list therefore
        // becomes [("1",1)] or stays empty.
        if (tVAndFversionList.isNotEmpty() && tVAndFversionList.firstOrNull { it.first == "1" } == null) {
            if (isHasPeriod1()) tVAndFversionList.add(0, Pair("1", 1))
        } else if (tVAndFversionList.isNotEmpty()) {
        } else {
            if (isHasPeriod1()) tVAndFversionList.add(0, Pair("1", 1))
        }
        return tVAndFversionList
    }

    /**
     * fVersion 转换toyItem
     */
    override fun toToyItemBeanByFversion(fversion: Int): ToyConfigToyItemBean {
        // When no override range covers fversion, the diff is null and the item gets only base
        // values, while motors are still looked up with the given fversion.
        val item = ToyConfigToyItemBean()
        val toyItemDiff = findFversionDiffItemBeanByVersion(fversion)
        this.setToyConfigToyItemBeanData(item, toyItemDiff, fversion)
        return item
    }

    override fun toToyItemBeanByToyCode(toyCode: String): ToyConfigToyItemBean {
        val item = ToyConfigToyItemBean()
        var toyItemDiff: FversionDiffItemBean? = findFversionDiffItemBeanByToyCode(toyCode)
        // An unknown toyCode falls back to the override covering version 1; if none exists either,
        // the base fields are used alone.
        if (toyItemDiff == null) toyItemDiff = findFversionDiffItemBeanByVersion(1)
        // The version passed on is the matched item's first-range minv, not the version that
        // selected it, and it defaults to 1.
        val fversionValue = toyItemDiff?.fversion?.firstOrNull()?.minv ?: 1
        this.setToyConfigToyItemBeanData(item, toyItemDiff, fversionValue)
        return item
    }

    /**
     * TV值转换toyItem
     */
    override fun toToyItemBeanByTv(tv: String): ToyConfigToyItemBean {
        val item = ToyConfigToyItemBean()
        var toyItemDiff: FversionDiffItemBean? = findFversionDiffItemBeanByTv(tv)
        // Same fallback as toToyItemBeanByToyCode: an unmatched tv resolves like firmware version
        // 1.
        if (toyItemDiff == null) toyItemDiff = findFversionDiffItemBeanByVersion(1)
        val fversionValue = toyItemDiff?.fversion?.firstOrNull()?.minv ?: 1
        this.setToyConfigToyItemBeanData(item, toyItemDiff, fversionValue)
        return item
    }

    /**
     * Checks every range of each item, not just the first, with inclusive bounds. Example: ranges
     * [1..2, 5..9] match version 6. The first item in list order with any covering range is
     * returned.
     */
    private fun findFversionDiffItemBeanByVersion(version: Int): FversionDiffItemBean? {
        fversionDiff?.forEach {
            val fversionDiff = it.fversion?.firstOrNull { range ->
                val minv = range.minv
                val maxv = range.maxv
                version in minv..maxv
            }
            if (fversionDiff != null) return@findFversionDiffItemBeanByVersion it
        }
        return null
    }

    /**
     * Compares case-insensitively; a null toyCode on an item never matches.
     */
    private fun findFversionDiffItemBeanByToyCode(toyCode2: String): FversionDiffItemBean? {
        fversionDiff?.forEach {
            if (toyCode2.equals(it.toyCode, ignoreCase = true)) {
                return@findFversionDiffItemBeanByToyCode it
            }
        }
        return null
    }

    /**
     * Compares case-insensitively; a null tv on an item never matches.
     */
    private fun findFversionDiffItemBeanByTv(tv: String): FversionDiffItemBean? {
        fversionDiff?.forEach {
            if (tv.equals(it.tv, ignoreCase = true)) {
                return@findFversionDiffItemBeanByTv it
            }
        }
        return null
    }

    /**
     * Returns true when the base toyCode is null. Otherwise it parses the code and checks whether
     * its period equals "01".
     */
    private fun isHasPeriod1(): Boolean {
        toyCode?.let {
            val toyCodeObj = ToyCode.parse(it)
            return toyCodeObj.period == "01"
        }
        return true
    }

    /**
     * Fills item from the override where its Defined flag is set, else from the base. This means
     * an explicitly null JSON value replaces the base value instead of falling through to it.
     */
    private fun setToyConfigToyItemBeanData(item: ToyConfigToyItemBean, toyItemDiff: FversionDiffItemBean?, fversionValue: Int) {
        // symbol has no override field, so every resolved item carries the base symbol list, or an
        // empty list.
        item.symbol = this.symbol ?: emptyList()
        item.type = if (toyItemDiff?.typeDefined == true) toyItemDiff.type else this.type
        // ToyCode.parse is always called; when the chosen code is null it receives "".
        item.toyCode = ToyCode.parse(if (toyItemDiff?.toyCodeDefined == true) (toyItemDiff.toyCode ?: "") else (toyCode ?: ""))
        // A defined but null showName becomes "Unknown" rather than the base name, and a missing
        // base name also becomes "Unknown".
        item.showName = if (toyItemDiff?.showNameDefined == true) toyItemDiff.showName ?: "Unknown" else this.showName ?: "Unknown"
        item.fullName = if (toyItemDiff?.fullNameDefined == true) toyItemDiff.fullName else this.fullName
        // For the Boolean overrides, a defined null falls to a fixed default (false here) and not
        // to the base value.
        item.selling = if (toyItemDiff?.sellingDefined == true) toyItemDiff.selling ?: false else this.selling
        item.tv = if (toyItemDiff?.tvDefined == true) toyItemDiff.tv ?: "1" else this.tv
        item.func = if (toyItemDiff?.funcDefined == true) toyItemDiff.func else this.func
        // Motors are looked up by the first base symbol and the resolved version. When find
        // returns null, motorKeys and motorValues are left as the new item already had them.
        ToyMotorsProvider.find(this.symbol?.firstOrNull(), fversionValue)?.let {
            item.motorKeys = it.motorKeys
            item.motorValues = it.motorValues
        }
        item.supportMultiply = if (toyItemDiff?.supportMultiplyDefined == true) toyItemDiff.supportMultiply else this.supportMultiply
        item.functionDescription = if (toyItemDiff?.functionDescriptionDefined == true) toyItemDiff.functionDescription else this.functionDescription
        item.program = if (toyItemDiff?.programDefined == true) toyItemDiff.program else this.program
        // A defined null changeName becomes true, which matches the base default.
        item.changeName = if (toyItemDiff?.changeNameDefined == true) toyItemDiff.changeName ?: true else this.changeName
        item.supportLanPattern = if (toyItemDiff?.supportLanPatternDefined == true) toyItemDiff.supportLanPattern ?: false else this.supportLanPattern
        item.feedbackModeSupport = if (toyItemDiff?.feedbackModeSupportDefined == true) toyItemDiff.feedbackModeSupport ?: false else this.feedbackModeSupport
        item.supportLEDColor = if (toyItemDiff?.supportLEDColorDefined == true) toyItemDiff.supportLEDColor ?: false else this.supportLEDColor
        item.supportMotherboradLEDColor = if (toyItemDiff?.supportMotherboradLEDColorDefined == true) toyItemDiff.supportMotherboradLEDColor ?: false else this.supportMotherboradLEDColor
        item.pinCodeSupport = if (toyItemDiff?.pinCodeSupportDefined == true) toyItemDiff.pinCodeSupport ?: false else this.pinCodeSupport
        item.notSupport = if (toyItemDiff?.notSupportDefined == true) toyItemDiff.notSupport else this.notSupport
    }

    /**
     * One override entry. Each nullable field pairs with a Defined flag that only the deserializer
     * sets, so an entry built another way overrides nothing except through its range list.
     */
    class FversionDiffItemBean : Serializable {
        /**
         * The ranges this entry applies to, matched inclusively on minv..maxv. Only the first
         * range supplies the version reported for toyCode or tv lookups.
         */
        var fversion: List<RangeBean>? = null
        var type: String? = null
        var typeDefined: Boolean = false
        var toyCode: String? = null
        var toyCodeDefined: Boolean = false
        var toyName: String? = null
        var showName: String? = null
        var showNameDefined: Boolean = false
        var fullName: String? = null
        var fullNameDefined: Boolean = false
        /**
         * Booleans here are nullable so that a JSON null can be stored after its key was seen; the
         * merge maps null to a fixed default.
         */
        var selling: Boolean? = null
        var sellingDefined: Boolean = false
        var tv: String? = null
        var tvDefined: Boolean = false
        var func: List<String>? = null
        var funcDefined: Boolean = false
        var supportMultiply: String? = null
        var supportMultiplyDefined: Boolean = false
        var functionDescription: ToyConfigToyItemBean.FunctionDescriptionBean? = null
        var functionDescriptionDefined: Boolean = false
        var program: ToyConfigToyItemBean.ProgramBean? = null
        var programDefined: Boolean = false
        var changeName: Boolean? = null
        var changeNameDefined: Boolean = false
        var supportLanPattern: Boolean? = null
        var supportLanPatternDefined: Boolean = false
        var feedbackModeSupport: Boolean? = null
        var feedbackModeSupportDefined: Boolean = false
        var supportLEDColor: Boolean? = null
        var supportLEDColorDefined: Boolean = false
        var supportMotherboradLEDColor: Boolean? = null
        var supportMotherboradLEDColorDefined: Boolean = false
        var pinCodeSupport: Boolean? = null
        var pinCodeSupportDefined: Boolean = false
        var notSupport: List<ToyConfigToyItemBean.NotSupport>? = null
        var notSupportDefined: Boolean = false

    }

    class FversionDiffItemBeanDeserializer : JsonDeserializer<FversionDiffItemBean> {

        /**
         * A null or non-object element yields an entry with every flag false, so it overrides
         * nothing and never matches a version.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FversionDiffItemBean {
            val itemBean = FversionDiffItemBean()
            if (json != null && json.isJsonObject) {
                val jsonObject = json.asJsonObject

                // fversion is read without a has check and sets no flag, because it is the
                // matching key and not an override.
                itemBean.fversion = context?.deserialize(jsonObject.get("fversion"), object : TypeToken<List<RangeBean>>() {}.type)
                // has is true for a key whose value is JSON null, so an explicit null still marks
                // the field as defined.
                if (jsonObject.has("type")) {
                    // When context is null, the value stays null but the flag below is still set,
                    // so the merge will apply that null.
                    itemBean.type = context?.deserialize(jsonObject.get("type"), String::class.java)
                    itemBean.typeDefined = true
                }
                if (jsonObject.has("toyCode")) {
                    itemBean.toyCode = context?.deserialize(jsonObject.get("toyCode"), String::class.java)
                    itemBean.toyCodeDefined = true
                }
                if (jsonObject.has("showName")) {
                    itemBean.showName = context?.deserialize(jsonObject.get("showName"), String::class.java)
                    itemBean.showNameDefined = true
                }
                if (jsonObject.has("fullName")) {
                    itemBean.fullName = context?.deserialize(jsonObject.get("fullName"), String::class.java)
                    itemBean.fullNameDefined = true
                }
                if (jsonObject.has("selling")) {
                    // Deserialized as a boxed Boolean so a JSON null can be kept as null instead
                    // of false.
                    itemBean.selling = context?.deserialize(jsonObject.get("selling"), Boolean::class.java)
                    itemBean.sellingDefined = true
                }
                if (jsonObject.has("tv")) {
                    itemBean.tv = context?.deserialize(jsonObject.get("tv"), String::class.java)
                    itemBean.tvDefined = true
                }
                if (jsonObject.has("func")) {
                    // Uses a TypeToken so the list elements are read as strings despite generic
                    // erasure.
                    itemBean.func = context?.deserialize(jsonObject.get("func"), object : TypeToken<List<String>>() {}.type)
                    itemBean.funcDefined = true
                }
                if (jsonObject.has("supportMultiply")) {
                    itemBean.supportMultiply = context?.deserialize(jsonObject.get("supportMultiply"), String::class.java)
                    itemBean.supportMultiplyDefined = true
                }
                if (jsonObject.has("functionDescription")) {
                    itemBean.functionDescription = context?.deserialize(jsonObject.get("functionDescription"), ToyConfigToyItemBean.FunctionDescriptionBean::class.java)
                    itemBean.functionDescriptionDefined = true
                }
                if (jsonObject.has("program")) {
                    itemBean.program = context?.deserialize(jsonObject.get("program"), ToyConfigToyItemBean.ProgramBean::class.java)
                    itemBean.programDefined = true
                }
                if (jsonObject.has("changeName")) {
                    itemBean.changeName = context?.deserialize(jsonObject.get("changeName"), Boolean::class.java)
                    itemBean.changeNameDefined = true
                }
                if (jsonObject.has("supportLanPattern")) {
                    itemBean.supportLanPattern = context?.deserialize(jsonObject.get("supportLanPattern"), Boolean::class.java)
                    itemBean.supportLanPatternDefined = true
                }
                if (jsonObject.has("feedbackModeSupport")) {
                    itemBean.feedbackModeSupport = context?.deserialize(jsonObject.get("feedbackModeSupport"), Boolean::class.java)
                    itemBean.feedbackModeSupportDefined = true
                }
                if (jsonObject.has("supportLEDColor")) {
                    itemBean.supportLEDColor = context?.deserialize(jsonObject.get("supportLEDColor"), Boolean::class.java)
                    itemBean.supportLEDColorDefined = true
                }
                if (jsonObject.has("supportMotherboradLEDColor")) {
                    itemBean.supportMotherboradLEDColor = context?.deserialize(jsonObject.get("supportMotherboradLEDColor"), Boolean::class.java)
                    itemBean.supportMotherboradLEDColorDefined = true
                }
                if (jsonObject.has("pinCodeSupport")) {
                    itemBean.pinCodeSupport = context?.deserialize(jsonObject.get("pinCodeSupport"), Boolean::class.java)
                    itemBean.pinCodeSupportDefined = true
                }
                if (jsonObject.has("notSupport")) {
                    // The order of these blocks does not matter, because each key touches only its
                    // own value and flag.
                    itemBean.notSupport = context?.deserialize(jsonObject.get("notSupport"), object : TypeToken<List<ToyConfigToyItemBean.NotSupport>>() {}.type)
                    itemBean.notSupportDefined = true
                }
            }
            // Returned even when nothing was parsed; callers never receive null from this
            // deserializer.
            return itemBean
        }
    }
}
