/*
 * Maps each named toy control command to the integer code that identifies it, and turns a raw code
 * back into its command. Each constant passes its code through the constructor, and toCommandType
 * looks a code up by scanning the constants in declaration order. Declaration order does not
 * follow code order: GET_DEVICE_INFO (0x63) sits before the mode-update block that starts at 0x1f.
 */
package com.component.toymodule.command.control.bean

/**
 * The default of -1 is never used, because every constant below gives its own code. No two
 * constants share a code, so a lookup by code finds at most one match.
 */
enum class CommandType(val cmdCode: Int = -1) {
    /**
     *玩具支持的功能
     */
    GET_DEVICE_TYPE(0x01),
    /**
     * 获取电池电量
     */
    GET_BATTERY(0x02),
    /**
     * 震动命令。随机大小震
     */
    VIBRATE(0x03),
    /**
     * 转动
     */
    ROTATE(0x04),
    /**
     * 顺时针转
     */
    ROTATE_CLOCKWISE(0x05),
    /**
     * 逆时针转
     */
    ROTATE_ANTI_CLOCKWISE(0x06),
    /**
     * 变速转动
     */
    ROTATE_CHANGE(0x07),
    /**
     * 震动命令。1档
     */
    VIBRATE1(0x08),
    /**
     * 震动命令。2档
     */
    VIBRATE2(0x09),
    /**
     * 震动命令。忽大忽小震
     */
    VIBRATE_FLASH(0x0A),
    /**
     * 闪烁
     */
    FLASH(0x0B),
    /**
     * 关闭灯光
     */
    LIGHT_OFF(0x0C),
    /**
     * 开启灯光
     */
    LIGHT_ON(0x0D),
    /**
     * 获取灯光状态
     */
    GET_LIGHT_STATUS(0x0E),
    /**
     * 关闭提醒灯
     */
    ALIGHT_OFF(0x0F),
    /**
     * 开启提醒灯
     */
    ALIGHT_ON(0x10),
    /**
     * 查询提醒灯状态
     */
    GET_ALIGHT_STATUS(0x11),
    /**
     * 打开伸缩
     */
    START_MOVE(0x12),
    /**
     * 关闭伸缩
     */
    STOP_MOVE(0x13),
    /**
     * 吸入命令
     */
    AIR_IN(0x14),
    /**
     * 吐出命令
     */
    AIR_OUT(0x15),
    /**
     * 自动吸气模式
     */
    AIR_AUTO(0x16),
    /**
     * 预设命令
     */
    PRESET(0x17),
    /**
     * 餐震模式
     */
    FLEXER_VIBRATE(0x18),
    /**
     * 点触模式
     */
    FLEXER_FINGER(0x19),
    /**
     * 顶出
     */
    THRUST(0x1A),

    /**
     * 震动命令。3档
     */
    VIBRATE3(0x1B),
    /**
     * 宁神模式
     */
    SOLACE(0x1C),
    /**
     * 乘按
     */
    MULTIPLY(0x1e),
    /**
     * 玩具信息
     */
    GET_DEVICE_INFO(0x63),

    /**
     *
     *
     * ***********************************************
     * ***************用于更新模式区分******************
     * ***********************************************
     * 获取当前档位
     */
    GET_TOUCH_MODE(0x1f),
    /**
     * 切换某个模式为当前模式。第二参数为模式编码
     */
    SET_TOUCH_MODE(0x20),
    /**
     * 获取震动模式的值(某个强度类型对应的电机的档位)。第二参数为模式编码。
     */
    GET_TOUCH_VALUE(0x21),
    /**
     * 设置震动模式的值(设置某个强度类型对应的电机档位)。第二参数为模式编码。第二个字节大小为设置的档位
     */
    SET_TOUCH_VALUE(0x22),
    /**
     * 获取进度(强度类型):点触、震吸、循环
     */
    GET_TOUCH_LEVEL(0x23),
    /**
     * 设置进度:点触、震吸等
     */
    SET_TOUCH_LEVEL(0x24),
    /**
     * 查询某一种模式下该按键对应什么功能
     */
    GET_SITE(0x25),
    /**
     * (设置站位)设置某一种模式下该按键对应什么功能
     */
    SET_SITE(0x26),
    /**
     * 设置震动频率
     */
    SPEED(0x27),
    /**
     * 开始震动
     */
    START_FEEDBACK(0x28),
    /**
     * 结束震动
     */
    STOP_FEEDBACK(0x29),

    /**
     * 设置自动开关
     */
    SET_AUTO_SWITCH(0x2A),
    /**
     * 循环切换
     */
    GET_AUTO_SWITCH(0x2B),

    /**
     * 震荡
     */
    OSCILLATE(0x2C),
    /**
     * 获取灯光颜色
     */
    GET_LIGHT_COLOR(0x2D),
    /**
     * 设置灯光颜色
     */
    SET_LIGHT_COLOR(0x2E);


    companion object{
        /**
         * Compares cmdCode with each constant in turn and returns the first match. For example,
         * 0x1e gives MULTIPLY and 0x2E gives SET_LIGHT_COLOR. Codes that are not listed, such as
         * 0x1D or anything above 0x2E other than 0x63, give null.
         */
        fun toCommandType(cmdCode:Int):CommandType?{
            for (commandType in entries){
                if (commandType.cmdCode == cmdCode){
                    return commandType
                }
            }
            // The loop ended without a match, so the code has no command. Callers must handle null
            // for such codes.
            return null
        }

    }

}
