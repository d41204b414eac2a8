/*
 * Shows one finished or running game's card history. It loads the stored login details and sets up
 * two single-line flexbox card lists. It posts the game id from the "game_details" extra to
 * AppConstants.runningGame. The response fills the header (game number, welcome text, start date)
 * and splits the play history into the two lists by who opened each card. A progress dialog covers
 * the request, and the request is tagged so BaseApplication.cancelAll can cancel it.
 */
package com.welletia.game24k.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welletia.game24k.R;
import com.welletia.game24k.adapter.CardAdapter;
import com.welletia.game24k.database.GameEntity;
import com.welletia.game24k.model.GameModel;
import com.welletia.game24k.model.LoginDataModel;
import com.welletia.game24k.util.AppConstants;
import com.welletia.game24k.util.Helper;
import com.welletia.game24k.util.ItemDecorator;
import com.welletia.game24k.util.OnCardClick;
import com.welletia.game24k.util.SharedPreferencesHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameHistoryActivity extends AppCompatActivity {
    FlexboxLayoutManager mLayoutManager;
    /**
     * Passed to the adapters in init() and appended to by the response handler, which then
     * notifies the adapters; entries not opened for "admin" land here.
     */
    List<GameEntity> baharcardlist = new ArrayList<GameEntity>();
    /**
     * Receives entries whose card_open_for is "admin".
     */
    List<GameEntity> andarcardlist = new ArrayList<GameEntity>();
    private ProgressDialog progressDialog;
    private CardAdapter baharAdapter, andarAdapter;
    @BindView(R.id.rv_bahar)
    RecyclerView rvBahar;
    @BindView(R.id.rv_andar)
    RecyclerView rvAndar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date_game)
    TextView tvDateGame;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_gameno)
    TextView tvGameno;
    @BindView(R.id.iv_bahar)
    ImageView ivBahar;
    @BindView(R.id.iv_andar)
    ImageView ivAndar;
    private SharedPreferencesHelper preferenceshelper = SharedPreferencesHelper.getInstance();
    private LoginDataModel userDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_history);
        ButterKnife.bind(this);
        init();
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

    private void init() {
        // Requires login details saved under "details"; userDetail is read later for the welcome
        // text.
        userDetail = new Gson().fromJson(SharedPreferencesHelper.getString(GameHistoryActivity.this, "details"), LoginDataModel.class);
        // SRC_ATOP keeps each image's shape and paints it in the side's color.
        ivBahar.setColorFilter(getResources().getColor(R.color.bgbahar), android.graphics.PorterDuff.Mode.SRC_ATOP);
        ivAndar.setColorFilter(getResources().getColor(R.color.bgandar), android.graphics.PorterDuff.Mode.SRC_ATOP);
        //BAHAR
        baharAdapter = new CardAdapter(this, baharcardlist, rvBahar, false);
        // Both callbacks are empty, so tapping a card on this screen does nothing.
        baharAdapter.setOnCardClick(new OnCardClick() {
            @Override
            public void OnClick(int p, GameEntity model) {

            }

            @Override
            public void OnLongClick(int p, GameEntity model) {

            }
        });

        mLayoutManager = new FlexboxLayoutManager(this);
        // NOWRAP keeps every card on one line instead of flowing onto new rows.
        mLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        mLayoutManager.setAlignItems(AlignItems.STRETCH);
        rvBahar.setLayoutManager(mLayoutManager);
        rvBahar.setItemAnimator(new DefaultItemAnimator());
        rvBahar.addItemDecoration(new ItemDecorator((int) getResources().getDimension(R.dimen.card_margin)));
        rvBahar.setAdapter(baharAdapter);

        rvBahar.hasFixedSize();

        //ANDAR
        andarAdapter = new CardAdapter(this, andarcardlist, rvBahar, false);
        andarAdapter.setOnCardClick(new OnCardClick() {
            @Override
            public void OnClick(int p, GameEntity model) {

            }

            @Override
            public void OnLongClick(int p, GameEntity model) {

            }
        });

        // A RecyclerView needs its own layout manager instance, so a new one is built; the field
        // ends up holding rvAndar's manager.
        mLayoutManager = new FlexboxLayoutManager(this);
        mLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        mLayoutManager.setAlignItems(AlignItems.STRETCH);
        rvAndar.setLayoutManager(mLayoutManager);
        rvAndar.setItemAnimator(new DefaultItemAnimator());
        rvAndar.addItemDecoration(new ItemDecorator((int) getResources().getDimension(R.dimen.card_margin)));
        rvAndar.setAdapter(andarAdapter);

        rvAndar.hasFixedSize();

        // Called last, after both adapters are attached, so the notify calls in the response reach
        // adapters that are in place.
        runningGame();
    }

    private void runningGame() {

        showdialog();

        final Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put("gid", getIntent().getStringExtra("game_details"));

        StringRequest req = new StringRequest(Request.Method.POST, AppConstants.runningGame,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        GameModel gameModel = new Gson().fromJson(response, GameModel.class);
                        // The code is compared as a string; any other value only shows the server
                        // message and leaves both lists empty.
                        if (gameModel.getCode().equals("200")) {

                            String gName = gameModel.getData().getGameDetails().getgName();
                            // Takes characters 0-3, skips index 4, and takes the rest; for example
                            // "GAME_17" becomes "GAME : 17". Names shorter than 5 characters
                            // throw.
                            tvGameno.setText(String.format("%s : %s", gName.substring(0, 4), gName.substring(5, gName.length())));
                            tvName.setText(String.format("Welcome, %s!", userDetail.getuUserName()));
                            tvDateGame.setText(Html.fromHtml(Helper.formatdate(Helper.getdate(gameModel.getData().getGameDetails().getgStarted()))));

                            // Every entry goes to exactly one list: "admin" goes to andar and any
                            // other value goes to bahar; a null card_open_for throws.
                            for (int k = 0; k < gameModel.getData().getGamePlayHistory().size(); k++) {

                                if (gameModel.getData().getGamePlayHistory().get(k).getCard_open_for().equals("admin")) {
                                    andarcardlist.add(gameModel.getData().getGamePlayHistory().get(k));
                                } else {
                                    baharcardlist.add(gameModel.getData().getGamePlayHistory().get(k));
                                }
                            }
                            // The lists are appended and never cleared, which is fine only because
                            // runningGame() runs once per screen.
                            baharAdapter.notifyDataSetChanged();
                            andarAdapter.notifyDataSetChanged();
                            dismissdialog();
                        } else {
                            dismissdialog();
                            Toast.makeText(GameHistoryActivity.this, gameModel.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissdialog();
                error.printStackTrace();
                Toast.makeText(GameHistoryActivity.this, "Error while loading Game", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return keyValues;
            }
        };
        // Tagged with AppConstants.runningGame, one of the four tags BaseApplication.cancelAll
        // cancels.
        BaseApplication.getInstance().addToRequestQueue(req, AppConstants.runningGame);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        onBackPressed();
    }
}
