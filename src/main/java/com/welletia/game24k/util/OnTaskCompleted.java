package com.welletia.game24k.util;

import com.welletia.game24k.database.GameEntity;

import java.util.List;

/**
 * Result of a Databasetask: its type and the rows it read (null for write-only types or failure).
 */
public interface OnTaskCompleted {
    /**
     * Check data for null before use; write-only types pass none.
     */
    void onTaskCompleted(int type, List<GameEntity> data);
}
