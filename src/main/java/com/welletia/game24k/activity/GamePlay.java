/*
 * Runs one screen of a card-dealing betting round: two rows of dealt cards, a row of thirteen rank
 * slots the player places chip bids on, and a draw stack whose top card is animated into a row as
 * each card is revealed. Loading chains local database tasks (row cards, per-rank checks, saved
 * bids) into init and then starts a countdown. When the countdown's delay passes, MyTimerTask asks
 * the server for the latest opened cards, which are stored, animated into one row after the other
 * and used to settle bids through updateUserProfitLoss. cardnum, elapsedTime, cardDelay and the
 * shared handler tie these steps together. runningGame reloads everything from the server on
 * resume, reconnect, resync or round end, and showdialog switches the overlay pages that the click
 * handlers drive.
 */
package com.welletia.game24k.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import at.wirecube.additiveanimations.additive_animator.AdditiveAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welletia.game24k.R;
import com.welletia.game24k.adapter.CardAdapter;
import com.welletia.game24k.adapter.CardStackAdapter;
import com.welletia.game24k.database.BidDatabasetask;
import com.welletia.game24k.database.Databasetask;
import com.welletia.game24k.database.GameEntity;
import com.welletia.game24k.database.UserBidEntity;
import com.welletia.game24k.fragment.MyBalancedialogFragment;
import com.welletia.game24k.model.CoinStackModel;
import com.welletia.game24k.model.CurrentGameBidDataModel;
import com.welletia.game24k.model.CurrentGameBidModel;
import com.welletia.game24k.model.GameModel;
import com.welletia.game24k.model.LoginDataModel;
import com.welletia.game24k.model.ResponseModel;
import com.welletia.game24k.service.ScreenOnOffReceiver;
import com.welletia.game24k.util.AppConstants;
import com.welletia.game24k.util.Helper;
import com.welletia.game24k.util.ItemDecorator;
import com.welletia.game24k.util.MyCardContainerView;
import com.welletia.game24k.util.OnBidTaskCompleted;
import com.welletia.game24k.util.OnCardClick;
import com.welletia.game24k.util.OnTaskCompleted;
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
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.SwipeDirection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class GamePlay extends AppCompatActivity implements ScreenOnOffReceiver.ConnectivityReceiverListener {

    @BindView(R.id.rv_bahar)
    RecyclerView rvBahar;

    @BindView(R.id.rv_andar)
    RecyclerView rvAndar;

    @BindView(R.id.rv_card)
    RecyclerView rvCard;

    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_time)
    TextView tvGameTime;

    @BindView(R.id.tv_date_game)
    TextView tvDateGame;

    @BindView(R.id.tv_gameno)
    TextView tvGameno;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.ll_selectcoin)
    LinearLayout llCoin;

    @BindView(R.id.ll_selectcard)
    LinearLayout llSelectCard;

    @BindView(R.id.ll_dialog_cong)
    LinearLayout llCong;

    @BindView(R.id.tv_coin_dialog_cong)
    TextView tvCoinDialogCong;

    @BindView(R.id.tv_winloss_dialog_cong)
    TextView tvWinlossDialogCong;

    @BindView(R.id.tv_dialog_cong)
    TextView tvDialogCong;

    @BindView(R.id.ll_welcome)
    LinearLayout llWelcome;

    @BindView(R.id.ll_dialog)
    RelativeLayout llDialog;

    @BindView(R.id.iv_coin_dialog_cong)
    ImageView ivCoinDialogCong;

    @BindView(R.id.iv_card_dialog_cong)
    ImageView ivCardDialogCong;

    @BindView(R.id.rl_card_disable)
    RelativeLayout rlCardDisable;

    @BindView(R.id.iv_bahar)
    ImageView ivBahar;

    @BindView(R.id.iv_andar)
    ImageView ivAndar;

    @BindView(R.id.stackview)
    CardStackView stackView;

    @BindView(R.id.dialog_rg_stack1)
    RadioGroup dialogrgStack1;

    @BindView(R.id.dialog_rg_stack2)
    RadioGroup dialogrgStack2;
    @BindView(R.id.dialog_tv_balance)
    TextView dialogtvBalance;
    @BindView(R.id.dialog_btn_stack1)
    RadioButton dialogbtnStack1;
    @BindView(R.id.dialog_btn_stack2)
    RadioButton dialogbtnStack2;
    @BindView(R.id.dialog_btn_stack3)
    RadioButton dialogbtnStack3;
    @BindView(R.id.dialog_btn_stack4)
    RadioButton dialogbtnStack4;
    @BindView(R.id.dialog_btn_stack5)
    RadioButton dialogbtnStack5;
    @BindView(R.id.dialog_btn_stack6)
    RadioButton dialogbtnStack6;
    @BindView(R.id.dialog_llselectcard_btn_chall)
    Button dialogBtnChall;
    @BindView(R.id.dialog_llselectcard_btn_card)
    Button dialogBtnCard;
    @BindView(R.id.dialog_llselectcoin_btn_select_card)
    Button dialogbtnselectCard;
    /**
     * Reassigned three times in init, once per row; after init it holds the manager of rvCard,
     * while each RecyclerView keeps its own instance.
     */
    FlexboxLayoutManager mLayoutManager;
    /**
     * Backing list of the bahar row adapter, kept sorted and free of duplicates after every deal.
     * loadGame swaps in a new instance before init builds the adapter on it.
     */
    List<GameEntity> baharcardlist = new ArrayList<>();
    /**
     * Backing list of the andar row adapter, with the same sort, dedupe and replacement rules as
     * baharcardlist.
     */
    List<GameEntity> andarcardlist = new ArrayList<>();
    /**
     * Thirteen slots filled in init, where index equals rank minus one; updateUserCardAdapter
     * reads and writes them by that index.
     */
    List<GameEntity> userslist = new ArrayList<>();
    /**
     * Deck handed to the card stack adapter, built in init from the four suit arrays.
     */
    List<Integer> stacklist = new ArrayList<>();
    private CardAdapter baharAdapter;
    private CardAdapter andarAdapter;
    private CardAdapter userAdapter;
    private CardStackAdapter cardStackAdapter;
    /**
     * Carries the pending MyTimerTask. timer(0) replaces it with a fresh Handler, and
     * removeCallbacksAndMessages(null) on it (timer case 3, onPause, resume reload, exit) is what
     * cancels a pending reveal.
     */
    private Handler handler = new Handler();
    /**
     * Only drives the clock text, the warning sound and the disable overlay; the reveal itself is
     * triggered by the handler post made with the same delay.
     */
    private CountDownTimer countDownTimer = null;
    private SharedPreferencesHelper preferenceshelper = SharedPreferencesHelper.getInstance();
    private GameModel gameDetail;
    private LoginDataModel userDetail;
    /**
     * Count of opened cards, seeded from the server total in init and incremented after each
     * finished deal animation. The thresholds 47, 49, 51 and 52 choose the settlement path and the
     * end of round.
     */
    public int cardnum = 0;
    /**
     * Remaining milliseconds from the last countdown tick; animBahar compares it with elapsedTime
     * to choose between timer(3) and timer(2).
     */
    public long currentTime = 0;
    /**
     * Delay in ms for the next timer(0) countdown. It is set from the user wait time in init and
     * in latestCardDetail, and replaced by cardDelay once timer(0) has scheduled its post.
     */
    private long elapsedTime = 0;
    private long startTime = SystemClock.elapsedRealtime();
    /**
     * Per-card interval in ms (server seconds times 1000), used by timer case 2.
     */
    private long cardDelay = 0;
    public boolean resumeGame = false;
    public boolean cardSelected = false;
    /**
     * Full deck in suit order clubs, diamonds, spades, hearts.
     */
    private List<Integer> list;
    /**
     * Created by timer(0) and reposted unchanged by timer case 2.
     */
    private MyTimerTask timerTask;
    private RadioGroup.OnCheckedChangeListener checkedChangeListenerstack1;
    private RadioGroup.OnCheckedChangeListener checkedChangeListenerstack2;
    /**
     * Set true at the end of init and false in onPause; it gates sounds and deal animations,
     * because getPosition does nothing while it is false.
     */
    private boolean mIsRunning = false;
    AlertDialog dialog;
    AdditiveAnimator animator;
    /**
     * True between onPause and onResume. While it is set, latestCardDetail drops its response and
     * the network dialog is not re-shown.
     */
    private boolean isPause = false;
    /**
     * Card value taken from showdialog's first message element; the submit button bids on it and
     * the result page shows its image.
     */
    private String selectedCard;
    private boolean isSoundPlaying = false;
    /**
     * Balance dialog from Helper.showDialog, shown at round end or while runningGame keeps
     * failing; loadGame and the round-end reload dismiss it.
     */
    MyBalancedialogFragment balancedialogFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before loadGame, because loadGame and init touch bound fields; the
        // keep-screen-on flag holds the display awake during countdowns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameplay);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadGame(false);
    }

    /**
     * Rebuilds the whole board. It fills the andar row, then the bahar row, then runs init,
     * fetches server bids, starts the countdown, crosses out finished ranks and restores saved bid
     * amounts. skipDecor is true on every reload so row decorations are not added twice.
     */
    private void loadGame(boolean skipDecor) {
        // Guards against rebuilding after finish, since runningGame responses and delayed posts
        // can still arrive then.
        if (!isFinishing()) {
            BaseApplication.getInstance().setConnectivityListener(GamePlay.this);
            // New list instances rather than clear(), because init creates new adapters on
            // whatever these fields hold.
            baharcardlist = new ArrayList<>();
            andarcardlist = new ArrayList<>();
            userslist = new ArrayList<>();
            stacklist = new ArrayList<>();
            // Hides any overlay page and balance dialog left from the previous load before the
            // welcome page may be shown again.
            dismissdialg();
            Helper.dismiss(balancedialogFragment);
            // The welcome page appears only while the "dialog" preference is true; the first
            // submitted bid sets it to false.
            if (!cardSelected) {
                if (preferenceshelper.getBoolean(GamePlay.this, "dialog")) {
                    showdialog(0, new String[]{""});
                }
            }
            // The order matters: both rows must be filled before init builds adapters on them, and
            // init must run before anything reads gameDetail, userDetail or userslist.
            new Databasetask(new OnTaskCompleted() {
                @Override
                public void onTaskCompleted(int type, List<GameEntity> data) {
                    andarcardlist.addAll(data);
                    Collections.sort(andarcardlist);
                    new Databasetask(new OnTaskCompleted() {
                        @Override
                        public void onTaskCompleted(int type, List<GameEntity> data) {
                            baharcardlist.addAll(data);
                            Collections.sort(baharcardlist);
                            init(skipDecor);
                            // Requires init to have parsed gameDetail and userDetail, because the
                            // request parameters come from them.
                            getUserCurrentGameBid();
                            // When "nogame" is true no countdown is started, so no reveal is
                            // scheduled from this load; runningGame sets the flag to false on
                            // success.
                            if (!preferenceshelper.getBoolean(BaseApplication.getInstance(), "nogame")) {
                                timer(0);
                            }
                            // userslist already holds 13 slots from init, so this runs a type-6
                            // lookup for ranks "1" to "13". A result with more than three entries
                            // crosses out that rank's slot; for example, four entries for rank 5
                            // cross out slot 4.
                            for (int i = 1; i <= userslist.size(); i++) {
                                new Databasetask(new OnTaskCompleted() {
                                    @Override
                                    public void onTaskCompleted(int type, List<GameEntity> data) {
                                        if (data.size() > 3) {
                                            updateUserCardAdapter(Integer.parseInt(data.get(0).getCard_number()) - 1, "", true);
                                        }
                                    }
                                }, 6, String.valueOf(i)).execute();
                            }
                            // Type-7 lookup of saved bids for this game and user; each bid's card
                            // number minus one picks the slot whose coin text is set, so card
                            // number "12" writes to slot 11.
                            new BidDatabasetask(new OnBidTaskCompleted() {
                                @Override
                                public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                    if (data != null && data.size() > 0) {
                                        for (int i = 0; i < data.size(); i++) {
                                            updateUserCardAdapter(Integer.parseInt(data.get(i).getCard_number()) - 1, data.get(i).getChip_chal(), false);
                                        }
                                    }
                                }
                            }, 7, "", gameDetail.getData().getGameDetails().getGid(), userDetail.getUid()).execute();
                        }
                    }, 5, "user").execute();
                }
            }, 5, "admin").execute();
        }
    }

    /**
     * Builds the deck, reads the saved user and game JSON, derives counters and delays, fills the
     * thirteen user slots and wires adapters, layout managers and listeners; it ends by marking
     * the screen as running.
     */
    private void init(boolean skipDecor) {
        list = new LinkedList<>(Arrays.asList(AppConstants.cards_club));
        list.addAll(new LinkedList<>(Arrays.asList(AppConstants.cards_diamonds)));
        list.addAll(new LinkedList<>(Arrays.asList(AppConstants.cards_spades)));
        list.addAll(new LinkedList<>(Arrays.asList(AppConstants.cards_hearts)));
        stacklist = new ArrayList<>();
        stacklist.addAll(list);
        ivBahar.setColorFilter(getResources().getColor(R.color.bgbahar), PorterDuff.Mode.SRC_ATOP);
        ivAndar.setColorFilter(getResources().getColor(R.color.bgandar), PorterDuff.Mode.SRC_ATOP);
        // Both JSON strings are written by runningGame, so after a reload they reflect the latest
        // server response.
        userDetail = new Gson().fromJson(preferenceshelper.getString(GamePlay.this, "details"), LoginDataModel.class);
        gameDetail = new Gson().fromJson(preferenceshelper.getString(GamePlay.this, "game_details"), GameModel.class);
        // Seeds cardnum from the server's opened count so that the thresholds used later match a
        // game joined midway.
        cardnum = Integer.parseInt(gameDetail.getData().getGameDetails().getTotalopenedCard());
        startTime = Helper.getdate(gameDetail.getData().getGameDetails().getgStarted()).getTime();
        // Server values are in seconds; a card open time of "30" gives 30000 ms.
        cardDelay = Long.parseLong(gameDetail.getData().getGameDetails().getCardopenTime()) * 1000;
        elapsedTime = Long.parseLong(gameDetail.getData().getGameDetails().getUserWaitTime()) * 1000;
        // Placeholder slots with card numbers "1" to "13", coin "0" and not crossed; a slot's
        // position is its rank minus one.
        for (int i = 1; i <= 13; i++) {
            userslist.add(new GameEntity(0, "0", gameDetail.getData().getGameDetails().getGid(), String.valueOf(i), "", "H", "", "0", false, false));
        }
        String name = gameDetail.getData().getGameDetails().getgName();
        // Shows the first four characters, skips the fifth and shows the rest, so "ABCD-7" becomes
        // "ABCD : 7"; the name must have at least five characters or substring throws.
        tvGameno.setText(String.format("%s : %s", name.substring(0, 4), name.substring(5, name.length())));
        tvBalance.setText(userDetail.getuChipBalance());
        tvName.setText(String.format("Welcome, %s!", userDetail.getuUserName()));
        tvDateGame.setText(Html.fromHtml(Helper.formatdate()));
        // Two-digit padding, so 7 displays as "07".
        tvCardnum.setText(String.format(Locale.getDefault(), "%1$02d", cardnum));
        baharAdapter = new CardAdapter(GamePlay.this, baharcardlist, rvBahar,false);
        mLayoutManager = new FlexboxLayoutManager(this);
        // NOWRAP keeps every card of a row on a single flex line.
        mLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        mLayoutManager.setAlignItems(AlignItems.STRETCH);
        rvBahar.setLayoutManager(mLayoutManager);
        rvBahar.setItemAnimator(new DefaultItemAnimator());
        // addItemDecoration adds a further decoration on each call to the same RecyclerView, so
        // reloads pass skipDecor to avoid stacking the margins.
        if (!skipDecor)
            rvBahar.addItemDecoration(new ItemDecorator((int) getResources().getDimension(R.dimen.card_margin)));
        rvBahar.setAdapter(baharAdapter);
        rvBahar.hasFixedSize();
        andarAdapter = new CardAdapter(GamePlay.this, andarcardlist, rvBahar,false);
        mLayoutManager = new FlexboxLayoutManager(this);
        mLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        mLayoutManager.setAlignItems(AlignItems.STRETCH);
        rvAndar.setLayoutManager(mLayoutManager);
        rvAndar.setItemAnimator(new DefaultItemAnimator());
        if (!skipDecor)
            rvAndar.addItemDecoration(new ItemDecorator((int) getResources().getDimension(R.dimen.card_margin)));
        rvAndar.setAdapter(andarAdapter);
        rvAndar.hasFixedSize();
        // The user slot row gets the true flag and no margin decoration.
        userAdapter = new CardAdapter(GamePlay.this, userslist, rvCard, true);
        mLayoutManager = new FlexboxLayoutManager(this);
        mLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
        mLayoutManager.setAlignItems(AlignItems.STRETCH);
        rvCard.setLayoutManager(mLayoutManager);
        rvCard.setItemAnimator(new DefaultItemAnimator());
        rvCard.setAdapter(userAdapter);
        rvCard.hasFixedSize();
        // The stack adapter shares stacklist; swipes remove entries from its cardList.
        cardStackAdapter = new CardStackAdapter(this, R.layout.card_stack_layout, stacklist, stackView);
        stackView.setCardContainerViewClass(MyCardContainerView.class);
        stackView.setAdapter(cardStackAdapter);

        // Only the two dealt rows get click handling, used to highlight a card number across both
        // rows.
        baharAdapter.setOnCardClick(new CardClickListener());
        andarAdapter.setOnCardClick(new CardClickListener());

        stackView.setCardEventListener(new CardEventListener());

        // The two radio groups act as one set of choices: a pick in one clears the other. The
        // other group's listener is detached while it is cleared so its callback does not run, and
        // the -1 guard skips events from a cleared group. The picked label becomes both the shown
        // amount and the button text.
        checkedChangeListenerstack1 = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId != -1) {
                    RadioButton selectedRadioButton = findViewById(radioGroup.getCheckedRadioButtonId());
                    dialogrgStack2.setOnCheckedChangeListener(null);
                    dialogrgStack2.clearCheck();
                    dialogrgStack2.setOnCheckedChangeListener(checkedChangeListenerstack2);
                    dialogtvBalance.setText(selectedRadioButton.getText());
                    dialogBtnChall.setText(String.format("Coin Value %s", selectedRadioButton.getText()));
                }
            }
        };

        checkedChangeListenerstack2 = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId != -1) {
                    RadioButton selectedRadioButton = findViewById(radioGroup.getCheckedRadioButtonId());
                    dialogrgStack1.setOnCheckedChangeListener(null);
                    dialogrgStack1.clearCheck();
                    dialogrgStack1.setOnCheckedChangeListener(checkedChangeListenerstack1);
                    dialogtvBalance.setText(selectedRadioButton.getText());
                    dialogBtnChall.setText(String.format("Coin Value %s", selectedRadioButton.getText()));
                }
            }
        };
        // Set last so that animations and sounds are enabled only once views, adapters and
        // counters are ready.
        resumeGame = true;
        mIsRunning = true;
    }

    /**
     * Always stops the given sound first and replays it only while mIsRunning, so calls made after
     * onPause only silence it.
     */
    private void loadAudio(int sound) {
        BaseApplication.getInstance().getSoundManager().stopSound(sound);
        if (mIsRunning) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            BaseApplication.getInstance().getSoundManager().playSound(sound);
        }
    }

    /**
     * Case 0 starts a countdown and a reveal post over elapsedTime; case 1 cancels the countdown;
     * case 2 does the same as case 0 over cardDelay while fewer than 49 cards are open; case 3
     * cancels, drops every pending post and restarts as case 0.
     */
    private synchronized void timer(int type) {
        switch (type) {
            case 0:
                countDownTimer = new CountDownTimer(elapsedTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // sec is the total remaining seconds, not a remainder, and the display
                        // takes sec % 60; 75000 ms gives min 1 and sec 75, shown as "01:15".
                        int min = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                        int sec = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                        currentTime = millisUntilFinished;
                        // In the last ten seconds (sec from 10 down to 2) each tick plays the
                        // warning sound, closes the overlay and shows rlCardDisable; other ticks
                        // stop the sound and hide it. At 9000 ms, sec is 9, so the warning runs.
                        if (sec <= 10 && sec > 1) {
                            loadAudio(0);
                            dismissdialg();
                            rlCardDisable.setVisibility(View.VISIBLE);
                        } else {
                            BaseApplication.getInstance().getSoundManager().stopSound(0);
                            rlCardDisable.setVisibility(View.GONE);
                        }
                        tvGameTime.setText(String.format(Locale.getDefault(), "%02d:%02d", min, sec % 60));
                    }

                    @Override
                    public void onFinish() {
                        tvGameTime.setText("00:00");
                    }
                };
                // The countdown and the handler post share elapsedTime, so the clock reaches zero
                // about when MyTimerTask fires.
                tvGameTime.setText("00:00");
                countDownTimer.start();
                timerTask = new MyTimerTask();
                // A fresh Handler replaces the field, so later removeCallbacksAndMessages calls
                // reach only posts made from here on.
                handler = new Handler();
                handler.postDelayed(timerTask, elapsedTime);
                // Assigned after the post, so this delay is unchanged while later timer(0) calls
                // (through timer case 3) use the per-card interval, unless latestCardDetail first
                // sets elapsedTime from the server.
                elapsedTime = cardDelay;
                break;
            case 1:
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            case 2:
                // From 49 opened cards on, no countdown or reveal is scheduled here; this case
                // reuses the timerTask and handler made by timer(0).
                if (cardnum < 49) {
                    countDownTimer = new CountDownTimer(cardDelay, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            int min = (int) TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                            int sec = (int) TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                            currentTime = millisUntilFinished;
                            if (sec <= 10 && sec > 1) {
                                loadAudio(0);
                                dismissdialg();
                                rlCardDisable.setVisibility(View.VISIBLE);
                            } else {
                                BaseApplication.getInstance().getSoundManager().stopSound(0);
                                rlCardDisable.setVisibility(View.GONE);
                            }
                            tvGameTime.setText(String.format(Locale.getDefault(), "%02d:%02d", min, sec % 60));
                        }

                        @Override
                        public void onFinish() {
                            tvGameTime.setText("00:00");
                        }
                    };
                    countDownTimer.start();
                    handler.postDelayed(timerTask, cardDelay);
                }
                break;
            case 3:
                // Full restart: the countdown is cancelled and every pending post on the handler
                // is dropped, so only the new timer(0) post can trigger the next reveal.
                timer(1);
                handler.removeCallbacksAndMessages(null);
                timer(0);
                break;
        }
    }

    /**
     * Page 0 is welcome, 1 coin choice, 2 the select-card hint and 3 the result. Every call
     * overwrites selectedCard with the first message element, and pages 0 and 2 are called here
     * with a single empty string.
     */
    public void showdialog(int pageid, String[] endmessage) {
        // setStatusBarColor exists from API 21; the status bar takes the overlay colour, and
        // dismissdialg restores the primary colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.background));
        }
        llDialog.setVisibility(View.VISIBLE);
        selectedCard = endmessage[0];
        switch (pageid) {
            case 0:
                llWelcome.setVisibility(View.VISIBLE);
                llCoin.setVisibility(View.GONE);
                llSelectCard.setVisibility(View.GONE);
                llCong.setVisibility(View.GONE);
                break;
            case 1:
                // Clears any previous choice before the listeners are attached, so opening the
                // page does not fire them; the amount restarts at "0".
                dialogrgStack1.clearCheck();
                dialogrgStack2.clearCheck();
                dialogrgStack1.setOnCheckedChangeListener(checkedChangeListenerstack1);
                dialogrgStack2.setOnCheckedChangeListener(checkedChangeListenerstack2);
                // The six stack values come from the "stacks" preference JSON.
                CoinStackModel stackModel = new Gson().fromJson(preferenceshelper.getString(GamePlay.this, "stacks"), CoinStackModel.class);
                dialogbtnStack1.setText(stackModel.getStacks1());
                dialogbtnStack2.setText(stackModel.getStacks2());
                dialogbtnStack3.setText(stackModel.getStacks3());
                dialogbtnStack4.setText(stackModel.getStacks4());
                dialogbtnStack5.setText(stackModel.getStacks5());
                dialogbtnStack6.setText(stackModel.getStacks6());
                dialogtvBalance.setText("0");
                dialogbtnselectCard.setBackgroundResource(Helper.getsmallcard(selectedCard));
                dialogBtnCard.setBackgroundResource(Helper.getsmallcard(selectedCard));
                llWelcome.setVisibility(View.GONE);
                llCoin.setVisibility(View.VISIBLE);
                llSelectCard.setVisibility(View.GONE);
                llCong.setVisibility(View.GONE);
                break;
            case 2:
                llWelcome.setVisibility(View.GONE);
                llCoin.setVisibility(View.GONE);
                llSelectCard.setVisibility(View.VISIBLE);
                llCong.setVisibility(View.GONE);
                break;
            case 3:
                // Page 3 needs four elements: card, amount text, title and outcome text. An
                // outcome of "you loss" selects the loss icon, and any other outcome the cup.
                tvDialogCong.setText(endmessage[2]);
                tvWinlossDialogCong.setText(endmessage[3]);
                tvCoinDialogCong.setText(endmessage[1]);
                if (endmessage[3].equals("you loss")) {
                    ivCoinDialogCong.setImageResource(R.drawable.ic_loss_game_icons);
                } else {
                    ivCoinDialogCong.setImageResource(R.drawable.ic_winning_cup);
                }
                ivCardDialogCong.setImageResource(Helper.getsmallcard(selectedCard));
                llWelcome.setVisibility(View.GONE);
                llCoin.setVisibility(View.GONE);
                llSelectCard.setVisibility(View.GONE);
                llCong.setVisibility(View.VISIBLE);
                // Closes the result after 2 s unless a welcome, coin or select-card page has
                // replaced it in the meantime.
                llDialog.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (llSelectCard.getVisibility() != View.VISIBLE && llCoin.getVisibility() != View.VISIBLE && llWelcome.getVisibility() != View.VISIBLE) {
                            dismissdialg();
                        }
                    }
                }, 2000);
                break;
        }
    }

    public void dismissdialg() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        llDialog.setVisibility(View.GONE);
    }

    /**
     * position is rank minus one, in the range 0 to 12. It either crosses out the slot or sets its
     * coin text, then refreshes only that item; before init has filled userslist the call does
     * nothing.
     */
    private void updateUserCardAdapter(int position, String coins, boolean iscleared) {
        if (userslist.size() > 0) {
            if (iscleared) {
                userslist.get(position).setCardCross(true);
            } else {
                userslist.get(position).setCoin(coins);
            }
            userAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Finds the screen point to fly the top stack card to: the last card of the target row, or the
     * row itself when that row is empty. If the last item's view is not laid out,
     * findViewByPosition returns null and nothing is dealt, which also ends the deal chain.
     */
    private void getPosition(GameEntity card, List<GameEntity> admincard, boolean isbahar) {
        if (mIsRunning) {
            int[] position = new int[2];
            if (isbahar) {
                if (baharAdapter.getItemCount() == 0) {
                    rvBahar.getLocationOnScreen(position);
                    animBahar(card, admincard, isbahar, position);
                } else {
                    View view = rvBahar.getLayoutManager().findViewByPosition(baharAdapter.getItemCount() - 1);
                    if (view != null) {
                        view.findViewById(R.id.iv_card).getLocationOnScreen(position);
                        animBahar(card, admincard, isbahar, position);
                    }
                }
            } else {
                if (andarAdapter.getItemCount() == 0) {
                    rvAndar.getLocationOnScreen(position);
                    animBahar(card, admincard, isbahar, position);
                } else {
                    View view = rvAndar.getLayoutManager().findViewByPosition(andarAdapter.getItemCount() - 1);
                    if (view != null) {
                        view.findViewById(R.id.iv_card).getLocationOnScreen(position);
                        animBahar(card, admincard, isbahar, position);
                    }
                }
            }
        }
    }

    /**
     * Serves both rows, chosen by isbahar. The flight takes 600 ms, and its end listener updates
     * the row, cardnum and countdown and then chains the next deal.
     */
    private void animBahar(GameEntity usercard, List<GameEntity> admincard, boolean isbahar, int[] position) {
        loadAudio(1);
        try {
            // The target point is saved as JSON under "location".
            preferenceshelper.putString(GamePlay.this, "location", new Gson().toJson(position));
            // Only x is halved, so a target at (800, 400) sends the card to (400, 400).
            final int x1 = position[0] / 2;
            final int y1 = position[1];
            animator = AdditiveAnimator.animate(stackView.getTopView().findViewById(R.id.iv_card));
            animator.setDuration(600)
                    .x(x1)
                    .y(y1)
                    .withLayer()
                    .scaleBy(0.7f)
                    .addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // Bahar branch: the user card is added, duplicates (by GameEntity
                            // equality) are removed through a HashSet and the list is re-sorted. A
                            // card dealt twice therefore appears once, yet cardnum still goes up
                            // by one.
                            if (isbahar) {
                                baharcardlist.add(usercard);
                                Set<GameEntity> set = new HashSet<>(baharcardlist);
                                baharcardlist.clear();
                                baharcardlist.addAll(set);
                                Collections.sort(baharcardlist);
                                // The adapter is told the new list size after the dedupe.
                                baharAdapter.insert(baharcardlist.size());
                                cardnum = cardnum + 1;
                                tvCardnum.setText(String.format("%1$02d", cardnum));
                                // With more than one admin card, the list is sorted, the first
                                // card, already dealt to andar, is dropped, and the next card goes
                                // to andar at once.
                                if (admincard.size() > 1) {
                                    Collections.sort(admincard);
                                    admincard.remove(0);
                                    getPosition(usercard, admincard, false);
                                }
                            } else {
                                // Andar branch: the lowest admin card after sorting is the one
                                // dealt.
                                Collections.sort(admincard);
                                andarcardlist.add(admincard.get(0));
                                Set<GameEntity> set = new HashSet<>(andarcardlist);
                                andarcardlist.clear();
                                andarcardlist.addAll(set);
                                Collections.sort(andarcardlist);
                                andarAdapter.insert(andarcardlist.size());
                                cardnum = cardnum + 1;
                                tvCardnum.setText(String.format("%1$02d", cardnum));
                                // At 52 or more opened cards the balance dialog is shown, and
                                // after the game interval minus 10 seconds (an interval of "60"
                                // gives 50000 ms) the next round is loaded through runningGame.
                                // This post uses its own Handler, so onPause does not remove it.
                                if (cardnum >= 52) {
                                    andarAdapter.notifyDataSetChanged();
                                    balancedialogFragment = Helper.showDialog(GamePlay.this, null,true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            resumeGame = false;
                                            runningGame(balancedialogFragment, false);
                                        }
                                    }, (Long.parseLong(gameDetail.getData().getGameDetails().getGameIntervalTime()) - 10) * 1000);
                                }
                                // Below 51, the countdown restarts: timer(3) when the last tick
                                // differs from elapsedTime, otherwise timer(2). Two seconds later
                                // the user card goes to bahar, so a reveal deals andar first, then
                                // bahar, and bahar's end may deal a second admin card.
                                if (cardnum < 51) {
                                    if (currentTime != elapsedTime) {
                                        timer(3);
                                    } else {
                                        timer(2);
                                    }
                                    rvBahar.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            getPosition(usercard, admincard, true);
                                        }
                                    }, 2000);
                                }
                            }
                        }
                    })
                    .start();
            // Called right after the flight starts, with the same target point.
            cardStackAdapter.addanim(x1, y1);
        } catch (Exception e) {
            // Any failure while starting the flight resumes the countdown through timer(2), so the
            // next reveal is still scheduled.
            e.printStackTrace();
            timer(2);
        }
    }

    /**
     * Polls the server for the cards opened in this game, resyncs when far behind, deals the new
     * cards and settles bids on their ranks.
     */
    private void latestCardDetail() {
        final Map<String, String> param = new HashMap<>();
        param.put("gid", gameDetail.getData().getGameDetails().getGid());
        param.put("uid", userDetail.getUid());
        StringRequest req = new StringRequest(Request.Method.POST, AppConstants.LatestCardOpenedDetail,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("welletia", "Latest card details: " + response);
                        // Responses that arrive after onPause are ignored; onResume reloads
                        // through runningGame instead.
                        if (isPause)
                            return;
                        GameModel gameModel = new Gson().fromJson(response, GameModel.class);
                        if (gameModel.getCode().equals("200")) {
                            // The server's wait time becomes the delay for the next timer(0).
                            elapsedTime = Long.parseLong(gameModel.getData().getUserWaitTime()) * 1000;
                            tvBalance.setText(gameModel.getData().getuChipBalance());
                            // Resync check, with a slack of 2 below 50 opened cards and 3 from 50
                            // on. If the server reports 20 while the rows hold 9 + 8 = 17, then 20
                            // > 19 and the whole board reloads; with 18 it does not.
                            if (gameModel.getData().getTotalOpenedCards() < 50) {
                                if (gameModel.getData().getTotalOpenedCards() > andarcardlist.size() + baharcardlist.size() + 2) {
                                    runningGame(balancedialogFragment,true);
                                }
                            } else {
                                if (gameModel.getData().getTotalOpenedCards() > andarcardlist.size() + baharcardlist.size() + 3) {
                                    runningGame(balancedialogFragment,true);
                                }
                            }
                            List<GameEntity> usercard = gameModel.getData().getUserCardDetails();
                            List<GameEntity> admincard = gameModel.getData().getAdminCardDetails();
                            // User cards come first, then admin cards, which can be null.
                            List<GameEntity> card = new ArrayList<>(usercard);
                            if (admincard != null)
                                card.addAll(admincard);
                            // Type-4 task on the new cards. A non-empty result only restarts the
                            // countdown, and only when fewer than three cards came; an empty
                            // result with admin cards runs a type-0 task and then deals and
                            // settles; an empty result without admin cards does nothing.
                            new Databasetask(new OnTaskCompleted() {
                                @Override
                                public void onTaskCompleted(int type, List<GameEntity> data) {
                                    if (data != null) {
                                        if (data.size() > 0) {
                                            if (card.size() < 3)
                                                timer(3);
                                        } else {
                                            if (admincard != null) {
                                                new Databasetask(new OnTaskCompleted() {
                                                    @Override
                                                    public void onTaskCompleted(int type, List<GameEntity> data) {
                                                        // Dealing is asynchronous, so the cardnum checks
                                                        // below still see the count from before these cards
                                                        // land.
                                                        getPosition(usercard.get(0), admincard, false);
                                                        // Settlement bands by cardnum. Below 47, bids on the
                                                        // admin rank are Loss (tie if both ranks match) and
                                                        // bids on the user rank are Win. At 47 and 48, the
                                                        // admin rank is settled the same way and the user
                                                        // rank is a tie. From 49 on, every dealt rank is a
                                                        // tie and all slots are reset.
                                                        if (cardnum < 49) {
                                                            new BidDatabasetask(new OnBidTaskCompleted() {
                                                                @Override
                                                                public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                                                    if (data.size() > 0) {
                                                                        // Only the first returned bid for a rank is settled.
                                                                        // Equal ranks, such as admin "7" and user "7", give
                                                                        // a tie here, and the Win lookup below skips them.
                                                                        if (admincard.get(0).getCard_number().equals(usercard.get(0).getCard_number())) {
                                                                            updateUserProfitLoss("tie", data.get(0).getCard_number(), data.get(0).getChip_chal());
                                                                        } else {
                                                                            updateUserProfitLoss("Loss", data.get(0).getCard_number(), data.get(0).getChip_chal());
                                                                        }
                                                                    }
                                                                }
                                                            }, 5, admincard.get(0).getCard_number(), gameDetail.getData().getGameDetails().getGid(), userDetail.getUid()).execute();
                                                            if (cardnum < 47) {
                                                                new BidDatabasetask(new OnBidTaskCompleted() {
                                                                    @Override
                                                                    public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                                                        if (data.size() > 0 && !admincard.get(0).getCard_number().equals(usercard.get(0).getCard_number())) {
                                                                            updateUserProfitLoss("Win", data.get(0).getCard_number(), data.get(0).getChip_chal());
                                                                        }
                                                                    }
                                                                }, 5, usercard.get(0).getCard_number(), gameDetail.getData().getGameDetails().getGid(), userDetail.getUid()).execute();
                                                            } else {
                                                                new BidDatabasetask(new OnBidTaskCompleted() {
                                                                    @Override
                                                                    public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                                                        if (data.size() > 0) {
                                                                            updateUserProfitLoss("tie", data.get(0).getCard_number(), data.get(0).getChip_chal());
                                                                        }
                                                                    }
                                                                }, 5, usercard.get(0).getCard_number(), gameDetail.getData().getGameDetails().getGid(), userDetail.getUid()).execute();
                                                            }
                                                        } else {
                                                            if (cardnum <= 52) {
                                                                new BidDatabasetask(new OnBidTaskCompleted() {
                                                                    @Override
                                                                    public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                                                        if (data.size() > 0) {
                                                                            updateUserProfitLoss("tie", data.get(0).getCard_number(), data.get(0).getChip_chal());
                                                                        }
                                                                    }
                                                                }, 5, usercard.get(0).getCard_number(), gameDetail.getData().getGameDetails().getGid(), userDetail.getUid()).execute();
                                                                new BidDatabasetask(new OnBidTaskCompleted() {
                                                                    @Override
                                                                    public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                                                        if (data.size() > 0) {
                                                                            updateUserProfitLoss("tie", data.get(0).getCard_number(), data.get(0).getChip_chal());
                                                                        }
                                                                    }
                                                                }, 5, admincard.get(0).getCard_number(), gameDetail.getData().getGameDetails().getGid(), userDetail.getUid()).execute();
                                                                if (admincard.size() > 1) {
                                                                    new BidDatabasetask(new OnBidTaskCompleted() {
                                                                        @Override
                                                                        public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                                                            if (data.size() > 0) {
                                                                                updateUserProfitLoss("tie", data.get(0).getCard_number(), data.get(0).getChip_chal());
                                                                            }
                                                                        }
                                                                    }, 5, admincard.get(1).getCard_number(), gameDetail.getData().getGameDetails().getGid(), userDetail.getUid()).execute();
                                                                }
                                                            }
                                                            // After the late-round ties every slot's coin text
                                                            // goes back to "0", whether or not any tie lookup
                                                            // ran.
                                                            for (int i = 0; i < userslist.size(); i++) {
                                                                updateUserCardAdapter(i, "0", false);
                                                            }
                                                        }
                                                        // Then each dealt rank (admin, user, second admin)
                                                        // is checked in turn, and any lookup with more than
                                                        // three entries crosses that slot out.
                                                        new Databasetask(new OnTaskCompleted() {
                                                            @Override
                                                            public void onTaskCompleted(int type, List<GameEntity> data) {
                                                                if (data.size() > 3) {
                                                                    updateUserCardAdapter(Integer.parseInt(data.get(0).getCard_number()) - 1, "", true);
                                                                }
                                                                new Databasetask(new OnTaskCompleted() {
                                                                    @Override
                                                                    public void onTaskCompleted(int type, List<GameEntity> data) {
                                                                        if (data.size() > 3) {
                                                                            updateUserCardAdapter(Integer.parseInt(data.get(0).getCard_number()) - 1, "", true);
                                                                        }
                                                                        if (admincard.size() > 1) {
                                                                            new Databasetask(new OnTaskCompleted() {
                                                                                @Override
                                                                                public void onTaskCompleted(int type, List<GameEntity> data) {
                                                                                    if (data.size() > 3) {
                                                                                        updateUserCardAdapter(Integer.parseInt(data.get(0).getCard_number()) - 1, "", true);
                                                                                    }
                                                                                }
                                                                            }, 6, admincard.get(1).getCard_number()).execute();
                                                                        }
                                                                    }
                                                                }, 6, usercard.get(0).getCard_number()).execute();
                                                            }
                                                        }, 6, admincard.get(0).getCard_number()).execute();
                                                    }
                                                }, 0, card).execute();
                                            }
                                        }
                                    }
                                }
                            }, 4, card).execute();
                        } else {
                            // A non-200 code shows the server message and resumes the countdown,
                            // so a later reveal polls again.
                            Toast.makeText(GamePlay.this, gameModel.getMessage(), Toast.LENGTH_LONG).show();
                            timer(2);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Network errors also resume the countdown instead of stopping the round.
                timer(2);
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return param;
            }

        };
        // The URL constant doubles as the request tag, so onBackPressed can cancel pending
        // requests by it.
        BaseApplication.getInstance().addToRequestQueue(req, AppConstants.LatestCardOpenedDetail);
    }

    /**
     * Fetches the current game for the user and rebuilds the screen from it. isResume chooses
     * between an immediate rebuild after cancelling timers and animations, and the round-end
     * rebuild that also dismisses the balance dialog; non-200 replies retry every second.
     */
    private void runningGame(MyBalancedialogFragment dialogFragment, boolean isResume) {
        // Re-read from preferences because updateUserProfitLoss and earlier loads may have saved a
        // newer balance.
        userDetail = new Gson().fromJson(preferenceshelper.getString(GamePlay.this, "details"), LoginDataModel.class);
        final Map<String, String> param = new HashMap<>();
        param.put("uid", userDetail.getUid());
        StringRequest req = new StringRequest(Request.Method.POST, AppConstants.runningGame,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        GameModel gameDetail = new Gson().fromJson(response, GameModel.class);
                        if (gameDetail.getCode().equals("200")) {
                            // The raw response is saved as "game_details" for init to parse, and
                            // "nogame" is cleared so loadGame will start the countdown.
                            preferenceshelper.putString(GamePlay.this, "game_details", response);
                            preferenceshelper.putBoolean(GamePlay.this, "nogame", false);
                            userDetail.setBalance(gameDetail.getData().getBalance());
                            preferenceshelper.putString(GamePlay.this, "details", new Gson().toJson(userDetail));
                            // A type-3 task with an empty argument, then a type-0 task on the game
                            // play history, must both finish before the rebuild.
                            new Databasetask(new OnTaskCompleted() {
                                @Override
                                public void onTaskCompleted(int type, List<GameEntity> data) {
                                    new Databasetask(new OnTaskCompleted() {
                                        @Override
                                        public void onTaskCompleted(int type, List<GameEntity> data) {
                                            // Resume path: the countdown is stopped, handler posts
                                            // are dropped and running deal animations are
                                            // cancelled before loadGame(true), so no pending
                                            // reveal or animation end from the old load acts on
                                            // the rebuilt lists.
                                            if (isResume) {
                                                timer(1);
                                                handler.removeCallbacksAndMessages(null);
                                                if (animator != null)
                                                    animator.cancelAllAnimations();
                                                loadGame(true);
                                            } else {
                                                // Round-end path: a type-4 bid task with null runs
                                                // first, then the rebuild; the dialog is dismissed
                                                // only if the activity still exists.
                                                new BidDatabasetask(new OnBidTaskCompleted() {
                                                    @Override
                                                    public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                                        loadGame(true);
                                                        if (isDestroyed())
                                                            return;
                                                        Helper.dismiss(dialogFragment);
                                                    }
                                                }, 4, null).execute();
                                            }
                                        }
                                    }, 0, gameDetail.getData().getGamePlayHistory()).execute();
                                }
                            }, 3, "").execute();
                        } else {
                            // On a non-200 code the balance dialog is made to show, with a toast
                            // of the server message when an existing dialog had been closed. The
                            // same request is then retried every second with the same isResume
                            // until it succeeds, while a network error only shows a toast and does
                            // not retry.
                            if (balancedialogFragment == null) {
                                balancedialogFragment = Helper.showDialog(GamePlay.this, null,true);
                            }else if (!balancedialogFragment.isShowing()){
                                Toast.makeText(GamePlay.this, gameDetail.getMessage(), Toast.LENGTH_LONG).show();
                                balancedialogFragment = Helper.showDialog(GamePlay.this, null,true);
                            }
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    runningGame(balancedialogFragment,isResume);
                                }
                            }, 1000);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(GamePlay.this, "Error while loading Game", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return param;
            }

        };
        BaseApplication.getInstance().addToRequestQueue(req, AppConstants.runningGame);
    }

    /**
     * Reports a settled bid as Win, Loss or tie for one card number. chip is only used in the
     * result page text: a Win doubles the stake ("50" becomes "100"), and other outcomes keep it
     * as is.
     */
    private void updateUserProfitLoss(String type, String cardnumber, String coins) {
        String chip = type.equals("Win") ? String.valueOf(Integer.parseInt(coins) + Integer.parseInt(coins)) : coins;
        final Map<String, String> param = new HashMap<>();
        param.put("g_id", gameDetail.getData().getGameDetails().getGid());
        param.put("user_id", userDetail.getUid());
        param.put("is_win_loss", type);
        param.put("card_number", cardnumber);
        StringRequest req = new StringRequest(Request.Method.POST, AppConstants.UpdateUserProfitLoss,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResponseModel responseModel = new Gson().fromJson(response, ResponseModel.class);
                        if (responseModel.getCode().equals("200")) {
                            // The server's new balance is stored in the saved user JSON as well as
                            // shown, so runningGame's re-read picks it up.
                            userDetail.setBalance(responseModel.getData().getBalance());
                            preferenceshelper.putString(GamePlay.this, "details", new Gson().toJson(userDetail));
                            tvBalance.setText(userDetail.getBalance());
                            // A Win shows the result page after 2.5 s, and a Loss after 1 s,
                            // closing any open page first; a tie shows no page.
                            if (type.equals("Win")) {
                                llDialog.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showdialog(3, new String[]{cardnumber, chip + "Coin", "Congratulations !!", "you won"});
                                    }
                                }, 2500);
                            }
                            if (type.equals("Loss")) {
                                llDialog.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissdialg();
                                        showdialog(3, new String[]{cardnumber, chip + "coin", "oh no !!", "you loss"});
                                    }
                                }, 1000);
                            }
                            // Type-6 bid task on the settled card, after which that slot's coin
                            // text is reset to "0".
                            new BidDatabasetask(new OnBidTaskCompleted() {
                                @Override
                                public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                    updateUserCardAdapter(Integer.parseInt(cardnumber) - 1, "0", false);
                                }
                            }, 6, cardnumber, gameDetail.getData().getGameDetails().getGid(), userDetail.getUid()).execute();
                        } else {
                            Toast.makeText(GamePlay.this, responseModel.getError(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return param;
            }

        };
        BaseApplication.getInstance().addToRequestQueue(req, AppConstants.UpdateUserProfitLoss);
    }

    /**
     * Places a chip bid on one card. The local bid row is built before the request, and it is
     * written with a type-2 task only after a 200 reply; on failure nothing local changes and only
     * a toast appears.
     */
    private void userselectCardBid(final String chipvalue, final String cardvalue) {
        final Map<String, String> param = new HashMap<>();
        param.put("g_id", gameDetail.getData().getGameDetails().getGid());
        param.put("user_id", userDetail.getUid());
        param.put("chip_chal", chipvalue);
        param.put("card_number", cardvalue);
        final UserBidEntity userBidEntity = new UserBidEntity(0, gameDetail.getData().getGameDetails().getGid(), userDetail.getUid(), chipvalue, cardvalue);
        StringRequest req = new StringRequest(Request.Method.POST, AppConstants.userselectCardBid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResponseModel responseModel = new Gson().fromJson(response, ResponseModel.class);
                        if (responseModel.getCode().equals("200")) {
                            tvBalance.setText(responseModel.getU_chip_balance());
                            new BidDatabasetask(new OnBidTaskCompleted() {
                                @Override
                                public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                    // The slot shown is taken from the first row the task returns,
                                    // so card number "3" updates slot 2.
                                    updateUserCardAdapter(Integer.parseInt(data.get(0).getCard_number()) - 1, data.get(0).getChip_chal(), false);
                                }
                            }, 2, new ArrayList<>(Arrays.asList(userBidEntity))).execute();
                        } else {
                            Toast.makeText(GamePlay.this, responseModel.getError(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(GamePlay.this, "Error while placing Bid", Toast.LENGTH_LONG).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return param;
            }

        };
        BaseApplication.getInstance().addToRequestQueue(req, AppConstants.userselectCardBid);
    }

    /**
     * Loads the server's bids for this game and keeps only those marked "playing". It saves them
     * with a type-0 task, then re-reads them with a type-7 task to fill the slots' coin text;
     * non-200 replies are ignored.
     */
    private void getUserCurrentGameBid() {
        final Map<String, String> param = new HashMap<>();
        param.put("gid", gameDetail.getData().getGameDetails().getGid());
        param.put("uid", userDetail.getUid());
        StringRequest req = new StringRequest(Request.Method.POST, AppConstants.UserCurrentGameBid,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CurrentGameBidModel gameBidModel = new Gson().fromJson(response, CurrentGameBidModel.class);
                        if (gameBidModel.getCode().equals("200")) {
                            List<UserBidEntity> data = new ArrayList<>();
                            List<CurrentGameBidDataModel> currentgamebid = gameBidModel.getData();
                            for (int i = 0; i < currentgamebid.size(); i++) {
                                if (currentgamebid.get(i).getIs_win_loss().equals("playing")) {
                                    data.add(new UserBidEntity(0, gameDetail.getData().getGameDetails().getGid(), userDetail.getUid(), currentgamebid.get(i).getChip_chal(), currentgamebid.get(i).getCard_number()));
                                }
                            }
                            new BidDatabasetask(new OnBidTaskCompleted() {
                                @Override
                                public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                    new BidDatabasetask(new OnBidTaskCompleted() {
                                        @Override
                                        public void onTaskCompleted(int type, List<UserBidEntity> data) {
                                            if (data != null && data.size() > 0) {
                                                for (int i = 0; i < data.size(); i++) {
                                                    updateUserCardAdapter(Integer.parseInt(data.get(i).getCard_number()) - 1, data.get(i).getChip_chal(), false);
                                                }
                                            }
                                        }
                                    }, 7, "", gameDetail.getData().getGameDetails().getGid(), userDetail.getUid()).execute();
                                }
                            }, 0, data).execute();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return param;
            }

        };
        BaseApplication.getInstance().addToRequestQueue(req, AppConstants.UserCurrentGameBid);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            if (dialog == null) {
                // One dialog instance is kept in the field and re-shown on later disconnects.
                dialog = new AlertDialog.Builder(new ContextThemeWrapper(GamePlay.this, R.style.AlertDialogCustom))
                        .setMessage("Please Check Internet.")
                        .setCancelable(false).create();
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel drops every queued request and opens Login with NEW_TASK and
                        // CLEAR_TASK, so this game screen leaves the back stack.
                        BaseApplication.getInstance().cancelAll();
                        Intent intent = new Intent(GamePlay.this, Login.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        GamePlay.this.startActivity(intent);
                        dialog.dismiss();
                    }
                });
                // Placeholder only: AlertDialog dismisses itself after a button set this way is
                // clicked, so the real handler is attached to the Button view once shown.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // Because this listener replaces the default one, the dialog stays open
                        // while the network is still down; once it is back, the dialog closes and
                        // the game reloads through runningGame.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (Helper.isNetworkAvailable(BaseApplication.getInstance())) {
                                    dialog.dismiss();
                                    runningGame(balancedialogFragment,true);

                                }
                            }
                        });
                    }
                });
                dialog.show();
            } else {
                // Not re-shown while paused, so a disconnect in the background does not raise it.
                if (!dialog.isShowing() && !isPause) {
                    dialog.show();
                }
            }
        }
    }

    @OnClick({R.id.dialog_llselectcard_btn_continue, R.id.dialog_coin_btn_submit, R.id.dialog_coin_btn_cancel, R.id.dialog_btn_minus, R.id.dialog_btn_plus, R.id.iv_balance, R.id.iv_settingmenu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_balance:
                // Shows the balance dialog with the user's current chip balance.
                Helper.showDialog(GamePlay.this, Arrays.asList("100", "100", userDetail.getuChipBalance()),false);
                break;
            case R.id.iv_settingmenu:
                startActivity(new Intent(GamePlay.this, Setting.class));
                break;
            case R.id.dialog_llselectcard_btn_continue:
                dismissdialg();
                break;
            case R.id.dialog_btn_plus:
                // Adds the checked stack value to the shown amount, taking group 2's choice when
                // group 1 has none; with no choice the amount stays the same. For example "200"
                // plus a "100" stack gives "300".
                int value = Integer.parseInt(dialogtvBalance.getText().toString());
                int id1 = dialogrgStack1.getCheckedRadioButtonId();
                int id2 = dialogrgStack2.getCheckedRadioButtonId();
                id1 = id1 == -1 ? id2 : id1;
                if (id1 != -1) {
                    RadioButton coinstacks1 = findViewById(id1);
                    value = value + Integer.parseInt(coinstacks1.getText().toString());
                    dialogtvBalance.setText(String.valueOf(value));
                }
                break;
            case R.id.dialog_btn_minus:
                // Subtraction is skipped only while the shown amount is exactly "0"; otherwise the
                // checked stack value is taken off.
                if (!dialogtvBalance.getText().toString().equals("0")) {
                    int value1 = Integer.parseInt(dialogtvBalance.getText().toString());
                    int id3 = dialogrgStack1.getCheckedRadioButtonId();
                    int id4 = dialogrgStack2.getCheckedRadioButtonId();
                    id3 = id3 == -1 ? id4 : id3;
                    if (id3 != -1) {
                        RadioButton coinstacks1 = findViewById(id3);
                        value1 = value1 - Integer.parseInt(coinstacks1.getText().toString());
                        dialogtvBalance.setText(String.valueOf(value1));
                    }
                }
                break;
            case R.id.dialog_coin_btn_cancel:
                dismissdialg();
                break;
            case R.id.dialog_coin_btn_submit:
                // A non-zero amount no larger than the shown balance is bid on selectedCard and
                // the page closes. Both values are parsed from view text, so tvBalance must hold a
                // plain integer.
                if (!dialogtvBalance.getText().toString().equals("0")) {
                    if (Integer.parseInt(dialogtvBalance.getText().toString()) <= Integer.parseInt(tvBalance.getText().toString())) {
                        userselectCardBid(dialogtvBalance.getText().toString(), selectedCard);
                        dismissdialg();
                    } else {
                        Toast.makeText(GamePlay.this, "No coins", Toast.LENGTH_LONG).show();
                    }
                    // First-bid hint: while "dialog" is true it is set to false and the hint page
                    // opens, whether or not the bid was sent, as long as the amount was non-zero.
                    if (!cardSelected) {
                        if (preferenceshelper.getBoolean(GamePlay.this, "dialog")) {
                            preferenceshelper.putBoolean(GamePlay.this, "dialog", false);
                            showdialog(2, new String[]{""});
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        isPause = false;
        if (!isFinishing()) {
            runningGame(balancedialogFragment,true);
        }
        // Re-registers the connectivity receiver that onDestroy unregisters.
        BaseApplication.getInstance().register();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mIsRunning = false;
        isPause = true;
        timer(1);
        handler.removeCallbacksAndMessages(null);
        BaseApplication.getInstance().getSoundManager().stopSound(0);
        BaseApplication.getInstance().getSoundManager().stopSound(1);
        BaseApplication.getInstance().cancelAll();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Exit asks for confirmation first; cancel only closes the prompt.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(GamePlay.this, R.style.AlertDialogCustom));
        builder.setMessage("Are you sure you want exit?");
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("exit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Drops pending reveals and cancels the four tagged request types before
                // finishing, so their responses do not arrive after the screen closes.
                handler.removeCallbacksAndMessages(null);
                BaseApplication.getInstance().cancelPendingRequests(AppConstants.runningGame);
                BaseApplication.getInstance().cancelPendingRequests(AppConstants.LatestCardOpenedDetail);
                BaseApplication.getInstance().cancelPendingRequests(AppConstants.userselectCardBid);
                BaseApplication.getInstance().cancelPendingRequests(AppConstants.UpdateUserProfitLoss);
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onResume.
        BaseApplication.getInstance().unregisterReceiver();
        super.onDestroy();
    }

    /**
     * Posted with the countdown delay; it cancels the countdown and polls the server for the next
     * revealed cards.
     */
    private class MyTimerTask implements Runnable {
        @Override
        public void run() {
            timer(1);
            latestCardDetail();
        }
    }

    /**
     * Selection highlighting shared by the andar and bahar rows, matched by card number rather
     * than by position.
     */
    private class CardClickListener implements OnCardClick {

        @Override
        public void OnLongClick(final int position,final GameEntity userCardDetails) {
            // Posted with no delay, so it runs after the current touch dispatch instead of inside
            // the adapter callback. Every previous highlight in both rows is cleared and each
            // entry whose card number matches is highlighted.
            rvBahar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < baharcardlist.size(); i++) {
                        if (baharcardlist.get(i).isSelected()) {
                            baharcardlist.get(i).setSelected(false);
                            baharAdapter.notifyItemChanged(i);
                        }
                        if (baharcardlist.get(i).getCard_number().equals(userCardDetails.getCard_number())) {
                            baharcardlist.get(i).setSelected(true);
                            baharAdapter.notifyItemChanged(i);
                        }
                    }
                    for (int i = 0; i < andarcardlist.size(); i++) {
                        if (andarcardlist.get(i).isSelected()) {
                            andarcardlist.get(i).setSelected(false);
                            andarAdapter.notifyItemChanged(i);
                        }
                        if (andarcardlist.get(i).getCard_number().equals(userCardDetails.getCard_number())) {
                            andarcardlist.get(i).setSelected(true);
                            andarAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }, 0);
        }

        @Override
        public void OnClick(final int position,GameEntity userCardDetails) {
            // A short click only clears all highlights in both rows.
            rvBahar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < baharcardlist.size(); i++) {
                        if (baharcardlist.get(i).isSelected()) {
                            baharcardlist.get(i).setSelected(false);
                            baharAdapter.notifyItemChanged(i);
                        }
                    }
                    for (int i = 0; i < andarcardlist.size(); i++) {
                        if (andarcardlist.get(i).isSelected()) {
                            andarcardlist.get(i).setSelected(false);
                            andarAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }, 0);
        }
    }

    /**
     * Only swipes change state; the other stack events are left empty.
     */
    private class CardEventListener implements CardStackView.CardEventListener {

        @Override
        public void onCardDragging(float percentX, float percentY) {
        }

        @Override
        public void onCardSwiped(SwipeDirection direction) {
            // Removes the first card from the adapter's own list and redraws the stack; it relies
            // on at least one card remaining.
            cardStackAdapter.cardList.remove(0);
            cardStackAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCardReversed() {
        }

        @Override
        public void onCardMovedToOrigin() {
        }

        @Override
        public void onCardClicked(int index) {
        }
    }
}
