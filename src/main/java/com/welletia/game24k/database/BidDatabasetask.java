/*
 * Runs one UserBid database operation on a background thread, chosen by an integer type, then
 * gives the type and any result list to the listener on the main thread. The first constructor
 * carries entities for types 0 through 3. The second carries a card number, game id and user id
 * for types 5 through 7. Type 4 needs neither. An AsyncTask executes only once, so each operation
 * needs a new instance.
 */
package com.welletia.game24k.database;

import android.os.AsyncTask;

import com.welletia.game24k.activity.BaseApplication;
import com.welletia.game24k.util.OnBidTaskCompleted;

import java.util.List;

public class BidDatabasetask extends AsyncTask<Void, Void, List<UserBidEntity>> {

    private OnBidTaskCompleted listener;
    private int type;
    /**
     * Types 1, 2 and 3 read only element 0, so the list must be non-empty for them.
     */
    private List<UserBidEntity> userBidEntity;
    private String cardNumber, gameid, userid;

    public BidDatabasetask(OnBidTaskCompleted listener, int type, List<UserBidEntity> userBidEntity) {
        this.listener = listener;
        this.type = type;
        this.userBidEntity = userBidEntity;
    }

    public BidDatabasetask(OnBidTaskCompleted listener, int type, String cardNumber, String gameid, String userid) {
        this.listener = listener;
        this.type = type;
        this.cardNumber = cardNumber;
        this.gameid = gameid;
        this.userid = userid;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected final List<UserBidEntity> doInBackground(Void... voids) {

        synchronized (this) {
            List<UserBidEntity> userBidEntities = null;

            try {
                // Types 0, 1, 3 and 4 only write and return null; a type outside 0 to 7 does
                // nothing and also returns null.
                switch (type) {

                    case 0:

                        BaseApplication.getInstance().getappDB().UserBidDao().insertAllBid(userBidEntity);
                        break;

                    case 1:

                        BaseApplication.getInstance().getappDB().UserBidDao().insertBid(userBidEntity.get(0));
                        break;

                    case 2:

                        // Type 2 merges a bid into the stored bid for the same card. With a stored
                        // bid of "50" and a new bid of "20", the row is updated to "70". With no
                        // stored bid, the new one is inserted as is. Either way, the card's rows
                        // are read back. Only the first stored match is added to the sum.
                        List<UserBidEntity> bids = BaseApplication.getInstance().getappDB().UserBidDao().findBidByCard(userBidEntity.get(0).getCard_number());
                        if (bids.size() > 0) {

                            // Both amounts must be decimal integer strings; otherwise parseInt
                            // throws and the task's result is null.
                            userBidEntity.get(0).setChip_chal(String.valueOf(Integer.parseInt(userBidEntity.get(0).getChip_chal()) + Integer.parseInt(bids.get(0).getChip_chal())));
                            BaseApplication.getInstance().getappDB().UserBidDao().updateBid(userBidEntity.get(0).getChip_chal(), userBidEntity.get(0).getCard_number());
                        } else {
                            BaseApplication.getInstance().getappDB().UserBidDao().insertBid(userBidEntity.get(0));
                        }
                        userBidEntities = BaseApplication.getInstance().getappDB().UserBidDao().findBidByCard(userBidEntity.get(0).getCard_number());
                        break;

                    case 3:

                        BaseApplication.getInstance().getappDB().UserBidDao().update(userBidEntity.get(0));
                        break;

                    case 4:

                        BaseApplication.getInstance().getappDB().UserBidDao().deletetable();
                        break;

                    case 5:

                        userBidEntities = BaseApplication.getInstance().getappDB().UserBidDao().findBidByCard(cardNumber);
                        break;

                    case 6:

                        // Type 6 deletes the matching bid first, so the re-read returns only the
                        // card's remaining bids.
                        BaseApplication.getInstance().getappDB().UserBidDao().deleteBid(cardNumber, gameid, userid);
                        userBidEntities = BaseApplication.getInstance().getappDB().UserBidDao().findBidByCard(cardNumber);
                        break;

                    case 7:

                        userBidEntities = BaseApplication.getInstance().getappDB().UserBidDao().getAllBid(gameid, userid);
                        break;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

            return userBidEntities;
        }
    }

    @Override
    protected void onPostExecute(List<UserBidEntity> userBidEntities) {
        // The listener must be non-null; the type lets one listener tell apart the results of
        // different operations.
        listener.onTaskCompleted(type, userBidEntities);
        super.onPostExecute(userBidEntities);
    }

}
