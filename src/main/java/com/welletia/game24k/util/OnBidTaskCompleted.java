package com.welletia.game24k.util;

import com.welletia.game24k.database.UserBidEntity;

import java.util.List;

/**
 * Result of a BidDatabasetask: its type and the rows it read (null for write-only types or failure).
 */
public interface OnBidTaskCompleted {
    /**
     * Check data for null before use; write-only types pass none.
     */
    void onTaskCompleted(int type, List<UserBidEntity> data);
}
