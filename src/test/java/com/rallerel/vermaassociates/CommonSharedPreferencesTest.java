/*
 * Checks every save/get pair of CommonSharedPreferences by reflection. Each getter must first
 * return an empty string; then each setter stores its own method name, and each getter must give
 * back its partner's name.
 */
package com.rallerel.vermaassociates;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.rallerel.vermaassociates.utils.CommonSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonSharedPreferencesTest {
    /**
     * Names must match the public static methods exactly; save_phn pairs with get_phone, so the
     * names need not share a suffix.
     */
    private static final String[][] PAIRS = {
            {"save_token", "get_token"}, {"save_pass", "get_pass"}, {"save_l_name", "get_l_name"},
            {"save_l_email", "get_l_email"}, {"save_l_id", "get_l_id"}, {"save_createdby", "get_createdby"},
            {"save_phn", "get_phone"}, {"save_admin", "get_admin"}, {"save_about", "get_about"},
            {"save_remem", "get_remem"}, {"save_total", "get_total"}, {"save_address", "get_address"},
            {"save_script", "get_script"}, {"save_script_list", "get_script_list"}, {"save_firm", "get_firm"},
            {"save_gst", "get_gst"}, {"save_nfofut", "get_nfofut"}, {"save_nfoopt", "get_nfoopt"},
            {"save_nse", "get_nse"}};

    private final Context context = RuntimeEnvironment.getApplication();

    private String get(String getter) throws Exception {
        // invoke(null, ...) works because the methods are static; a renamed method fails with
        // NoSuchMethodException.
        return (String) CommonSharedPreferences.class.getMethod(getter, Context.class).invoke(null, context);
    }

    @Test
    public void eachPairKeepsItsOwnValueAndGivesEmptyWhenUnset() throws Exception {
        for (String[] pair : PAIRS) {
            assertEquals(pair[1], "", get(pair[1]));
        }
        for (String[] pair : PAIRS) {
            // Storing a distinct value in every key before reading any back shows that no two
            // pairs share a key.
            CommonSharedPreferences.class.getMethod(pair[0], Context.class, String.class).invoke(null, context, pair[0]);
        }
        for (String[] pair : PAIRS) {
            assertEquals(pair[0], get(pair[1]));
        }
    }
}
