/*
 * Shows and edits the signed-in customer's profile. onViewCreated binds five input fields and two
 * text buttons, then fetch_home requests fetch_profile and fills the fields from the first
 * returned row. The edit button enables all five fields. The save button calls saved, which posts
 * update_profile with the current text of every field and reports the result in a toast. The
 * fields are the only state shared by load and save: save sends whatever they hold at that moment,
 * whether typed by the user or filled in by fetch_home.
 */
package com.rallerel.vermaassociates.frags;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.android.material.textfield.TextInputEditText;
import com.rallerel.vermaassociates.R;
import com.rallerel.vermaassociates.utils.ApiUrl;
import com.rallerel.vermaassociates.utils.CommonSharedPreferences;

import dmax.dialog.SpotsDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment {
    TextInputEditText edadd;
    TextInputEditText edemail;
    TextInputEditText edname;
    TextInputEditText edpass;
    TextInputEditText edphone;
    TextView tvedit;
    TextView tvsave;

    public ProfileFragment() {
        super(R.layout.fragment_profile);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.edemail = view.findViewById(R.id.email);
        this.edname = view.findViewById(R.id.name);
        this.edphone = view.findViewById(R.id.phone);
        this.edadd = view.findViewById(R.id.address);
        this.edpass = view.findViewById(R.id.password);
        this.tvedit = view.findViewById(R.id.edit);
        this.tvsave = view.findViewById(R.id.save);
        // This only enables the fields; nothing in this class disables them again, so they stay
        // editable until the view is recreated.
        this.tvedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileFragment.this.edname.setEnabled(true);
                ProfileFragment.this.edemail.setEnabled(true);
                ProfileFragment.this.edphone.setEnabled(true);
                ProfileFragment.this.edadd.setEnabled(true);
                ProfileFragment.this.edpass.setEnabled(true);
            }
        });
        // Save does not require a tap on edit first; it posts the current field text either way.
        this.tvsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileFragment.this.saved();
            }
        });
        fetch_home();
    }

    public void fetch_home() {
        final AlertDialog dialog = new SpotsDialog(getContext());
        dialog.show();
        AndroidNetworking.post(ApiUrl.base_url).addBodyParameter("flag", "fetch_profile").addBodyParameter("customer_id", CommonSharedPreferences.get_l_id(getContext())).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {
                    // A value other than "1", or an empty data array, leaves the fields as they
                    // are and shows no message.
                    if (response.getString("success").equals("1")) {
                        JSONArray jsonArray = response.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            // Only the first row is used; any further rows are ignored.
                            JSONObject object = jsonArray.getJSONObject(0);
                            // The fields are filled one key at a time, so a missing key stops the
                            // rest. For example, if "phone" is absent, name and email are filled,
                            // while phone, password and address keep their old text.
                            ProfileFragment.this.edname.setText(object.getString("name"));
                            ProfileFragment.this.edemail.setText(object.getString("email"));
                            ProfileFragment.this.edphone.setText(object.getString("phone"));
                            ProfileFragment.this.edpass.setText(object.getString("password"));
                            ProfileFragment.this.edadd.setText(object.getString("address"));
                        }
                    }
                } catch (JSONException e) {
                    Log.v("error", e.toString());
                }
            }

            @Override
            public void onError(ANError anError) {
                dialog.dismiss();
                Log.v("error", anError.toString());
            }
        });
    }

    public void saved() {
        final AlertDialog dialog = new SpotsDialog(getContext());
        dialog.show();
        // All five values are sent as plain strings, empty ones included; nothing here checks them
        // before the request.
        AndroidNetworking.post(ApiUrl.base_url).addBodyParameter("flag", "update_profile").addBodyParameter("customer_id", CommonSharedPreferences.get_l_id(getContext())).addBodyParameter("name", this.edname.getText().toString()).addBodyParameter("email", this.edemail.getText().toString()).addBodyParameter("phone", this.edphone.getText().toString()).addBodyParameter("password", this.edpass.getText().toString()).addBodyParameter("address", this.edadd.getText().toString()).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                // The dialog is closed first so it never outlives the request. Returning when the
                // fragment is no longer attached avoids building a Toast with a null context after
                // the user has switched tabs.
                if (!ProfileFragment.this.isAdded()) {
                    return;
                }
                try {
                    // "1" means the update was accepted and any other value shows "Not updated"; a
                    // missing "success" key throws, so only a log line appears.
                    if (response.getString("success").equals("1")) {
                        Toast.makeText(ProfileFragment.this.getContext(), "Profile Updated", Toast.LENGTH_SHORT).show();
                        Log.v("home", response.toString());
                    } else {
                        Toast.makeText(ProfileFragment.this.getContext(), "Not updated", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.v("error", e.toString());
                }
            }

            @Override
            public void onError(ANError anError) {
                dialog.dismiss();
                // Same guard as in onResponse, for replies that arrive after the fragment is
                // detached.
                if (!ProfileFragment.this.isAdded()) {
                    return;
                }
                // A network failure shows the same text as a server rejection, so the user cannot
                // tell the two apart.
                Toast.makeText(ProfileFragment.this.getContext(), "Not updated", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
