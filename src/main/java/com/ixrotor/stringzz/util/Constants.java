/*
 * Holds app-wide values in public static fields that any code can read and, where a field is not
 * final, overwrite at run time.
 */
package com.ixrotor.stringzz.util;

import com.ixrotor.stringzz.model.MyPlanLimitResponse;

import java.util.Arrays;
import java.util.List;

public class Constants {

    public static MyPlanLimitResponse myPlanLimitResponse;
    public static int deleteAll = -1;
    public static long alertBeforeExpiryTime = 172800;
    /**
     * 10 days × 24 h × 60 min × 60 s × 1000 ms = 864000000.
     */
    public static long millisecondsOf10Days = 864000000;
    /**
     * These two are held as strings, not numbers, so callers must parse them before doing
     * arithmetic.
     */
    public static String time3x="7776000000";
    public static String time1x="2592000000";

    public static final class LocationPermission {
        public static int NEVER_ASKED_BEFORE = 1;
        public static int ASKED_AND_DENIED = 2;
        public static int APPROVED = 3;
        public static int CURRENT_STATUS = 1;
    }

    /**
     * package_type values of SentActivity and ReceivedActivity: 1 presents, 2 gift cards, 3 packages.
     */
    public static final class PackageTypeToSendAndReceive {
        public static final int TYPE_GIFT = 2;
    }

    public static final class Devices{

        public static String[] arrayDevices = {
                "Electro Buttplug"
        };
        public static String[] arrayDeviceIcons = {
                "hush"
        };
        public static String[] arrayDeviceShopURLs = {
                "https://store.example/product/hush/"
        };

        /**
         * Arrays.asList gives fixed-size views of the arrays as they were when the class loaded.
         * Writes to array elements show through these lists, but assigning a new array to one of
         * the non-final fields above does not change them.
         */
        public static final List<String> listDevices = Arrays.asList(arrayDevices);
        public static final List<String> listDeviceIcons = Arrays.asList(arrayDeviceIcons);
        public static final List<String> listDeviceShopURLs = Arrays.asList(arrayDeviceShopURLs);
    }
}
