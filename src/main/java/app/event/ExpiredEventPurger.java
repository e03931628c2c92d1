package app.event;

import android.database.sqlite.SQLiteDatabase;

/** A task, operating on a {@link SQLiteDatabase} that deletes expired events. */
public final class ExpiredEventPurger implements EventDatabase.DatabaseTask {

    public final EventDatabase store;
    public final long cutoffTimestamp;

    public ExpiredEventPurger(EventDatabase store, long cutoffTimestamp) {
        this.store = store;
        this.cutoffTimestamp = cutoffTimestamp;
    }

    @Override
    public Object apply(Object arg) {
        SQLiteDatabase db = (SQLiteDatabase) arg;
        String[] args = new String[]{String.valueOf(cutoffTimestamp)};

        // First determine how many to drop for every transport:
        EventDatabase.processCursor(db.rawQuery(
                "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                args), new DispatchAction(store, 0));

        // Now do the deleting:
        String whereClause = "timestamp_ms < ?";
        // Rows are counted and reported before the delete, and both use the same cutoff argument,
        // so the reported drops match the removed rows. The delete returns the number of rows
        // removed.
        return db.delete("events", whereClause, args);
    }
}
