/*
 * Runs a support chat thread for the signed-in customer. onViewCreated binds the RecyclerView, the
 * message box and the send button, then fetch_home loads the thread with fetch_chat into the
 * shared arrayList and attaches a SupportAdapter. The send button checks that the box is not empty
 * and calls insert_chat. insert_chat posts the text from the stored customer id to the stored
 * createdby id; on success it clears the box and calls fetch_home again, which clears and rebuilds
 * arrayList. Every callback closes its dialog first and then drops the reply if the fragment is no
 * longer attached.
 */
package com.rallerel.vermaassociates.frags;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.rallerel.vermaassociates.R;
import com.rallerel.vermaassociates.models.SupportAdapter;
import com.rallerel.vermaassociates.models.SupportModel;
import com.rallerel.vermaassociates.utils.ApiUrl;
import com.rallerel.vermaassociates.utils.CommonSharedPreferences;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SupportFragment extends Fragment {
    ArrayList<SupportModel> arrayList;
    EditText editText;
    RecyclerView recyclerView;
    TextView tvsend;

    public SupportFragment() {
        super(R.layout.fragment_support);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.rec);
        // Shared by every fetch_home call; each successful reload clears it before refilling.
        this.arrayList = new ArrayList<>();
        this.editText = view.findViewById(R.id.edmsg);
        this.tvsend = view.findViewById(R.id.tvsend);
        this.tvsend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check counts characters only. An empty box gets the error and sends nothing,
                // while a box holding one space has length 1 and is sent.
                if (SupportFragment.this.editText.length() == 0) {
                    SupportFragment.this.editText.setError("Please enter");
                } else {
                    SupportFragment.this.insert_chat();
                }
            }
        });
        fetch_home();
    }

    public void fetch_home() {
        final AlertDialog dialog = new SpotsDialog(getContext());
        dialog.show();
        AndroidNetworking.post(ApiUrl.base_url).addBodyParameter("flag", "fetch_chat").addBodyParameter("customer_id", CommonSharedPreferences.get_l_id(getContext())).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                // The raw response is logged before the attachment check, so it appears even when
                // the reply is dropped.
                Log.v("fetchchat", response.toString());
                dialog.dismiss();
                // Returning after dismiss keeps the spinner from staying open while avoiding view
                // or Toast work on a detached fragment.
                if (!SupportFragment.this.isAdded()) {
                    return;
                }
                try {
                    if (response.getString("success").equals("1")) {
                        JSONArray jsonArray = response.getJSONArray("data");
                        // Clearing before the loop makes a reload replace the list instead of
                        // adding to it. For example, with 3 messages shown, sending one returns 4
                        // rows and the list holds 4, not 7.
                        SupportFragment.this.arrayList.clear();
                        // When data is empty the list is cleared, but no new adapter is attached.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each row needs all six keys. A missing key throws to the catch,
                                // leaving the rows read so far in arrayList and attaching no new
                                // adapter.
                                JSONObject object = jsonArray.getJSONObject(i);
                                SupportModel supportModel = new SupportModel();
                                supportModel.setId(object.getString("id"));
                                supportModel.setDate(object.getString("date"));
                                supportModel.setMessage(object.getString("message"));
                                supportModel.setTime(object.getString("time"));
                                supportModel.setMessage_to(object.getString("message_to"));
                                supportModel.setMessage_from(object.getString("message_from"));
                                SupportFragment.this.arrayList.add(supportModel);
                            }
                            SupportAdapter adapter = new SupportAdapter(SupportFragment.this.getContext(), SupportFragment.this.arrayList);
                            SupportFragment.this.recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // Shown for any success value other than "1".
                        Toast.makeText(SupportFragment.this.getContext(), "No chat found", Toast.LENGTH_SHORT).show();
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

    public void insert_chat() {
        final AlertDialog dialog = new SpotsDialog(getContext());
        dialog.show();
        // message_from is the stored customer id and message_to is the stored createdby value,
        // both read from shared preferences at send time. The text is sent as typed, untrimmed.
        AndroidNetworking.post(ApiUrl.base_url).addBodyParameter("flag", "insert_chat").addBodyParameter("message_from", CommonSharedPreferences.get_l_id(getContext())).addBodyParameter("message_to", CommonSharedPreferences.get_createdby(getContext())).addBodyParameter("message", this.editText.getText().toString()).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                if (!SupportFragment.this.isAdded()) {
                    return;
                }
                try {
                    if (response.getString("success").equals("1")) {
                        Toast.makeText(SupportFragment.this.getContext(), "Message sent", Toast.LENGTH_SHORT).show();
                        // The box is cleared only on success, so after a failure the typed text
                        // stays for another try.
                        SupportFragment.this.editText.setText("");
                        // The sent message appears only through this reload of the whole thread
                        // from the server; it is never added to the list locally.
                        SupportFragment.this.fetch_home();
                    } else {
                        Toast.makeText(SupportFragment.this.getContext(), "Please try again", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.v("error", e.toString());
                }
            }

            @Override
            public void onError(ANError anError) {
                dialog.dismiss();
                if (!SupportFragment.this.isAdded()) {
                    return;
                }
                // A network failure shows the same text as a server rejection and keeps the typed
                // message in the box.
                Toast.makeText(SupportFragment.this.getContext(), "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
