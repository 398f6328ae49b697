/*
 * Lists the documents of one category: onCreate reads the category id and an image string from the
 * intent extras, then fetch() posts flag fetch_sub_category with that id. Each data row becomes a
 * DocumentsModel holding its id and document name. The filled list goes to a DocumentAdapter
 * together with the image string.
 */
package com.rallerel.vermaassociates.activi;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.rallerel.vermaassociates.R;
import com.rallerel.vermaassociates.models.DocumentAdapter;
import com.rallerel.vermaassociates.models.DocumentsModel;
import com.rallerel.vermaassociates.utils.ApiUrl;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryActivity extends AppCompatActivity {
    ArrayList<DocumentsModel> arrayList;
    String cat;
    String image;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_sub_category);
        // Both extras are set by the screen that opens this one; neither is checked here.
        this.cat = getIntent().getStringExtra("cat");
        this.image = getIntent().getStringExtra("image");
        this.recyclerView = findViewById(R.id.rec_cat);
        // Created once in onCreate, before fetch() appends to it from the reply.
        this.arrayList = new ArrayList<>();
        fetch();
    }

    public void fetch() {
        // Dismissed in both callbacks, so a failed request still closes it.
        final AlertDialog dialog = new SpotsDialog(this);
        dialog.setTitle("Loading...");
        dialog.show();
        AndroidNetworking.post(ApiUrl.base_url).addBodyParameter("flag", "fetch_sub_category").addBodyParameter("category_id", this.cat).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {
                    if (response.getString("success").equals("1")) {
                        JSONArray jsonArray = response.getJSONArray("data");
                        // An empty data array with success "1" sets no adapter and shows no toast,
                        // so the list simply stays blank.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                DocumentsModel documentsModel = new DocumentsModel();
                                documentsModel.setId(object.getString("id"));
                                documentsModel.setDocument(object.getString("document"));
                                SubCategoryActivity.this.arrayList.add(documentsModel);
                            }
                            // The adapter gets the application context rather than the activity,
                            // plus the image extra passed through unchanged.
                            DocumentAdapter adapter = new DocumentAdapter(SubCategoryActivity.this.getApplicationContext(), SubCategoryActivity.this.arrayList, SubCategoryActivity.this.image);
                            SubCategoryActivity.this.recyclerView.setAdapter(adapter);
                        }
                    } else {
                        // Any success other than "1" ends here; JSON errors and network failures
                        // below are only logged, with no toast.
                        Toast.makeText(SubCategoryActivity.this, "No data found", Toast.LENGTH_SHORT).show();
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
}
