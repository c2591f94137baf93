package com.component.dxbluetooth.lib.receiver

import com.component.NamedReceiver

/**设备蓝牙相关BroadcastReceiver(值)， 使用注册该广播的类名(键)分组*/
internal val ReceiverMapFactory = { HashMap<String, MutableList<NamedReceiver>>() }
