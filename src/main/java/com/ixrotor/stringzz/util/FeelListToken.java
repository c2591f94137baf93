package com.ixrotor.stringzz.util;

import com.google.gson.reflect.TypeToken;
import com.ixrotor.stringzz.model.FeelInfo;

import java.util.List;

/**
 * The Gson type of the feels list stored under "feels".
 */
public class FeelListToken extends TypeToken<List<FeelInfo>> {
}
