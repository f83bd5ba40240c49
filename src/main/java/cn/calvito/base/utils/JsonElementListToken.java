/*
 * Gson type of a JSON list read as ArrayList<JsonElement>.
 */
package cn.calvito.base.utils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class JsonElementListToken extends TypeToken<ArrayList<JsonElement>> {
}
