/*
 * Lists the notifications for the signed-in customer. Passing the layout to the Fragment
 * constructor lets Fragment inflate the view. onViewCreated starts a fresh list, finds the
 * RecyclerView and calls fetch_home. fetch_home posts the fetch_notifications flag with the stored
 * customer id, builds one AlertModel per returned row and attaches an AlertAdapter. Because
 * HomeActivity creates a new instance on every tab switch, each visit repeats the request.
 */
package com.rallerel.vermaassociates.frags;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.rallerel.vermaassociates.R;
import com.rallerel.vermaassociates.models.AlertAdapter;
import com.rallerel.vermaassociates.models.AlertModel;
import com.rallerel.vermaassociates.utils.ApiUrl;
import com.rallerel.vermaassociates.utils.CommonSharedPreferences;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlertsFragment extends Fragment {
    ArrayList<AlertModel> alertModels;
    RecyclerView recyclerView;

    public AlertsFragment() {
        super(R.layout.fragment_alerts);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new list every time the view is created, so rows from an earlier view are never
        // carried over.
        this.alertModels = new ArrayList<>();
        this.recyclerView = view.findViewById(R.id.rec);
        fetch_home();
    }

    public void fetch_home() {
        final AlertDialog dialog = new SpotsDialog(getContext());
        dialog.show();
        // Only the flag and the customer id are sent; the server picks which notifications belong
        // to that id.
        AndroidNetworking.post(ApiUrl.base_url).addBodyParameter("flag", "fetch_notifications").addBodyParameter("customer_id", CommonSharedPreferences.get_l_id(getContext())).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {
                    // Any value other than "1" does nothing the user can see; the dialog simply
                    // closes.
                    if (response.getString("success").equals("1")) {
                        JSONArray jsonArray = response.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            // Each row needs all six keys. A missing key throws to the catch
                            // before the adapter is set, so nothing is shown.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                AlertModel alertModel = new AlertModel();
                                alertModel.setId(object.getString("id"));
                                alertModel.setAdmin_id(object.getString("admin_id"));
                                alertModel.setCustomer_id(object.getString("customer_id"));
                                alertModel.setTitle(object.getString("title"));
                                alertModel.setDescription(object.getString("description"));
                                alertModel.setDate(object.getString("date"));
                                AlertsFragment.this.alertModels.add(alertModel);
                            }
                            AlertAdapter adapter = new AlertAdapter(AlertsFragment.this.getContext(), AlertsFragment.this.alertModels);
                            AlertsFragment.this.recyclerView.setAdapter(adapter);
                        }
                        // The full response is logged only on success, including when data is
                        // empty.
                        Log.v("home", response.toString());
                    }
                } catch (JSONException e) {
                    Log.v("error", e.toString());
                }
            }

            @Override
            public void onError(ANError anError) {
                // Failures are only logged; no message is shown.
                dialog.dismiss();
                Log.v("error", anError.toString());
            }
        });
    }
}
