package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.Vector;

public class ToDoDao extends DatabaseHelper {

    public static PriorityNote[] findAll() throws ReportException2 {
        Vector work = findAllSorted();
        return (PriorityNote[])work.toArray(new PriorityNote[work.size()]);
    }

    public static Vector findAllSorted() throws ReportException2 {
        // The finally block hands this result set to closeResultSetStatement whether mapping
        // succeeds or fails.
        ResultSet rows = queryAll("todo");
        Vector work = new Vector();
        try {
            while ( rows.next() ) {
                work.add( mapRow( rows ) );
            }
            Collections.sort(work, new EntryComparator3());
            return work;
        } catch ( SQLException e ) {
            Logger.logException(e);
            // The SQL message is logged and the caller gets a fixed message instead.
            throw new ReportException2( "Error loading to do's from the database" );
        } finally {
            closeResultSetStatement( rows );
        }
    }


    /**
     * Returns an open ResultSet without closing its Statement, so the caller is responsible for
     * releasing both.
     */
    protected static ResultSet queryAll( String table ) throws ReportException2 {
        Connection c = DatabaseManager.addAccountingReports();
        try {
            Statement stmt = c.createStatement();
            ResultSet rows = stmt.executeQuery( "SELECT * FROM " + table );
            return rows;
        } catch ( SQLException e ) {
            throw new ReportException2( e.getMessage() );
        }
    }

    public static boolean save( PriorityNote note ) throws ReportException2 {
        // an unchanged record that is not marked for deletion needs no write
        if ( note.getState2() == 0 && !"delete".equals( note.getStatus() ) ) {
            return true;
        }
        // Ids above -1 mark stored rows; -1 means the note was never inserted.
        if ( note.getId() > -1 ) {
            return update( note );
        } else {
            return insert( note );
        }
    }


    private static boolean update( PriorityNote note ) throws ReportException2 {
        Connection c = DatabaseManager.addAccountingReports();
        try {
            PreparedStatement stmt = c
                    .prepareStatement("UPDATE toDo SET date=?, description=?, status=?, comment=?,priority=? WHERE id= ?");
            stmt.setDate( 1, note.getSqlDate() );
            stmt.setString( 2, note.getTitle() );
            // The status column stores the recurrence day count, which mapRow reads back the same
            // way.
            stmt.setInt( 3, note.getRecurrenceDays() );
            stmt.setString( 4, note.getNote() );
            stmt.setInt( 5, note.getPriority() );
            stmt.setInt( 6, note.getId() );

            boolean wasSuccess = stmt.executeUpdate() > 0;
            stmt.close();
            return wasSuccess;
        } catch ( SQLException e ) {
            throw new ReportException2( e.getMessage() );
        }
    }

    private static boolean insert( PriorityNote record ) throws ReportException2 {
        int id = IdGenerator.nextToDoId();
        return insertWithId( record, id );
    }

    private static boolean insertWithId( PriorityNote record, int id ) throws ReportException2 {
        Connection c = DatabaseManager.addAccountingReports();
        try {
            PreparedStatement stmt = c
                    .prepareStatement( "INSERT INTO toDo VALUES(?,?,?,?,?,?)" );
            stmt.setInt( 1, id );
            stmt.setDate( 2, record.getSqlDate() );
            stmt.setString( 3, record.getTitle() );
            stmt.setInt( 4, record.getRecurrenceDays() );
            stmt.setString( 5, record.getNote() );
            stmt.setInt( 6, record.getPriority() );

            boolean wasSuccess = stmt.executeUpdate() > 0;
            stmt.close();
            // The id is set only after the insert runs without exception, so a later save with
            // changes updates this row instead of inserting a duplicate.
            record.setId( id );
            return wasSuccess;
        } catch ( SQLException e ) {
            throw new ReportException2( e.getMessage() );
        }
    }

    public static boolean deleteById( int id ) throws ReportException2 {
        Connection connection = DatabaseManager.addAccountingReports();
        try {
            PreparedStatement stmt =
                connection.prepareStatement("DELETE FROM todo WHERE id=?");
            stmt.setInt( 1, id );
            // False when no row had the given id.
            boolean wasSuccess = stmt.executeUpdate() > 0;
            stmt.close();
            return wasSuccess;
        } catch ( SQLException e ) {
            throw new ReportException2( e.getMessage() );
        }
    }

    /**
     * Mirrors the writes: each column is read into the same field that update and insert take it
     * from.
     */
    private static PriorityNote mapRow( ResultSet rs ) throws SQLException {
        PriorityNote record = new PriorityNote();
        record.setId( rs.getInt( "id" ) );
        record.setDate( rs.getDate( "date" ) );
        record.setTitle( DateUtil.getStringOrEmpty( rs, "description" ) );
        record.setRecurrenceDays( rs.getInt( "status" ) );
        record.setNote( DateUtil.getStringOrEmpty( rs, "comment" ) );
        record.setPriority( rs.getInt( "priority" ) );
        return record;
    }

}
