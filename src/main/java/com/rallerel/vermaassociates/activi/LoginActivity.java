/*
 * Signs a customer in: the button checks that both fields hold text, then login() posts them with
 * flag "login" to ApiUrl.base_url while a SpotsDialog spins. On a reply whose success is "1", the
 * first data row's id and created_by go into CommonSharedPreferences, and the screen hands over to
 * HomeActivity and closes. Any other reply shows a toast, while network and JSON failures are only
 * logged.
 */
package com.rallerel.vermaassociates.activi;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.rallerel.vermaassociates.R;
import com.rallerel.vermaassociates.utils.ApiUrl;
import com.rallerel.vermaassociates.utils.CommonSharedPreferences;

import dmax.dialog.SpotsDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {
    EditText edemail;
    EditText edpass;
    Button sign;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_login);
        this.edemail = findViewById(R.id.email);
        this.edpass = findViewById(R.id.pswd);
        this.sign = findViewById(R.id.sign);
        this.sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email is checked first, so with both fields empty only the email field gets the
                // error; length counts characters, so a field holding only spaces passes.
                if (LoginActivity.this.edemail.length() == 0) {
                    LoginActivity.this.edemail.setError("Please enter");
                } else if (LoginActivity.this.edpass.length() == 0) {
                    LoginActivity.this.edpass.setError("Please enter");
                } else {
                    LoginActivity.this.login();
                }
            }
        });
    }

    public void login() {
        // Shown before the request and dismissed in both callbacks, so the dialog closes whether
        // the call succeeds or fails.
        final AlertDialog dialog = new SpotsDialog(this);
        dialog.show();
        AndroidNetworking.post(ApiUrl.base_url).addBodyParameter("flag", "login").addBodyParameter("email", this.edemail.getText().toString()).addBodyParameter("password", this.edpass.getText().toString()).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try {
                    // success is read as a string; "0", or any value other than "1", counts as a
                    // failed sign-in.
                    if (response.getString("success").equals("1")) {
                        // Only the first row of data is used; an empty array makes
                        // getJSONObject(0) throw JSONException, which ends in the log below.
                        JSONObject object = response.getJSONArray("data").getJSONObject(0);
                        CommonSharedPreferences.save_l_id(LoginActivity.this, object.getString("id"));
                        CommonSharedPreferences.save_createdby(LoginActivity.this, object.getString("created_by"));
                        LoginActivity.this.startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        // Finishing removes the login screen, so Back from HomeActivity does not
                        // return to it.
                        LoginActivity.this.finish();
                    } else {
                        Toast.makeText(LoginActivity.this, "Invalid email or password", Toast.LENGTH_SHORT).show();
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
