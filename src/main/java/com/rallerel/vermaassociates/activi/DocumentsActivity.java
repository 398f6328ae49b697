/*
 * Shows the files the server holds for the signed-in customer under one document name, which
 * arrives as the "d" intent extra. onCreate reads that name, builds an empty list and calls fetch.
 * fetch posts the document name and the stored customer id, turns each returned row into a
 * ListDocModel and attaches a ListDocumentAdapter to the RecyclerView. A spinner dialog covers the
 * request and is dismissed in both callbacks.
 */
package com.rallerel.vermaassociates.activi;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.rallerel.vermaassociates.R;
import com.rallerel.vermaassociates.models.ListDocModel;
import com.rallerel.vermaassociates.models.ListDocumentAdapter;
import com.rallerel.vermaassociates.utils.ApiUrl;
import com.rallerel.vermaassociates.utils.CommonSharedPreferences;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentsActivity extends AppCompatActivity {
    ArrayList<ListDocModel> arrayList;
    String doc;
    RecyclerView recyclerView;
    String s = " ";

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_documents);
        // The document name chosen by whoever started this activity; it must be read before fetch
        // runs because fetch sends it as the "document" body parameter.
        this.doc = getIntent().getStringExtra("d");
        this.recyclerView = findViewById(R.id.rec_cat);
        // Created once per activity instance; fetch only appends to it.
        this.arrayList = new ArrayList<>();
        Log.v("pa", this.doc + "  " + CommonSharedPreferences.get_l_id(getApplicationContext()));
        fetch();
    }

    public void fetch() {
        final AlertDialog dialog = new SpotsDialog(this);
        dialog.setTitle("Loading...");
        dialog.show();
        AndroidNetworking.post(ApiUrl.base_url).addBodyParameter("flag", "fetch_documents").addBodyParameter("customer_id", CommonSharedPreferences.get_l_id(getApplicationContext())).addBodyParameter("document", this.doc).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {
                    // The flag is compared as the string "1", so any other value shows the toast,
                    // while a missing "success" key throws and is only logged.
                    if (response.getString("success").equals("1")) {
                        JSONArray jsonArray = response.getJSONArray("data");
                        // A successful reply with an empty data array attaches no adapter and
                        // shows no toast, so the list stays blank.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each row must carry all five keys. A missing key throws out of
                                // the loop into the catch, so rows already added stay in arrayList
                                // but no adapter is attached.
                                JSONObject object = jsonArray.getJSONObject(i);
                                ListDocModel listDocModel = new ListDocModel();
                                listDocModel.setId(object.getString("id"));
                                listDocModel.setDocument(object.getString("document"));
                                listDocModel.setFile(object.getString("file"));
                                listDocModel.setRemark(object.getString("remark"));
                                listDocModel.setCustomer_id(object.getString("customer_id"));
                                DocumentsActivity.this.arrayList.add(listDocModel);
                            }
                            ListDocumentAdapter adapter = new ListDocumentAdapter(DocumentsActivity.this.getApplicationContext(), DocumentsActivity.this.arrayList);
                            DocumentsActivity.this.recyclerView.setAdapter(adapter);
                        }
                    } else {
                        Toast.makeText(DocumentsActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.v("error", e.toString());
                }
                Log.v("docs", DocumentsActivity.this.s);
            }

            @Override
            public void onError(ANError anError) {
                // A network or parse failure is only logged; the user sees the dialog close with
                // no message.
                dialog.dismiss();
                Log.v("error", anError.toString());
            }
        });
    }

    /**
     * Takes a View so it can act as a click handler; it ends this activity and returns to the
     * previous screen.
     */
    public void backk(View view) {
        finish();
    }
}
