/*
 * Checks the form and posts the name and password. On a "200" code it stores the returned user
 * data as JSON under AppConstants.details, which ProfitLoss and Setting later parse for the uid. A
 * second post then fetches the running game for that uid, and only its "200" answer opens GamePlay
 * and closes this screen. One progress dialog spans both posts: it is shown before the first and
 * closed by a failed sign-in, by either network error, or by the second answer whatever its code.
 */
package com.welletia.game24k.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welletia.game24k.R;
import com.welletia.game24k.model.CoinStackModel;
import com.welletia.game24k.model.GameModel;
import com.welletia.game24k.model.ResponseModel;
import com.welletia.game24k.util.AppConstants;
import com.welletia.game24k.util.Helper;
import com.welletia.game24k.util.SharedPreferencesHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Signs the user in, saves the user's details (and default coin stacks when none are saved), then
 * loads the running game and opens GamePlay. The form is always shown, even when signed in before.
 */
public class Login extends AppCompatActivity {

    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_password)
    EditText edPassword;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The flag holds only while this window is shown, so the screen stays on during sign-in.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Each call makes a new dialog and keeps it in progressDialog, so dismissdialog closes only
     * the latest one. Because it cannot be cancelled by back or by outside taps, only the request
     * callbacks close it.
     */
    private void showdialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.app_name));
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Expects showdialog to have run first; progressDialog is null until then.
     */
    private void dismissdialog() {
        progressDialog.dismiss();
    }

    @OnClick(R.id.btn_login)
    public void onClick(View v) {
        Helper.hideSoftKeyboard(this);
        // Without a network the form is not checked and nothing is sent.
        if (!Helper.isNetworkAvailable(this)) {
            Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
            return;
        }
        // The name is trimmed but the password is sent as typed, so "  user1 " becomes "user1"
        // while a password with spaces keeps them.
        String name = edUsername.getText().toString().trim();
        String pass = edPassword.getText().toString();
        // Both checks run before the send test, so an empty form marks both fields at once. A name
        // of only spaces counts as empty after the trim.
        if (name.length() < 1) {
            edUsername.setError("Enter User Name.");
        }
        if (pass.length() < 1) {
            edPassword.setError("Enter Password.");
        }
        if (name.length() > 0 && pass.length() > 0) {
            login(name, pass);
        }
    }

    private void login(String name, String pass) {
        showdialog();
        // Volley sends the map returned by getParams as a form-encoded POST body.
        final Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put(AppConstants.user_name, name);
        keyValues.put(AppConstants.user_password, pass);

        StringRequest req = new StringRequest(Request.Method.POST, AppConstants.Login,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The code is compared as a string, and any value other than "200" shows
                        // the server's message and ends the attempt.
                        ResponseModel model = new Gson().fromJson(response, ResponseModel.class);
                        if (model.getCode().equals("200")) {
                            // Saves model.getData() as JSON, overwriting details from an earlier
                            // sign-in; other screens read its uid back.
                            SharedPreferencesHelper.putString(Login.this, AppConstants.details, new Gson().toJson(model.getData()));
                            // Only StackUpdate changes the stacks; these defaults are for a first sign-in.
                            if (TextUtils.isEmpty(SharedPreferencesHelper.getString(Login.this, AppConstants.stacks))) {
                                // TextUtils.isEmpty also covers the null that getString returns
                                // when nothing was saved. The six values, 10 to 500, are written
                                // as one JSON object.
                                CoinStackModel stackModel = new CoinStackModel();
                                stackModel.setStacks1("10");
                                stackModel.setStacks2("20");
                                stackModel.setStacks3("50");
                                stackModel.setStacks4("100");
                                stackModel.setStacks5("200");
                                stackModel.setStacks6("500");
                                SharedPreferencesHelper.putString(Login.this, AppConstants.stacks, new Gson().toJson(stackModel));
                            }
                            // The dialog stays up here, and runningGame's callbacks close it.
                            runningGame(model.getData().getUid());
                        } else {
                            Toast.makeText(Login.this, model.getMessage(), Toast.LENGTH_LONG).show();
                            dismissdialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissdialog();
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return keyValues;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(req, AppConstants.Login);
    }

    /**
     * Second step, run only after a successful sign-in, with the uid the server returned.
     */
    private void runningGame(String uid) {
        final Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put(AppConstants.uid, uid);

        StringRequest req = new StringRequest(Request.Method.POST, AppConstants.runningGame,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        GameModel model = new Gson().fromJson(response, GameModel.class);
                        // Closed before the code check, so the dialog goes away whether or not the
                        // game opens.
                        dismissdialog();
                        if (model.getCode().equals("200")) {
                            // GamePlay reads the raw answer back as soon as it starts.
                            SharedPreferencesHelper.putString(Login.this, AppConstants.game_details, response);
                            startActivity(new Intent(Login.this, GamePlay.class));
                            // Finishing Login means back from GamePlay does not return to the
                            // form.
                            finish();
                        } else {
                            Toast.makeText(Login.this, model.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissdialog();
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return keyValues;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(req, AppConstants.runningGame);
    }
}
