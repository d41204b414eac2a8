/*
 * Keeps one list whose first entry is always a blank placeholder for the header rows, and hands it
 * to a fresh ProfitAdapter. A successful search replaces the list and the adapter together. Each
 * search posts the uid parsed from the details JSON that Login saved, the chosen date and the type
 * "user". A progress dialog covers each search and closes on any parsed answer or error.
 */
package com.welletia.game24k.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welletia.game24k.R;
import com.welletia.game24k.adapter.ProfitAdapter;
import com.welletia.game24k.model.LoginDataModel;
import com.welletia.game24k.model.ProfitLossDataModel;
import com.welletia.game24k.model.ProfitLossModel;
import com.welletia.game24k.util.AppConstants;
import com.welletia.game24k.util.SharedPreferencesHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the user's profit and loss for a date. The adapter's header row asks for a date and calls
 * getUserProfitLoss.
 */
public class ProfitLoss extends AppCompatActivity {

    @BindView(R.id.rv_profitloss)
    RecyclerView rvProfitLoss;
    private ProfitAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Replaced, not cleared, on each successful search; the earlier adapter keeps the old list
     * until setAdapter swaps in a new one.
     */
    private List<ProfitLossDataModel> list = new ArrayList<ProfitLossDataModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_loss);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The blank entry at index 0 stands for the adapter's column title row, so the date header
        // and the titles show before any search.
        list.add(new ProfitLossDataModel());
        setAdapter();
    }

    private void setAdapter() {
        // The old adapter is removed before a new one is built over the current list. A new layout
        // manager each time means the list shows from its first row after a search.
        rvProfitLoss.setAdapter(null);
        adapter = new ProfitAdapter(ProfitLoss.this, list);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(ProfitLoss.this, LinearLayoutManager.VERTICAL, false);
        rvProfitLoss.setLayoutManager(layoutManager);
        rvProfitLoss.setItemAnimator(new DefaultItemAnimator());
        rvProfitLoss.setAdapter(adapter);
    }

    private void showdialog() {
        progressDialog = new ProgressDialog(ProfitLoss.this);
        progressDialog.setTitle(getResources().getString(R.string.app_name));
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissdialog() {
        progressDialog.dismiss();
    }

    @OnClick({R.id.iv_back})
    public void setonClick(View v) {
        // Only iv_back is bound to this handler, so in practice each call goes back.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    public void getUserProfitLoss(String date) {
        // Needs the details JSON saved at sign-in, because the uid comes from it.
        LoginDataModel logindatamodel = new Gson().fromJson(SharedPreferencesHelper.getString(ProfitLoss.this, AppConstants.details), LoginDataModel.class);
        showdialog();

        final Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put(AppConstants.uid, logindatamodel.getUid());
        keyValues.put(AppConstants.date, date);
        // The date string is sent as the caller passes it, and no format is checked here.
        keyValues.put(AppConstants.type, "user");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConstants.ProfitLoss, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ProfitLossModel model = new Gson().fromJson(response, ProfitLossModel.class);
                if (model.getCode().equals("200")) {
                    // Example: three games in the answer give a list of four, with the blank
                    // header first and the games after it in server order.
                    list = new ArrayList<ProfitLossDataModel>();
                    list.add(new ProfitLossDataModel());
                    list.addAll(model.getData());
                    setAdapter();
                } else {
                    // On any other code the rows already shown stay as they were, and only the
                    // message appears.
                    Toast.makeText(ProfitLoss.this, model.getMessage(), Toast.LENGTH_LONG).show();
                }
                // Runs after either branch, so the dialog closes on every parsed answer.
                dismissdialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dismissdialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return keyValues;
            }
        };

        BaseApplication.getInstance().addToRequestQueue(stringRequest, AppConstants.ProfitLoss);
    }
}
