/*
 * Gson TypeToken subclass that captures the generic type List<Feel>, so a JSON array can be read
 * back as Feel objects.
 */
package com.ixrotor.stringzz.activity;

import com.ixrotor.stringzz.model.Feel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CountryListTypeToken extends TypeToken<List<Feel>> {
    public CountryListTypeToken() {
    }
}
