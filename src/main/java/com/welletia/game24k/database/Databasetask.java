/*
 * Runs one CardHistory operation through GameDao on a background thread, chosen by an integer
 * type, and passes the type and result to the listener on the main thread. Types 0 to 3 insert
 * many, insert one, update or clear the table. Types 4 to 6 look rows up by gd_id, by
 * card_open_for or by card number. Writes, unknown types and failures return null.
 */
package com.welletia.game24k.database;

import android.os.AsyncTask;
import android.util.Log;

import com.welletia.game24k.activity.BaseApplication;
import com.welletia.game24k.util.OnTaskCompleted;

import java.util.ArrayList;
import java.util.List;

public class Databasetask extends AsyncTask<Void, Void, List<GameEntity>> {

    private OnTaskCompleted listener;
    private int type;
    /**
     * Types 1 and 2 read element 0; type 4 reads the first element and, if present, the second.
     */
    private List<GameEntity> gameEntities;
    private String cardOpenfor;

    public Databasetask(OnTaskCompleted listener, int type, List<GameEntity> gameEntities) {
        this.listener = listener;
        this.type = type;
        this.gameEntities = gameEntities;
    }

    /**
     * cardOpenfor carries the card_open_for value for type 5 and the card number for type 6.
     */
    public Databasetask(OnTaskCompleted listener, int type, String cardOpenfor) {
        this.listener = listener;
        this.type = type;
        this.cardOpenfor = cardOpenfor;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected final List<GameEntity> doInBackground(Void... voids) {

        synchronized (this) {
            List<GameEntity> cards = null;

            try {
                switch (type) {

                    case 0:

                        BaseApplication.getInstance().getappDB().GameDao().insertAllgame(gameEntities);
                        break;

                    case 1:

                        BaseApplication.getInstance().getappDB().GameDao().insertgame(gameEntities.get(0));
                        break;

                    case 2:

                        BaseApplication.getInstance().getappDB().GameDao().update(gameEntities.get(0));
                        break;

                    case 3:

                        BaseApplication.getInstance().getappDB().GameDao().deletetable();
                        break;

                    case 4:

                        // The copy into an ArrayList lets the second lookup be appended. For
                        // example, two entities whose gd_ids match 1 and 2 rows give 3 rows, first
                        // entity's rows first; any entities after the second are ignored.
                        cards = new ArrayList<>(BaseApplication.getInstance().getappDB().GameDao().findCardByid(gameEntities.get(0).getGd_id()));
                        if (gameEntities.size() > 1)
                            cards.addAll(BaseApplication.getInstance().getappDB().GameDao().findCardByid(gameEntities.get(1).getGd_id()));
                        break;

                    case 5:

                        cards = new ArrayList<>(BaseApplication.getInstance().getappDB().GameDao().getCardType(cardOpenfor));
                        // The type string and the count are joined with no separator, so "x" with
                        // 3 rows logs "database: x3".
                        Log.d("welletia", "database: " + cardOpenfor + cards.size());
                        break;

                    case 6:

                        cards = BaseApplication.getInstance().getappDB().GameDao().findCardByNumber(cardOpenfor);
                        break;
                }
            } catch (Exception e) {

                e.printStackTrace();
                // Resetting to null keeps a half-filled type 4 list from being returned when the
                // second lookup fails.
                cards = null;
            }

            return cards;
        }
    }


    @Override
    protected void onPostExecute(List<GameEntity> gameEntities) {
        listener.onTaskCompleted(type, gameEntities);
        super.onPostExecute(gameEntities);
    }

}
