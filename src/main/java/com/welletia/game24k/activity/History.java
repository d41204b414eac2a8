/*
 * Shows a user's game history in a vertical RecyclerView backed by HistoryAdapter. onCreate shows
 * the list with one seed entry made of empty strings and lists. getGameHistory reads the stored
 * login details and posts the user ID and a date through Volley; on a "200" reply it rebuilds the
 * list and swaps in a fresh adapter. The adapter's own state is saved and restored through the
 * activity's Bundle, and a modal progress dialog spans each request.
 */
package com.welletia.game24k.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.welletia.game24k.adapter.HistoryAdapter;
import com.welletia.game24k.model.GameHistory;
import com.welletia.game24k.model.GameHistoryDataModel;
import com.welletia.game24k.model.LoginDataModel;
import com.welletia.game24k.util.AppConstants;
import com.welletia.game24k.util.SharedPreferencesHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class History extends AppCompatActivity {

    /**
     * Set by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    /**
     * Replaced on every successful load, so the save and restore callbacks reach whichever adapter
     * is currently attached.
     */
    private HistoryAdapter adapter;
    private SharedPreferencesHelper preferenceshelper = SharedPreferencesHelper.getInstance();
    private ProgressDialog progressDialog;
    /**
     * Handed to the adapter; getGameHistory assigns a new list rather than clearing this one.
     */
    private List<GameHistoryDataModel> list = new ArrayList<GameHistoryDataModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The seed entry sits at index 0. A successful reload puts the same kind of entry first
        // again, so the adapter always sees it ahead of the server's entries.
        list.add(new GameHistoryDataModel("", new ArrayList<>(), "", "", new ArrayList<>()));
        adapter = new HistoryAdapter(History.this, list);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(History.this, LinearLayoutManager.VERTICAL, false);
        rvHistory.setLayoutManager(layoutManager);
        rvHistory.setItemAnimator(new DefaultItemAnimator());
        rvHistory.setAdapter(adapter);


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the adapter store its own state in the same Bundle; the adapter is set in onCreate,
        // which runs before this.
        adapter.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onStart, so the adapter created in onCreate already exists to
        // receive the state.
        adapter.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * Builds a new dialog on each call. It cannot be cancelled, so the screen stays blocked until
     * one of the response listeners dismisses it.
     */
    private void showdialog() {
        progressDialog = new ProgressDialog(History.this);
        progressDialog.setTitle(getResources().getString(R.string.app_name));
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void dismissdialog() {
        // Closes only the dialog created by the most recent showdialog call.
        progressDialog.dismiss();
    }

    @OnClick({R.id.iv_back})
    public void setonClick(View v) {
        // Only the back icon is bound to this method, through the binding class.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    public void getGameHistory(String date) {

        // The login details are stored as JSON under "details"; only the user ID is taken from
        // them.
        LoginDataModel logindatamodel = new Gson().fromJson(SharedPreferencesHelper.getString(History.this, "details"), LoginDataModel.class);
        showdialog();

        // Final so the anonymous request below can hand it to Volley from getParams as the POST
        // form fields.
        final Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put("uid", logindatamodel.getUid());
        keyValues.put("date", date);
        keyValues.put("type", "user");

        // Volley delivers both listeners on the main thread, so they can touch views and show
        // toasts directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, AppConstants.GameHistory, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Stays null when the body is not valid JSON, and the check below then takes the
                // error branch.
                GameHistory gamehistory = null;
                try {
                    gamehistory = new Gson().fromJson(response, GameHistory.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A reply that is not JSON, is empty or has no code goes to the error branch.
                if (gamehistory != null && "200".equals(gamehistory.getCode())) {

                    // A fresh list, instead of clearing the old one, leaves the previous adapter's
                    // data untouched until that adapter is detached below.
                    list = new ArrayList<GameHistoryDataModel>();
                    list.add(new GameHistoryDataModel("", new ArrayList<>(), "", "", new ArrayList<>()));

                    List<GameHistoryDataModel> list_history = gamehistory.getData();
                    // Each server entry is copied into a new model after the seed entry; with
                    // three server entries the adapter receives four rows.
                    for (int i = 0; i < list_history.size(); i++) {
                        list.add(new GameHistoryDataModel(list_history.get(i).getgName(), list_history.get(i).getGameHistoryCardModels(), list_history.get(i).getGid(), list_history.get(i).getgName(), list_history.get(i).getGameHistoryCardModels()));
                    }

                    // Detaches the old adapter before a new adapter and a new layout manager are
                    // attached.
                    rvHistory.setAdapter(null);
                    adapter = new HistoryAdapter(History.this, list);
                    LinearLayoutManager layoutManager
                            = new LinearLayoutManager(History.this, LinearLayoutManager.VERTICAL, false);
                    rvHistory.setLayoutManager(layoutManager);
                    rvHistory.setItemAnimator(new DefaultItemAnimator());
                    rvHistory.setAdapter(adapter);
                    dismissdialog();
                }
                else {
                    // Shows the server's message when the reply parsed, or a fixed text when it
                    // did not.
                    Toast.makeText(History.this, gamehistory != null ? gamehistory.getMessage() : "Error while loading History", Toast.LENGTH_LONG).show();
                    dismissdialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Runs instead of onResponse on network failures and on error replies.
                error.printStackTrace();
                Toast.makeText(History.this, "Error while loading History", Toast.LENGTH_LONG).show();
                dismissdialog();

            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls this when it builds the request body.
                return keyValues;

            }
        };

        // Queues the request on the application-wide queue and returns at once; the result arrives
        // only through the listeners above.
        BaseApplication.getInstance().addToRequestQueue(stringRequest);
    }
}
