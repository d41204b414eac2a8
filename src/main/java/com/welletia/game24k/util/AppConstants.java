/*
 * Holds the app's shared constants: server endpoint URLs, key strings and tables of card images.
 * Each endpoint is the base URL joined to a script name, so changing the base moves every call at
 * once. The key strings are plain text values that other code uses by name. The card tables map a
 * card's rank to an image resource and are read by the card lookups in Helper.
 */
package com.welletia.game24k.util;

import com.welletia.game24k.R;

public interface AppConstants {

    /**
     * Every endpoint below is built by string concatenation on this prefix at class load, so it
     * must end with a slash.
     */
    public static final String BASE_URL = "https://www.game-host.example/andarbargame/api/";

    /**
     * Account endpoints for logging in and changing the password.
     */
    String Login = BASE_URL + "getUserLogin.php";
    String ChangePassword = BASE_URL + "getChangePassword.php";

    String GameHistory = BASE_URL + "getGameHistory.php";

    String ProfitLoss = BASE_URL + "getUserProfitLoss.php";

    /**
     * This URL and runningGame also serve as request tags: ScreenOnOffReceiver cancels requests
     * queued under exactly these strings.
     */
    String LatestCardOpenedDetail = BASE_URL + "getLatestCardOpenedDetails_new.php";

    String runningGame = BASE_URL + "getRunningGameDetails.php";

    String UserCurrentGameBid = BASE_URL + "getUserCurrentGameBid.php";

    String UpdateUserProfitLoss = BASE_URL + "getUpdateUserProfitLoss.php";

    String userselectCardBid = BASE_URL + "getAddUserBidCardDetails.php";

    String logout = BASE_URL + "getUserLogout.php";

    /**
     * Each key below is a plain string whose value matches its own name, so callers share one
     * spelling instead of repeating literals.
     */
    String user_id = "user_id";

    String islogin = "islogin";

    String user_name = "user_name";

    String user_password = "user_password";

    String TAG = "welletia";

    public static final String g_id = "g_id";

    public static final String gid = "gid";

    public static final String uid = "uid";

    public static final String playing = "playing";

    public static final String stacks = "stacks";

    public static final String card_number = "card_number";

    public static final String details = "details";

    public static final String nogame = "nogame";

    public static final String type = "type";

    /**
     * Further key strings, used by name in the same way as those above.
     */
    String game_details = "game_details";

    String OPENING_BALANCE = "opening_balance";

    String CLOSING_BALANCE = "closing_balance";

    String date = "date";

    String chip_chal = "chip_chal";

    String is_win_loss = "is_win_loss";

    String dialog="dialog";

    String location = "location";


    /**
     * Each suit table lists 13 images in rank order from ace to king, so rank r sits at index r -
     * 1; Helper.getcard relies on this order.
     */
    Integer[]  cards_club  = {R.drawable.ace_of_clubs, R.drawable.two_of_clubs, R.drawable.three_of_clubs, R.drawable.four_of_clubs,R.drawable.five_of_clubs, R.drawable.six_of_clubs, R.drawable.seven_of_clubs,
            R.drawable.eight_of_clubs, R.drawable.nine_of_clubs, R.drawable.ten_of_clubs, R.drawable.jack_of_clubs, R.drawable.queen_of_clubs, R.drawable.king_of_clubs};

    /**
     * Same ace-to-king order as the clubs table, so one index rule serves every suit.
     */
    Integer[] cards_diamonds = {R.drawable.ace_of_diamonds, R.drawable.two_of_diamonds, R.drawable.three_of_diamonds, R.drawable.four_of_diamonds,R.drawable.five_of_diamonds, R.drawable.six_of_diamonds, R.drawable.seven_of_diamonds,
            R.drawable.eight_of_diamonds, R.drawable.nine_of_diamonds, R.drawable.ten_of_diamonds, R.drawable.jack_of_diamonds, R.drawable.queen_of_diamonds, R.drawable.king_of_diamonds };

    Integer[] cards_spades = {R.drawable.ace_of_spades, R.drawable.two_of_spades, R.drawable.three_of_spades, R.drawable.four_of_spades,R.drawable.five_of_spades, R.drawable.six_of_spades, R.drawable.seven_of_spades,
            R.drawable.eight_of_spades, R.drawable.nine_of_spades, R.drawable.ten_of_spades, R.drawable.jack_of_spades, R.drawable.queen_of_spades, R.drawable.king_of_spades };

    Integer[] cards_hearts = {R.drawable.ace_of_hearts, R.drawable.two_of_hearts, R.drawable.three_of_hearts, R.drawable.four_of_hearts,R.drawable.five_of_hearts, R.drawable.six_of_hearts, R.drawable.seven_of_hearts,
            R.drawable.eight_of_hearts, R.drawable.nine_of_hearts, R.drawable.ten_of_hearts, R.drawable.jack_of_hearts, R.drawable.queen_of_hearts, R.drawable.king_of_hearts };

    /**
     * Small versions exist only for hearts; Helper.getsmallcard always reads this table, whatever
     * the suit.
     */
    Integer[] smallcards_hearts = {R.drawable.smallace_of_hearts, R.drawable.smalltwo_of_hearts, R.drawable.smallthree_of_hearts, R.drawable.smallfour_of_hearts,R.drawable.smallfive_of_hearts, R.drawable.smallsix_of_hearts, R.drawable.smallseven_of_hearts,
            R.drawable.smalleight_of_hearts, R.drawable.smallnine_of_hearts, R.drawable.smallten_of_hearts, R.drawable.smalljack_of_hearts, R.drawable.smallqueen_of_hearts, R.drawable.smallking_of_hearts };

}
