/*
 * Extension helpers on ToyInfo that read capability flags and values from its lvsConfig and
 * toyConfig. Where both configs carry a value, lvsConfig is read first. Null configs fall back to
 * false, 0, showName or "1".
 */
package com.component

import com.component.dxtoy.base.data.bean.ToyInfo
import com.component.dxtoy.base.data.bean.ToyLvsInfoBean
import com.component.dxtoy.config.bean.ToyConfigToyItemBean

fun ToyInfo.isToySupported(): Boolean {
    return checkToySupport()
}

fun ToyInfo.isMplyType(): Boolean {
    // Compares without regard to case, so a null supportMultiply gives false.
    return "Mply".equals(getSupportMultiply(), true)
}

fun ToyInfo.isMultiplyType(): Boolean {
    return "Multiply".equals(getSupportMultiply(), true)
}

fun ToyInfo.isSupportSilentUpdate(): Boolean {
    return this.lvsConfig?.isSupportSilentUpdate ?: false
}

fun ToyInfo.getFullName(): String {
    return this.toyConfig?.fullName ?: showName
}

fun ToyInfo.getMotorsFunc(): List<MotorFunc>? {
    return lvsConfig?.motorsFunc
}

fun ToyInfo.getMotorCount(): Int {
    // Example: motorsNumb 2 gives 2. With no lvsConfig and three motor values in toyConfig it
    // gives 3, and with neither config it gives 0.
    return lvsConfig?.motorsNumb
        ?: toyConfig?.getMotorValue()?.size
        ?: 0
}

fun ToyInfo.getSupportMultiply(): String? {
    return toyConfig?.supportMultiply
}

fun ToyInfo.getTvValue(): String {
    // Gives "1" when there is no toyConfig or its tv is null.
    return toyConfig?.tv ?: "1"
}

fun ToyInfo.isFeedbackSupported(): Boolean {
    // A non-null lvsConfig flag decides alone. Otherwise toyConfig's feedback flag counts only
    // when its type equals the toy's own type.
    return lvsConfig?.isSupportFeedback ?: run {
        val config = toyConfig
        if (config != null && type == config.type) {
            config.feedbackModeSupport
        } else {
            false
        }
    }
}

fun ToyInfo.isSupportLvs(): Boolean {
    return lvsConfig?.isSupportLVS ?: false
}
