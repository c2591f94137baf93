/*
 * Holds one product configuration entry and turns it into a flat ToyConfigToyItemBean for one
 * firmware version, tv string or toy code. Most per-version data is kept as lists of minv..maxv
 * ranges. Each of the three toToyItemBeanBy... entry points first settles on a version number: the
 * one passed in, or the minv of the first tv entry that matches, or else 1.
 * setToyConfigToyItemBeanData then resolves the other fields, mostly from the first range covering
 * that version, falling back to top-level values. The list methods collect (key, smallest version)
 * pairs, may merge in other registered configs of the same type with a different symbol list, and
 * pass them through deduplicateKeyAndSort.
 */
package com.component.dxtoy.config.bean

import C6.VersionPair
import D6.ByteUtils
import X6.StringOrder
import com.component.ToyCode
import com.component.ToyConfigItem
import com.component.ToyConfigRegistry
import com.component.ToyMotorsProvider
import java.io.Serializable

/**
 * @ClassName ToyConfigItemV2Bean
 */
class ToyConfigItemV2Bean : Serializable, ToyConfigItem {
    /**
     * Version entries. Every lookup scans them in list order and stops at the first hit, so when
     * ranges overlap the earlier entry wins.
     */
    var tv: MutableList<TvBean>? = null //版本号

    var fullName:String? = null
    var showName:String ?=null
    /**
     * Used when no tv entry covers a version or the covering entry has no toyCode.
     * getToyCodeAndFversion also seeds it at version 1.
     */
    var toyCode: String? = null //公版默认的toycode 符合大多数 版本号对应的toycode
    var supportMultiply: List<SupportMultiply>? = null
    var notSupport: List<ToyConfigToyItemBean.NotSupport>? = null

    var symbol: List<String>? = null
    var motors: List<List<String>> = ArrayList<List<String>>()
    var type: String? = null
    var selling = false //是否停售
    var func: FuncBean? = null
    var supportLanPattern: List<SupportLanPattern>? = null
    /**
     * Inverted meaning: a version inside any of these ranges makes toChangeName return false;
     * outside all of them it returns true.
     */
    var changeName: List<RangeBean>? = null //是否使用服务器修改后的名称
    /**
     * This list and the three below become booleans in setToyConfigToyItemBeanData: true only when
     * some range covers the version, false when the list is null or empty.
     */
    var feedbackModeSupport //设置反馈开关
            : List<RangeBean>? = null
    var supportLEDColor //设置led颜色是否支持
            : List<RangeBean>? = null
    var supportMotherboradLEDColor //设置 supportMotherboradLEDColor
            : List<RangeBean>? = null
    var pinCodeSupport //设置 PinCode
            : List<RangeBean>? = null

    var program: MutableList<ProgramBean>? = null
    var functionDescription: MutableList<FunctionDescriptionBean>? = null

    /**
     * Per-range overrides. A null toyCode, fullName or showName falls back to the outer bean's
     * value, and a null v2 becomes "1" in toTv.
     */
    class TvBean : RangeBean() {
        /*
     如果 toycode 不存在则去父集 toycode, 多个版本对应同一个 toycode
    */
        var toyCode: String? = null
        var v2: String? = null
        var fullName:String? = null
        var v:String? =null
        var showName:String ?=null
    }

    class SupportLanPattern: RangeBean() {
    }

    class FversionRangeBean {
        var value //对应的toycode
                : String? = null
        var fversion: List<RangeBean>? = null
    }

    /**
     * toSupportMultiply returns order from the first entry whose range covers the version.
     */
    class SupportMultiply : RangeBean() {
        var order: String? = null
    }


    /**
     * toProgram copies fast, p and l into a new output bean for the first range covering the
     * version.
     */
    class ProgramBean : RangeBean() {
        var fast = false //是否是快速动作  false 普通的， true 是带速度缩放的
        var p: String? = null //显示的标题
        var l: String? = null //描述
    }

    /**
     * Each flag set to true adds its own property name as a string in toFunc. The isX getters only
     * mirror the flags.
     */
    class FuncBean : Serializable {
        var v3 //cmd直接控制pwm
                = false
        val isV3 get() = v3

        var d //电机差频模式     电机频率零点校准
                = false
        val isD get() = d

        var v1 //八秒钟启动加自检
                = false
        val isV1 get() = v1

        var v2 //电机频率控制，电机模式控制 精细化名字表达
                = false
        val isV2 get() = v2

        var v //单电机
                = false
        val isV get() = v

        var p = false //圈圈
        val isP get() = p
        var t = false //360有记忆 升级指令
        val isT get() = t
        var s = false //长发类
        val isS get() = s

        var pos = false //旋转类
        val isPos get() = pos
        var f = false //跳蛋类
        val isF get() = f
        var r = false //插入式震动类
        val isR get() = r
        var o = false //跳蛋类风格
        val isO get() = o
        var q = false //挂榜震动
        val isQ get() = q
    }

    /**
     * Chosen by v equal to the resolved tv string, not by version range.
     */
    class FunctionDescriptionBean : RangeBean() {
        var v: String? = null
        var shortNames: Array<String>? = null //显示的 一般是那几个按键的中文描述
        var fullNames: Array<String>? = null //这里面包含了首页顶部标签的文描述
    }

    fun getRealType(): String? {
        return type
    }

    override val configType: String?
        get() = type
    val isSelling: Boolean
        get() = selling
    override val symbolList: List<String>?
        get() = symbol

    /**
     * An unknown tv resolves to ("1", 1), so the item then describes version 1. Example: entries
     * [{v2="2", minv=5, maxv=9}] and tv "2" give tv "2", fversion 5, and the toy code of the entry
     * covering 5.
     */
    override fun toToyItemBeanByTv(tv: String): ToyConfigToyItemBean {
        val objectIntegerSafePair: VersionPair<Any?, Any?> = toTvAndFindFVersion(tv)
        val tvS: String = objectIntegerSafePair.a as String
        val fversion: Int = (objectIntegerSafePair.b as Number).toInt()
        val configToyItemBean = ToyConfigToyItemBean()
        configToyItemBean.tv = tvS
        configToyItemBean.toyCode = toToyCode(fversion)
        setToyConfigToyItemBeanData(configToyItemBean, fversion)
        return configToyItemBean
    }

    /**
     * The version is used as given; tv and toyCode are both derived from it by range lookup.
     */
    override fun toToyItemBeanByFversion(fversion: Int): ToyConfigToyItemBean {
        val configToyItemBean = ToyConfigToyItemBean()
        configToyItemBean.tv = toTv(fversion)
        configToyItemBean.toyCode = toToyCode(fversion)
        setToyConfigToyItemBeanData(configToyItemBean, fversion)
        return configToyItemBean
    }

    /**
     * An unknown toy code yields toToyCode(1) and fversion 1, matching the fallback of
     * toToyCodeAndFindFVersion.
     */
    override fun toToyItemBeanByToyCode(toyCode: String): ToyConfigToyItemBean {
        val objectIntegerSafePair: VersionPair<Any?, Any?> = toToyCodeAndFindFVersion(toyCode)
        val toyCodeObj: ToyCode? = objectIntegerSafePair.a as ToyCode?
        val fversion: Int = (objectIntegerSafePair.b as Number).toInt()
        val configToyItemBean = ToyConfigToyItemBean()
        configToyItemBean.toyCode = toyCodeObj
        configToyItemBean.tv = toTv(fversion)
        setToyConfigToyItemBeanData(configToyItemBean, fversion)
        return configToyItemBean
    }

    /**
     * Returns the minv of the first entry whose v2 equals tv. An empty or null v2 never matches,
     * and no match gives 1.
     */
    override fun getFversionByTv(tv: String): Int {
        if (this.tv != null) {
            for (tvBean in this.tv!!) {
                if (!tvBean.v2.isNullOrEmpty() && tvBean.v2 == tv) {
                    return tvBean.minv
                }
            }
        }
        return 1
    }

    /**
     * Same search as getFversionByTv, keyed on each entry's toyCode instead of v2.
     */
    override fun getFversionByToyCode(toyCode: String): Int {
        if (this.tv != null) {
            for (tvBean in this.tv!!) {
                if (!tvBean.toyCode.isNullOrEmpty() && tvBean.toyCode == toyCode) {
                    return tvBean.minv
                }
            }
        }
        return 1
    }


    /**
     * 转换 toyCode 对象
     *
     * @return
     */
    private fun toToyCodeAndFindFVersion(toyCode: String?): VersionPair<Any?, Any?> {
        // Builds the pair (ToyCode object, minv) from the first entry whose toyCode equals the
        // argument.
        var toyCodeC: ToyCode? = null
        var minv = 1
        if (tv != null) {
            for (tvBean in tv!!) {
                if (!tvBean.toyCode.isNullOrEmpty() && tvBean.toyCode == toyCode) {
                    toyCodeC = ToyCode.factory.create(tvBean.toyCode!!)
                    minv = tvBean.minv
                    break
                }
            }
        }
        // With no match, the code is resolved for version 1, and minv stays 1.
        if (toyCodeC == null) {
            toyCodeC = toToyCode(1)
        }
        return VersionPair(toyCodeC, minv)
    }

    private fun toTvAndFindFVersion(tv: String?): VersionPair<Any?, Any?> {
        // tvC stays empty only when nothing matched, because a matched v2 is non-empty. In that
        // case it is replaced by "1" with minv 1.
        var tvC = ""
        var minv = 1
        if (this.tv != null) {
            for (tvBean in this.tv!!) {
                if (!tvBean.v2.isNullOrEmpty() && tvBean.v2 == tv) {
                    tvC = tvBean.v2!!
                    minv = tvBean.minv
                    break
                }
            }
        }
        if (tvC == "") {
            tvC = "1"
        }
        return VersionPair(tvC, minv)
    }

    /**
     * Picks the first entry with minv <= fversion <= maxv. Example: fversion 7 with entries 1..4
     * (v2 "1") and 5..9 (v2 "3") gives "3". No covering entry gives "1".
     */
    private fun toTv(fversion: Int): String {
        var tv = "1"
        if (this.tv != null) {
            for (tvBean in this.tv!!) {
                if (fversion <= tvBean.maxv && tvBean.minv <= fversion) { //小等于版本号 并且 大于等于版本号
                    tv = if (tvBean.v2 == null) "1" else tvBean.v2!!
                    break
                }
            }
        }
        return tv
    }

    /**
     * 由版号得到 toyCode 对象
     *
     */
    private fun toToyCode(fversion: Int): ToyCode {
        var toyCode = ""
        if (tv != null) {
            for (tvBean in tv!!) {
                if (fversion <= tvBean.maxv && tvBean.minv <= fversion) {
                    // The covering entry's toyCode is preferred, then the top-level toyCode, then
                    // an empty string.
                    toyCode = tvBean.toyCode ?: this.toyCode ?: ""
                    return ToyCode.factory.create(toyCode)
                }
            }
        }
        // No covering entry: the top-level toyCode is used, or the empty string when it is null.
        return ToyCode.factory.create(this.toyCode ?: toyCode)
    }

    /**
     * //设置 功能划分
     *
     * @param item
     * @return
     */
    private fun toFunc(item: FuncBean?): List<String> {
        // Output order is fixed as v, v1, v2, v3, r, s, p, t, f, d, o, pos, q, whatever the
        // declaration order. Example: only v1 and pos true gives ["v1","pos"]. A null FuncBean
        // gives an empty list.
        val bleFun = ArrayList<String>()
        if (item != null) {
            if (item.v) {
                bleFun.add("v")
            }
            if (item.v1) {
                bleFun.add("v1")
            }
            if (item.v2) {
                bleFun.add("v2")
            }
            if (item.v3) {
                bleFun.add("v3")
            }
            if (item.r) {
                bleFun.add("r")
            }
            if (item.s) {
                bleFun.add("s")
            }
            if (item.p) {
                bleFun.add("p")
            }
            if (item.t) {
                bleFun.add("t")
            }
            if (item.f) {
                bleFun.add("f")
            }
            if (item.d) {
                bleFun.add("d")
            }
            if (item.o) {
                bleFun.add("o")
            }
            if (item.pos) {
                bleFun.add("pos")
            }
            if (item.q) {
                bleFun.add("q")
            }
        }
        return bleFun
    }

    private fun setToyConfigToyItemBeanData(item: ToyConfigToyItemBean, version: Int) {
        // A null symbol list becomes an empty list, so the output always has one.
        item.symbol = if (symbol == null) emptyList() else symbol!!
        item.type = type
        item.showName = toShowName(version)
        item.fullName = toFullName(version)
        item.isSelling = selling
        item.func = toFunc(func)
        // The motor lookup is keyed by the value ByteUtils.first takes from symbol, plus the
        // version. When nothing is found, motorKeys and motorValues keep whatever the item already
        // held.
        val findMotor = ToyMotorsProvider.findMotors(symbol?.let { ByteUtils.first(it) as String? }, version)
        if (findMotor != null) {
            item.motorKeys = findMotor.motorKeys
            item.motorValues = findMotor.motorValues
        }
        item.supportMultiply = toSupportMultiply(version)
        // This reads item.tv, so tv must already be set on the item before this method runs; all
        // three entry points set it first.
        item.functionDescription = toFunctionDescription(item.tv)
        item.program = toProgram(version)
        item.changeName = toChangeName(version)

        // Short-circuit chain: null or empty gives false; otherwise true if any range covers the
        // version. Example: ranges [3..5] give true for version 4 and false for 6.
        item.supportLanPattern = supportLanPattern != null && !supportLanPattern!!.isEmpty() && supportLanPattern!!.run { filter { version <= it.maxv && it.minv <= version }.isNotEmpty() }

        item.feedbackModeSupport = feedbackModeSupport != null && !feedbackModeSupport!!.isEmpty() && feedbackModeSupport!!.run { filter { version <= it.maxv && it.minv <= version }.isNotEmpty() }
        item.supportLEDColor = supportLEDColor != null && !supportLEDColor!!.isEmpty() && supportLEDColor!!.run { filter { version <= it.maxv && it.minv <= version }.isNotEmpty() }
        item.supportMotherboradLEDColor = supportMotherboradLEDColor != null && !supportMotherboradLEDColor!!.isEmpty() && supportMotherboradLEDColor!!.run { filter { version <= it.maxv && it.minv <= version }.isNotEmpty() }

        item.pinCodeSupport = pinCodeSupport != null && !pinCodeSupport!!.isEmpty() &&  pinCodeSupport!!.run { filter { version <= it.maxv && it.minv <= version }.isNotEmpty() }
        // Passed through whole, not filtered by version.
        item.notSupport = notSupport
    }

    /**
     * 是否使用服务器修改后的名称
     * @param version
     * @return
     */
    private fun toChangeName(version: Int): Boolean {
        if (changeName != null) {
            for (rangeBean in changeName!!) {
                if (version <= rangeBean.maxv && rangeBean.minv <= version) { //小等于版本号 并且 大于等于版本号
                    return false
                }
            }
        }
        return true
    }

    /**
     * Takes the first covering entry's fullName, falling back to the top-level fullName, which may
     * itself be null.
     */
    private fun toFullName(version: Int): String? {
        if (tv != null) {
            for (rangeBean in tv!!) {
                if (version <= rangeBean.maxv && rangeBean.minv <= version) { //小等于版本号 并且 大于等于版本号
                    return if (rangeBean.fullName == null) fullName else rangeBean.fullName
                }
            }
        }
        return fullName
    }

    /**
     * Same lookup as toFullName, but the final fallback is "Unknown" when both the entry and the
     * top-level showName are null.
     */
    private fun toShowName(version: Int): String? {
        if (tv != null) {
            for (rangeBean in tv!!) {
                if (version <= rangeBean.maxv && rangeBean.minv <= version) { //小等于版本号 并且 大于等于版本号
                    return if (rangeBean.showName == null) {
                        if (showName == null) {
                            "Unknown"
                        } else {
                            showName
                        }
                    } else {
                        rangeBean.showName
                    }
                }
            }
        }
        return if (showName == null) {
            "Unknown"
        } else {
            showName
        }
    }

    //multiply  重新编排
    private fun toSupportMultiply(version: Int): String? {
        // Returns the order of the first range covering the version. No list, or no covering
        // range, gives null.
        if (supportMultiply != null) {
            for (rangeBean in supportMultiply!!) {
                if (version <= rangeBean.maxv && rangeBean.minv <= version) { //小等于版本号 并且 大于等于版本号
                    return rangeBean.order
                }
            }
        }
        return null
    }

    /**
     * Runs two passes: first an exact match on the tv string, then the entry whose v is "1" as the
     * default. Null is returned only if neither exists.
     */
    private fun toFunctionDescription(tv: String?): ToyConfigToyItemBean.FunctionDescriptionBean? {
        if (functionDescription != null) {
            for (item in functionDescription!!) {
                if (tv == item.v) {
                    val bean = ToyConfigToyItemBean.FunctionDescriptionBean()
                    bean.shortNames = item.shortNames
                    bean.fullNames = item.fullNames
                    return bean
                }
            }
        }
        if (functionDescription != null) {
            for (item in functionDescription!!) {
                if ("1" == item.v) {
                    val bean = ToyConfigToyItemBean.FunctionDescriptionBean()
                    bean.shortNames = item.shortNames
                    bean.fullNames = item.fullNames
                    return bean
                }
            }
        }
        return null
    }

    /**
     * 根据版本号知道 program 支持项 eg:d1 d2 d3 ...
     *
     * @param version
     * @return
     */
    private fun toProgram(version: Int): ToyConfigToyItemBean.ProgramBean? {
        // Only the first covering range is used; later overlapping ranges are ignored.
        if (program != null) {
            for (item in program!!) {
                if (version <= item.maxv && item.minv <= version) {
                    val bean = ToyConfigToyItemBean.ProgramBean()
                    bean.fast = item.fast
                    bean.l = item.l
                    bean.p = item.p
                    return bean
                }
            }
        }
        return null
    }


    /**
     * Collects (toyCode, minv) from every tv entry with a non-empty toyCode. The top-level toyCode
     * is put in front at version 1 only when it is not already a key. Example: entries (A,3),
     * (A,1) plus toyCode B give [(B,1),(A,3),(A,1)], which dedup reduces to B→1 and A→1.
     */
    private fun getToyCodeAndFversion(item: ToyConfigItemV2Bean): ArrayList<VersionPair<Any?, Any?>> {
        val toyCodeList: ArrayList<VersionPair<Any?, Any?>> = ArrayList<VersionPair<Any?, Any?>>()
        if (item.tv != null) {
            for (bean in item.tv!!) {
                if (!bean.toyCode.isNullOrEmpty()) {
                    toyCodeList.add(VersionPair(bean.toyCode, bean.minv))
                }
            }
        }
        if (!item.toyCode.isNullOrEmpty()) {
            var has = false
            if (toyCodeList.isNotEmpty()) {
                for (versionPair in toyCodeList) {
                    if (versionPair.a == item.toyCode) {
                        has = true
                        break
                    }
                }
            }
            if (!has) {
                toyCodeList.add(0, VersionPair(item.toyCode, 1))
            }
        }
        deduplicateKeyAndSort(toyCodeList)
        return toyCodeList
    }


    /**
     * Same as getToyCodeAndFversion but keyed on v2, with no top-level default added.
     */
    private fun getTvAndFversion(item: ToyConfigItemV2Bean): ArrayList<VersionPair<Any?, Any?>> {
        val tvList = ArrayList<VersionPair<Any?, Any?>>()
        if (item.tv != null) {
            for (bean in item.tv!!) {
                if (!bean.v2.isNullOrEmpty()) {
                    tvList.add(VersionPair(bean.v2, bean.minv))
                }
            }
        }

        deduplicateKeyAndSort(tvList)
        return tvList
    }

    /**
     * 获取版本号列表
     *
     * @return
     */
    override fun getToyCodeAndFversionList(): MutableList<VersionPair<Any?, Any?>> {
        // Pairs from sibling configs are appended raw, so keys can repeat. Deduplicating again
        // keeps the smallest version per code. Example: own (A,3) and sibling (A,1) give (A,1).
        val list = getToyCodeAndFversion(this)
        if (isSameTypeOtherToyCodeList(ToyConfigRegistry.getAllConfigs(), list)) {
            deduplicateKeyAndSort(list)
        }
        return list
    }

    /**
     * 获取版本号列表
     *
     * @return
     */
    override fun getTvAndFversionList(): MutableList<VersionPair<Any?, Any?>> {
        // ("1",1) is prepended only when no sibling has an empty tv list or a smaller first tv,
        // "1" is not already a key, and isHasPeriod1 holds. An empty own list skips the sibling
        // check entirely.
        val list = getTvAndFversion(this)
        if (!isSameTypeOtherTvSmall(ToyConfigRegistry.getAllConfigs(), list)) {
            var has = false
            if (list.isNotEmpty()) {
                for (versionPair in list) {
                    if (versionPair.a == "1") {
                        has = true
                        break
                    }
                }
            }
            if (!has && isHasPeriod1()) {
                list.add(0, VersionPair("1", 1))
            }
        }
        return list
    }

    /**
     * With no top-level toyCode this counts as period 01. Otherwise the parsed code's period must
     * equal "01".
     */
    private fun isHasPeriod1(): Boolean {
        val toyCode = this.toyCode
        return if (toyCode != null) {
            ToyCode.factory.create(toyCode).period == "01"
        } else true
    }

    /**
     * 把相同 type 不同 symbol 的配置的 toycode 最小版本合并进来
     *
     * @param allLeConfigs
     * @param list         toycode 最小版本集合
     * @return
     */
    private fun isSameTypeOtherToyCodeList(
        allLeConfigs: List<ToyConfigItem>,
        list: ArrayList<VersionPair<Any?, Any?>>,
    ): Boolean {
        // An empty own list returns false without scanning, so the caller does no extra dedup.
        if (list.isEmpty()) {
            return false
        }
        var has = false
        for (i in allLeConfigs.indices) {
            val item = allLeConfigs[i]
            //筛选相同 type类型 不同symbol 的数据
            if (!(item.configType == type && item.symbolList != symbol && item is ToyConfigItemV2Bean)) {
                continue
            }
            // Each sibling list is already deduplicated on its own; merging can still repeat keys
            // from this config.
            val listTemp = getToyCodeAndFversion(item)
            if (!listTemp.isEmpty()) {
                has = true
                list.addAll(listTemp)
            }
        }
        return has
    }

    /**
     * 相同 type 不同 symbol 的配置里是否有 tv 为空或首个 tv 比当前的小
     *
     * @param allLeConfigs
     * @param list         tv 最小版本集合
     * @return
     */
    private fun isSameTypeOtherTvSmall(
        allLeConfigs: List<ToyConfigItem>,
        list: ArrayList<VersionPair<Any?, Any?>>,
    ): Boolean {
        if (list.isEmpty()) {
            return false
        }
        var has = false
        for (i in allLeConfigs.indices) {
            val item = allLeConfigs[i]
            if (!(item.configType == type && item.symbolList != symbol && item is ToyConfigItemV2Bean)) {
                continue
            }
            val listTemp = getTvAndFversion(item)
            // Compares the first tv strings as integers. Because lists come out of
            // deduplicateKeyAndSort, index 0 is the first key in that order. Example: own first
            // "3" and sibling first "2" give true.
            if (listTemp.isEmpty() || Integer.parseInt(listTemp[0].a as String) < Integer.parseInt(list[0].a as String)) {
                has = true
                break
            }
        }
        return has
    }

    /**
     * Groups pairs by key in first-seen order, keeps the pair with the smallest version per key,
     * then reorders by StringOrder.compare on the keys. Example: [(2,5),(1,1),(2,3)] groups to
     * 2:[5,3] and 1:[1], giving (2,3) and (1,1) before sorting.
     */
    private fun deduplicateKeyAndSort(targetList: ArrayList<VersionPair<Any?, Any?>>) {

        //获取最小的版本
        val versionPairMap: MutableMap<String, ArrayList<VersionPair<Any?, Any?>>> = LinkedHashMap()
        for (versionPair in targetList) {
            var list = versionPairMap[versionPair.a as String]
            if (list == null) {
                list = ArrayList()
                versionPairMap[versionPair.a as String] = list
            }
            list.add(versionPair)
        }
        val vl: ArrayList<VersionPair<Any?, Any?>> = ArrayList<VersionPair<Any?, Any?>>(versionPairMap.size)
        for ((key, value) in versionPairMap) {
            // Each group holds at least one pair, since it is created only when a pair is added.
            var minItem = value[0]
            var min = (value[0].b as Number).toInt()
            if (value.size > 1) {
                for (i in 1 until value.size) {
                    val fversion: Int = (value[i].b as Number).toInt()
                    if (min > fversion) {
                        min = fversion
                        minItem = value[i]
                    }
                }
            }
            val item: VersionPair<Any?, Any?>? = minItem
            vl.add(VersionPair(key, if (item != null) (item.b as Number).toInt() else 1))
        }
        // Clearing and refilling keeps the same list instance, so callers holding the list see the
        // result.
        targetList.clear()
        targetList.addAll(
            ByteUtils.sortedWith(
                vl
            ) { tvItem,tvItem2->
                StringOrder.compare(tvItem.a as String,tvItem2.a as String)
            }
        )
    }
}
