package com.welletia.game24k.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

/**
 * The app's Room database. Room's processor is not run here; the committed AppDatabase_Impl is
 * what Room.databaseBuilder finds by name. All DAO work runs in Databasetask/BidDatabasetask.
 */
@Database(entities = {GameEntity.class, UserBidEntity.class}, version = 2)
public abstract class AppDatabase extends RoomDatabase {

    public abstract GameDao GameDao();

    public abstract UserBidDao UserBidDao();

    /**
     * BaseApplication.createdb calls this once and holds the result as the app's one database.
     */
    public static AppDatabase getDatabase(Context context) {
        // No migration is added, so raising the version makes Room throw when it opens an existing
        // database.
        return Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "game24k_database")
                .build();
    }
}
