/*
 * Routes taps on its six rows to going back, four other screens and logout. Logout posts the uid
 * parsed from the details Login saved and shows a dialog while waiting. It then goes to Login on
 * any answer or error alike.
 */
package com.welletia.game24k.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welletia.game24k.R;
import com.welletia.game24k.model.LoginDataModel;
import com.welletia.game24k.util.AppConstants;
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
 * Opens change password, history, profit and loss and stack update, and logs out.
 */
public class Setting extends AppCompatActivity {

    /**
     * Set by showdialog, which logout calls before the post; goToLogin closes it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void showdialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.app_name));
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissdialog() {
        progressDialog.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.ll_pass, R.id.ll_history, R.id.ll_profitloss, R.id.ll_stackupdate, R.id.ll_logout})
    public void setClick(View view) {
        // Each id here must also be in the @OnClick list to be routed; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_pass:
                // Other screens open over this one; only logout leaves it.
                startActivity(new Intent(this, ChangePassword.class));
                break;
            case R.id.ll_history:
                startActivity(new Intent(this, History.class));
                break;
            case R.id.ll_profitloss:
                startActivity(new Intent(this, ProfitLoss.class));
                break;
            case R.id.ll_stackupdate:
                startActivity(new Intent(this, StackUpdate.class));
                break;
            case R.id.ll_logout:
                logout();
                break;
        }
    }

    private void logout() {
        // Needs the details JSON Login saved, whose uid is the only field sent.
        LoginDataModel logindatamodel = new Gson().fromJson(SharedPreferencesHelper.getString(this, AppConstants.details), LoginDataModel.class);
        showdialog();

        final Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put(AppConstants.uid, logindatamodel.getUid());

        StringRequest req = new StringRequest(Request.Method.POST, AppConstants.logout,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The answer body is not read, so any reply counts as done.
                        goToLogin();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A network error also goes to Login, so both outcomes end the same way.
                goToLogin();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return keyValues;
            }
        };
        BaseApplication.getInstance().addToRequestQueue(req, AppConstants.logout);
    }

    // Login opens as a new task, so back from it cannot return to the game or to these screens.
    private void goToLogin() {
        // Closes the dialog before leaving. The clear-task flag ends this screen along with the
        // rest of the task, so no finish call is made.
        dismissdialog();
        Intent intent = new Intent(this, Login.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
