/*
 * Persists login, profile and rate values as strings in the private preferences file named by
 * MyPREFERENCES, with one save/get pair per value. Each method opens that file from the given
 * Context and assigns it to the shared static field sharedpreferences. A save method then writes
 * one key through an editor finished with apply(), and a get method reads one key with an
 * empty-string default. Each pair uses its own key and none shares a key with another pair, so
 * calls can come in any order. A getter called before its setter returns "".
 */
package com.rallerel.vermaassociates.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds only static members, so callers never need an instance, and every value is kept as a
 * String even where it names a rate or a total.
 */
public class CommonSharedPreferences {

    /**
     * Reassigned by every method before use, so it refers to the file opened by the latest call;
     * code reading it directly sees null until some method here has run.
     */
    public static SharedPreferences sharedpreferences;
    /**
     * Name of the preferences file on the device; changing it makes the getters read a different
     * file, so values saved under the old name are no longer returned.
     */
    public static final String MyPREFERENCES = "MyPrefs";

    /**
     * The string values of these constants are the keys written to disk. Renaming a constant is
     * harmless, but changing its value leaves earlier saved data unreachable by the getters.
     */
    public static final String login_id = "l_id";
    public static final String login_name = "l_name";
    public static final String login_email = "l_email";
    public static final String pass = "pass";
    public static final String login_remember = "l_remem";
    /**
     * The key itself is the text "0", not a count; it is only the name under which save_total
     * stores its string.
     */
    public static final String total = "0";
    public static final String sign_in = "sign";
    public static final String order = "order";
    public static final String loan_id = "lid";
    /**
     * Serves as the key for save_createdby and get_createdby, so the created-by value is stored
     * under "ba".
     */
    public static final String net_bal = "ba";
    public static final String type = "type";
    public static final String l_phone = "phone";
    public static final String l_about = "about";
    public static final String l_address = "address";
    /**
     * Key for save_script and get_script, separate from script_list, which save_script_list uses.
     */
    public static final String supplier_id = "supp";
    public static final String script_list = "script";
    public static final String firm = "firm";
    public static final String gst = "gst";
    public static final String nfofut = "nfut";
    public static final String nfoopt = "nopt";
    public static final String nse = "nse";
    public static final String send_token = "token";
    public static final String time = "time";


    public static void save_token(Context context, String token)
    {
        // Opening the file on each call lets the method work from any Context without a setup
        // step.
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(send_token, token);
        // apply() updates the in-memory copy at once and writes to disk in the background. A
        // get_token right after sees the new value, but the write can be lost if the process dies
        // before it lands. Passing a null token removes the entry instead of storing it.
        editor.apply();
    }

    public static String get_token(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        // Returns "" both when no token was saved and when an empty token was saved, so callers
        // cannot tell those two cases apart.
        return sharedpreferences.getString(send_token, "");
    }


    public static void save_pass(Context context, String password)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The password is stored exactly as passed, with no transformation, and get_pass returns
        // that same text.
        editor.putString(pass, password);
        editor.apply();
    }

    public static String get_pass(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(pass, "");
    }

    public static void save_l_name(Context context, String name)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(login_name, name);
        editor.apply();
    }

    public static String get_l_name(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        // Returns "" until save_l_name has stored a non-null name.
        return sharedpreferences.getString(login_name, "");
    }

    public static void save_l_email(Context context, String email)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(login_email, email);
        editor.apply();
    }

    public static String get_l_email(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(login_email, "");
    }


    public static void save_l_id(Context context, String id)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The id is kept as a String, so an id of 42 is saved and returned as "42".
        editor.putString(login_id, id);
        editor.apply();
    }

    public static String get_l_id(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        // Returns "" until save_l_id has stored a non-null id.
        return sharedpreferences.getString(login_id, "");
    }

    public static void save_createdby(Context context, String created_by)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Writes under net_bal, the same key get_createdby reads, which keeps the two methods
        // paired.
        editor.putString(net_bal, created_by);
        editor.apply();
    }

    public static String get_createdby(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(net_bal, "");
    }


    public static void save_phn(Context context, String phone)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // This pair is named save_phn and get_phone, but both use the key l_phone ("phone").
        editor.putString(l_phone, phone);
        editor.apply();
    }

    public static String get_phone(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(l_phone, "");
    }

    public static void save_admin(Context context, String role)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The role goes under the key held in type ("type"), and get_admin returns it unchanged.
        editor.putString(type, role);
        editor.apply();
    }

    public static String get_admin(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(type, "");
    }

    public static void save_about(Context context, String about)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(l_about, about);
        editor.apply();
    }

    public static String get_about(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(l_about, "");
    }

    public static void save_remem(Context context, String remember)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Kept as a String rather than a boolean. get_remem returns exactly the text saved here,
        // or "" when nothing was saved.
        editor.putString(login_remember, remember);
        editor.apply();
    }

    public static String get_remem(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(login_remember, "");
    }

    public static void save_total(Context context, String id)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The parameter is named id, but the value is stored under the key "0", which get_total
        // reads back.
        editor.putString(total, id);
        editor.apply();
    }

    public static String get_total(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(total, "");
    }

    public static void save_address(Context context, String address)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The address is stored as one string, and multi-line text is kept as given.
        editor.putString(l_address, address);
        editor.apply();
    }

    public static String get_address(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(l_address, "");
    }

    public static void save_script(Context context, String supp_id)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Uses supplier_id ("supp") as its key, so it never overwrites the value that
        // save_script_list stores.
        editor.putString(supplier_id, supp_id);
        editor.apply();
    }

    public static String get_script(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(supplier_id, "");
    }

    public static void save_script_list(Context context, String sc_list)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The whole list is one string; this method stores the text unchanged and does no
        // splitting or joining.
        editor.putString(script_list, sc_list);
        editor.apply();
    }

    public static String get_script_list(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(script_list, "");
    }

    public static void save_firm(Context context, String firmName)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Stored under "firm", independent of the name saved by save_l_name.
        editor.putString(firm, firmName);
        editor.apply();
    }

    public static String get_firm(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(firm, "");
    }

    public static void save_gst(Context context, String gst_no)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The GST number is stored as text, so leading zeros or letters are kept as given.
        editor.putString(gst, gst_no);
        editor.apply();
    }

    public static String get_gst(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(gst, "");
    }

    public static void save_nfofut(Context context, String nfofut_rate)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // The rate is stored as text, so parsing it into a number, and handling the "" returned
        // before any save, happens wherever get_nfofut is called.
        editor.putString(nfofut, nfofut_rate);
        editor.apply();
    }

    public static String get_nfofut(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(nfofut, "");
    }

    public static void save_nfoopt(Context context, String nfoopt_rate)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Same pattern as save_nfofut, but under the key "nopt"; the two rates never share an
        // entry.
        editor.putString(nfoopt, nfoopt_rate);
        editor.apply();
    }

    public static String get_nfoopt(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        return sharedpreferences.getString(nfoopt, "");
    }
    public static void save_nse(Context context, String nse_rate)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(nse, nse_rate);
        editor.apply();
    }

    public static String get_nse(Context context)
    {
        sharedpreferences = context.getSharedPreferences(MyPREFERENCES, context.MODE_PRIVATE);
        // Like the other getters, this returns "" rather than null when the key is missing,
        // because that is the default passed to getString.
        return sharedpreferences.getString(nse, "");
    }
}
