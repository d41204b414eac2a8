/*
 * Gathers static helpers used across the app: storage permission checks and a file logger, card
 * rank and image lookups, date and time formatting, keyboard control, network checks and font
 * loading. The card lookups depend on the ace-to-king order of the image tables in AppConstants.
 * Date parsing expects server-style "yyyy-MM-dd HH:mm:ss" text. Failures are mostly caught and
 * turned into null or an empty string rather than thrown. One method, showSoftKeyboard, is an
 * instance method, unlike the rest.
 */
package com.welletia.game24k.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.welletia.game24k.R;
import com.welletia.game24k.activity.BaseApplication;
import com.welletia.game24k.database.GameEntity;
import com.welletia.game24k.fragment.MyBalancedialogFragment;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper class containing methods to
 * check permissions, write logs, map cards,
 * format dates, hide keyboard & check network
 */
public class Helper {

    /**
     * Uses the list as an output: it is cleared, then filled with each storage permission not yet
     * granted. True means nothing is missing; otherwise the list is ready to pass to a permission
     * request.
     */
    public static boolean checkPerimission(List<String> permissionsToRequest) {
        permissionsToRequest.clear();
        if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return permissionsToRequest.size() == 0;
    }

    /**
     * Appends a timestamped line to log.txt in an "AB" folder under external storage. Nothing is
     * written when the activity is null, the write permission is missing or storage isn't mounted.
     */
    public static void writeLogs(Activity activity, String log) {
        if (activity != null) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                }
            } else {
                if (isExternalStorageWritable()) {
                    File file = null;
                    File sdCard = Environment.getExternalStorageDirectory();
                    // The folder is created on first use; mkdirs also creates any missing parent
                    // folders.
                    File dir = new File(sdCard.getAbsolutePath() + "/AB");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    String dateTime = DateFormat.getDateTimeInstance().format(new Date());
                    file = new File(dir, "log.txt");

                    try (BufferedWriter out = new BufferedWriter(
                                new FileWriter(file, true))) {
                        out.append(dateTime + ":" + log);
                        out.newLine();
                    } catch (
                            IOException e)

                    {
                        // Write errors are only printed, so logging never throws to the caller.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Joins each entity's Gson JSON with no separator, so two entries appear as {...}{...}. A null
     * list gives "" and an empty list also gives "".
     */
    public static String logList(List<GameEntity> log) {
        if (log != null) {
            StringBuilder s = new StringBuilder();
            Iterator<GameEntity> listIterator = log.iterator();
            while (listIterator.hasNext()) {
                s.append(new Gson().toJson(listIterator.next()));
            }
            return s.toString();
        } else {
            return "";
        }
    }

    private static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only the mounted state counts as writable; a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * Shows the dialog full screen with a transparent window background, so only the dialog's own
     * layout is visible, then returns it for a later dismiss call.
     */
    public static MyBalancedialogFragment showDialog(Context context, List<String> dialogTxtList, boolean screenTop) {
        MyBalancedialogFragment dialog = new MyBalancedialogFragment(context, R.style.Theme_Dialog, dialogTxtList, screenTop);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
        return dialog;
    }

    /**
     * Null-safe and idempotent: a null or already hidden dialog is ignored.
     */
    public static void dismiss(MyBalancedialogFragment dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Email validation
     *
     * @param email
     * @return
     */
    public static boolean validateEmail(String email) {
        boolean isValid = false;
        String expression = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+";
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Maps a suit letter and a numeric rank to a card image: "H" with "12" reads index 11 of the
     * hearts table, the queen. An unknown suit letter returns null; a rank outside 1 to 13 or a
     * non-numeric value throws.
     */
    public static Integer getcard(String type, String value) {
        LinkedList<Integer> cardlist;
        Integer id = null;
        switch (type) {
            case "C":
                cardlist = new LinkedList(Arrays.asList(AppConstants.cards_club));
                id = cardlist.get(Integer.parseInt(value) - 1);
                break;
            case "D":
                cardlist = new LinkedList(Arrays.asList(AppConstants.cards_diamonds));
                id = cardlist.get(Integer.parseInt(value) - 1);
                break;
            case "H":
                cardlist = new LinkedList(Arrays.asList(AppConstants.cards_hearts));
                id = cardlist.get(Integer.parseInt(value) - 1);
                break;
            case "S":
                cardlist = new LinkedList(Arrays.asList(AppConstants.cards_spades));
                id = cardlist.get(Integer.parseInt(value) - 1);
                break;
        }
        return id;
    }

    /**
     * Always reads the small hearts table: "1" gives the small ace, and a rank outside 1 to 13
     * throws.
     */
    public static Integer getsmallcard(String value) {
        LinkedList<Integer> cardlist = new LinkedList(Arrays.asList(AppConstants.smallcards_hearts));
        return cardlist.get(Integer.parseInt(value) - 1);
    }

    /**
     * Turns a face letter into its rank (A=1, J=11, Q=12, K=13); any other text is parsed as a
     * number, so "7" gives 7 and "X" throws NumberFormatException.
     */
    public static Integer getcardNumber(String value) {
        Integer cardNo = 0;
        switch (value) {
            case "A":
                cardNo = 1;
                break;
            case "J":
                cardNo = 11;
                break;
            case "Q":
                cardNo = 12;
                break;
            case "K":
                cardNo = 13;
                break;
            default:
                cardNo = Integer.parseInt(value);
                break;
        }
        return cardNo;
    }

    /**
     * Inverse of the String overload: 1, 11, 12 and 13 become A, J, Q and K, and any other number
     * becomes its decimal text, so 0 gives "0".
     */
    public static String getcardNumber(int value) {
        String cardNo = "0";
        switch (value) {
            case 1:
                cardNo = "A";
                break;
            case 11:
                cardNo = "J";
                break;
            case 12:
                cardNo = "Q";
                break;
            case 13:
                cardNo = "K";
                break;
            default:
                cardNo = String.valueOf(value);
                break;
        }
        return cardNo;
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" form in the device locale; malformed text gives null, so
     * callers must check the result.
     */
    public static Date getdate(String date) {
        Date d = null;
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            d = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Formats today's date with the ordinal suffix placed as quoted literal text after the day
     * number, for example "21<sup>st</sup>" on the 21st. The month follows straight after the
     * suffix, and the HTML tags stay in the returned string.
     */
    public static String formatdate() {
        String day = Helper.getDayNumberSuffix(Calendar.getInstance(Locale.getDefault()).get(Calendar.DAY_OF_MONTH));
        Date date = Calendar.getInstance(Locale.getDefault()).getTime();
        DateFormat df = new SimpleDateFormat("EEEE, d'" + day + "'MMMM, yyyy", Locale.getDefault());
        return df.format(date);
    }

    public static String formatdate(Date date) {
        // getDate reads the day of month in the default time zone, matching the zone
        // SimpleDateFormat uses when it prints d.
        String day = Helper.getDayNumberSuffix(date.getDate());
        DateFormat df = new SimpleDateFormat("EEEE, d'" + day + "'MMMM, yyyy", Locale.getDefault());
        return df.format(date.getTime());
    }

    /**
     * Re-formats a "yyyy-MM-dd HH:mm:ss" string as a 12-hour time with lower-case marker: a time
     * part of 14:05:00 gives "2:05pm". English locale keeps the AM/PM text the replace calls
     * expect; unparsable input gives "".
     */
    public static String formattime(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date d = sdf.parse(time);
            return new SimpleDateFormat("h:mma", Locale.ENGLISH).format(d).replace("AM", "am").replace("PM", "pm");
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String getDayNumberSuffix(int day) {
        // 11, 12 and 13 are checked first because their last digits would otherwise give st, nd
        // and rd; 12 gives th, 22 gives nd and 23 gives rd.
        if (day >= 11 && day <= 13) {
            return "<sup>th</sup>";
        }
        switch (day % 10) {
            case 1:
                return "<sup>st</sup>";
            case 2:
                return "<sup>nd</sup>";
            case 3:
                return "<sup>rd</sup>";
            default:
                return "<sup>th</sup>";
        }
    }

    /**
     * Static method to hide softkeyboard
     *
     * @param activity activity context
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so the call does nothing.
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Not static, so it needs a Helper instance; the keyboard is asked for only if the view
     * actually took focus.
     */
    public void showSoftKeyboard(Activity activity, View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Method to check if internet is available or not
     *
     * @param context application context
     * @return true if available else false.
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns false when the service or the active network is missing; "connecting" counts as
        // available.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null)
                return networkInfo.isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * Changes Font of selected view
     *
     * @param ctx  Application Context for getting asset dir
     * @param type Font Type
     * @return {@link Typeface}
     */
    public static Typeface getopensanshebrew(Context ctx, int type) {
        // Type 0 is regular, 1 light and 2 light italic; any other value falls through to bold.
        // Each call loads a new Typeface from the assets.
        if (type == 0) {
            return Typeface.createFromAsset(ctx.getAssets(), "OpenSansHebrew_Regular.ttf");
        } else if (type == 1) {
            return Typeface.createFromAsset(ctx.getAssets(), "OpenSansHebrew_Light.ttf");
        } else if (type == 2) {
            return Typeface.createFromAsset(ctx.getAssets(), "OpenSansHebrew_LightItalic.ttf");
        } else {
            return Typeface.createFromAsset(ctx.getAssets(), "OpenSansHebrew_Bold.ttf");
        }
    }


}
