/*
 * Screen where the user enters a new password twice and submits it. On submit it checks for a
 * network connection and for non-empty, matching fields. It then posts the stored uid, type "user"
 * and the new password to AppConstants.ChangePassword through the shared Volley queue. A progress
 * dialog stays up until the response or error arrives. The outcome is shown as a toast.
 */
package com.welletia.game24k.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welletia.game24k.R;
import com.welletia.game24k.model.LoginDataModel;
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

public class ChangePassword extends AppCompatActivity {

    @BindView(R.id.ed_newpass)
    EditText edNewPass;
    @BindView(R.id.ed_repass)
    EditText edRePass;
    private SharedPreferencesHelper preferenceshelper = SharedPreferencesHelper.getInstance();
    /**
     * Replaced on each showdialog(); dismissdialog() assumes showdialog() ran first.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void showdialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getResources().getString(R.string.app_name));
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
    }

    private void dismissdialog() {
        progressDialog.dismiss();
    }

    private void changePassword(final String newPass) {
        // Requires login details saved as JSON under "details"; if none are stored the parsed
        // model is null and getUid() below throws.
        LoginDataModel logindatamodel = new Gson().fromJson(SharedPreferencesHelper.getString(this, "details"), LoginDataModel.class);

        // Shown before the request is queued; the success, failure and error paths each dismiss
        // it.
        showdialog();

        final Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put("uid", logindatamodel.getUid());
        keyValues.put("type", "user");
        keyValues.put("user_password", newPass);

        StringRequest req = new StringRequest(Request.Method.POST, AppConstants.ChangePassword,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResponseModel model = new Gson().fromJson(response, ResponseModel.class);
                        // Compared as a string; both branches show the server's message and leave
                        // the screen open, so only the wording tells the user whether it worked.
                        if (model.getCode().equals("200")) {
                            Toast.makeText(ChangePassword.this, model.getMessage(), Toast.LENGTH_LONG).show();
                            dismissdialog();
                        } else {
                            Toast.makeText(ChangePassword.this, model.getMessage(), Toast.LENGTH_LONG).show();
                            dismissdialog();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissdialog();
                error.printStackTrace();
                Toast.makeText(ChangePassword.this, "Error while changing Password", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return keyValues;
            }
        };
        // Uses the one-argument overload, so the request carries BaseApplication.TAG.
        BaseApplication.getInstance().addToRequestQueue(req);
    }

    @OnClick({R.id.btnsubmit, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btnsubmit:
                Helper.hideSoftKeyboard(this);
                if (Helper.isNetworkAvailable(this)) {
                    String newpass = edNewPass.getText().toString().trim();
                    String repass = edRePass.getText().toString().trim();
                    // Values are trimmed first, so "abc" and "abc " count as matching; a mismatch
                    // only flags the confirm field and sends nothing.
                    if (newpass.length() >= 1 && repass.length() >= 1) {
                        if (newpass.equals(repass)) {
                            changePassword(newpass);
                        } else
                            edRePass.setError("Match Password.");
                    }
                    // These checks run independently of the block above, so an empty new password
                    // with a filled confirm field flags only the first field.
                    if (newpass.length() < 1) {
                        edNewPass.setError("Enter New Password.");
                    }
                    if (repass.length() < 1) {
                        edRePass.setError("Enter Confirm Password.");
                    }
                } else
                    Toast.makeText(this, "No Internet", Toast.LENGTH_LONG).show();
                break;

        }

    }

}
