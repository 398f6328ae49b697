/*
 * Shows the category list on the home tab. Once the view exists, fetch_home() posts flag
 * fetch_category with no other parameters and turns each data row into a CategoryModel. The image
 * field is stored as ApiUrl.image_url followed by the reply's file name, and the list goes to a
 * CategoryAdapter that also receives this fragment. A SpotsDialog covers the request and is
 * dismissed in both callbacks.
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
import com.rallerel.vermaassociates.models.CategoryAdapter;
import com.rallerel.vermaassociates.models.CategoryModel;
import com.rallerel.vermaassociates.utils.ApiUrl;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {
    ArrayList<CategoryModel> categoryModels;
    RecyclerView recyclerView;

    public HomeFragment() {
        // The layout id given to the Fragment constructor lets the framework inflate fragment_home
        // without an onCreateView override.
        super(R.layout.fragment_home);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new list on each view creation, so coming back to this tab starts from an empty list
        // before the fetch refills it.
        this.categoryModels = new ArrayList<>();
        this.recyclerView = view.findViewById(R.id.rec_cat);
        fetch_home();
    }

    public void fetch_home() {
        // Uses getContext(), which is non-null only while the fragment is attached; onViewCreated
        // runs while it is.
        final AlertDialog dialog = new SpotsDialog(getContext());
        dialog.show();
        AndroidNetworking.post(ApiUrl.base_url).addBodyParameter("flag", "fetch_category").build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {
                    if (response.getString("success").equals("1")) {
                        JSONArray jsonArray = response.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                CategoryModel categoryModel = new CategoryModel();
                                categoryModel.setId(object.getString("id"));
                                categoryModel.setCategory(object.getString("category"));
                                // For example, a reply image of cat1.png becomes ApiUrl.image_url
                                // + "cat1.png", the form ScreensTest expects in the opened intent.
                                categoryModel.setImage(ApiUrl.image_url + object.getString("image"));
                                HomeFragment.this.categoryModels.add(categoryModel);
                            }
                            CategoryAdapter adapter = new CategoryAdapter(HomeFragment.this.getContext(), HomeFragment.this.categoryModels, HomeFragment.this);
                            HomeFragment.this.recyclerView.setAdapter(adapter);
                        }
                        // The raw reply is logged only on success; a reply without success "1"
                        // shows nothing on this screen.
                        Log.v("home", response.toString());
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
