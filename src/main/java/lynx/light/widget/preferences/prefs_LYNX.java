package lynx.light.widget.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import lynx.light.chat.KikApplication;

/**
 * The app's default preferences; a getter gives its default when the key is absent or holds another type.
 */
public class prefs_LYNX {

    public static SharedPreferences getSP_LYNX() {
        // Looked up on every call, so KikApplication.app_LYNX must be set first.
        return PreferenceManager.getDefaultSharedPreferences(getContext_LYNX());
    }

    public static Context getContext_LYNX() {
        return KikApplication.app_LYNX;
    }

    public static String getString_LYNX(String key_LYNX) {
        // getAll() is used rather than getString, so a value of another type gives null instead of
        // a ClassCastException.
        Object value_LYNX = getSP_LYNX().getAll().get(key_LYNX);
        return value_LYNX instanceof String ? (String) value_LYNX : null;
    }

    public static boolean getBool_LYNX(String key_LYNX) {
        Object value_LYNX = getSP_LYNX().getAll().get(key_LYNX);
        // An absent or non-Boolean value reads as false.
        return value_LYNX instanceof Boolean && (Boolean) value_LYNX;
    }

    // Outgoing bubbles take the theme colour, so their text takes the type colour drawn on it;
    // incoming bubbles are light, with dark text.
    public static int getTextColor_LYNX(boolean fromMe_LYNX) {
        // -16777216 is 0xFF000000, opaque black.
        return fromMe_LYNX ? theme_LYNX.getTypeColor_LYNX() : -16777216;
    }
}
