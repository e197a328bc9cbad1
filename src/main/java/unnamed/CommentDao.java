/*
 * Stores and loads comment rows in the comment table, each tied to a parent record by a table code
 * (dataType) and a record id (dataID). save picks insert, update, delete or nothing from the
 * comment's state, status and id. Loading runs a query, turns each row into a ReportCriteria
 * through readComment, sorts the array with NameComparator2 and closes the result set.
 * deleteComments builds on loadComments, deleting each comment found for a parent one at a time.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Vector;

public class CommentDao extends DatabaseHelper {
    /**
     * A comment with state 0 is skipped and reported as saved, unless its status is "delete". An
     * id of -1 or lower means the comment is not yet in the table, so it is inserted; otherwise
     * the existing row is updated. A "delete" status is handled inside each branch: an update
     * deletes the row, and an insert writes nothing.
     */
    public static boolean save(ReportCriteria comment, int primaryTable) throws ReportException2 {
        //Only save modified or new comments. Uninitialized comments (i.e. state 0) should be ignored
        if (comment.getState2() == 0 && !"delete".equals(comment.getStatus()))
            return true;
        if (comment.getId() > -1)
            return updateComment(comment, primaryTable);
        else
            return insertComment(comment, primaryTable);
    }

    /**
     * The ResultSet is closed in the finally block even when reading fails, so callers must not
     * use it afterwards. A SQLException is logged and replaced with a generic ReportException2.
     */
    private static ReportCriteria[] readComments(ResultSet rs) throws ReportException2 {
        Vector array = new Vector();
        try {
            while (rs.next()) {
                ReportCriteria entry = readComment(rs);
                array.add(entry);
            }
            Collections.sort(array, new NameComparator2());
            return (ReportCriteria[]) array.toArray(new ReportCriteria[array.size()]);
        } catch (SQLException ex) {
            Logger.logException(ex);
            throw new ReportException2("Error loading comments from the database");
        } finally {
			closeResultSetStatement(rs);
        }
    }


    /**
     * Each comment is deleted by its own call, and the boolean each delete returns is ignored.
     */
    public static void deleteComments(int primaryTable, int primaryId) throws ReportException2 {
        ReportCriteria[] comments = loadComments(primaryTable, primaryId);
        for (int i = 0; i < comments.length; i++) {
            deleteComment(comments[i].getId());
        }
    }

    /**
     * The table code and record id are joined into the SQL text as plain ints. A SQLException from
     * building or running the query is wrapped in a ReportException2 with the same message.
     */
    public static ReportCriteria[] loadComments(int primaryTable, int primaryId) throws ReportException2 {
        Connection con = DatabaseManager.getConnection();
        try {
            return readComments(con.createStatement().executeQuery(
                    "SELECT * FROM comment WHERE dataType=" + primaryTable + " AND dataID=" + primaryId));
        } catch (SQLException ex) {
            throw new ReportException2(ex.getMessage());
        }
    }

    private static boolean updateComment(ReportCriteria comment, int primaryTable) 
    	throws ReportException2 {
        // A stored comment marked for deletion is removed by id instead of being updated.
        if ("delete".equals(comment.getStatus())) {
            return deleteComment(comment.getId());
        }
        Connection con = DatabaseManager.getConnection();
        try {
            PreparedStatement ps =
                    con.prepareStatement("UPDATE comment SET date=?, comment=?, dataType=?, dataID=? WHERE id= ?");
            ps.setDate(1, comment.getSqlDate());
            ps.setString(2, comment.getText());
            ps.setInt(3, primaryTable);
            ps.setInt(4, comment.getIndex());
            ps.setInt(5, comment.getId());
            // This is true only when a row with the comment's id existed and was changed.
            boolean value = ps.executeUpdate() > 0;
            ps.close();
            return value;
        } catch (SQLException ex) {
            throw new ReportException2(ex.getMessage());
        }
    }

    public static boolean deleteComment(int id) throws ReportException2 {
        return deleteRecord(id, "comment");
    } 

    private static boolean insertComment(ReportCriteria comment, int primaryTable) 
    	throws ReportException2 {
        return insertCommentRow(comment, primaryTable, IdGenerator.nextId());
    }

    private static boolean insertCommentRow(ReportCriteria comment, int primaryTable,
                                     int id) throws ReportException2 {
        // A new comment that is already marked for deletion was never stored, so there is nothing
        // to do; it counts as a success.
        if ("delete".equals(comment.getStatus())) {
            return true;
        }
        Connection con = DatabaseManager.getConnection();
        try {
            // The five values are positional, matching the table's column order: id, date, text,
            // dataType, dataID.
            PreparedStatement ps = con.prepareCall("INSERT INTO comment VALUES(?,?,?,?,?)");
            ps.setInt(1, id);
            ps.setDate(2, comment.getSqlDate());
            ps.setString(3, comment.getText());
            ps.setInt(4, primaryTable);
            ps.setInt(5, comment.getIndex());
            boolean value = ps.executeUpdate() > 0;
            ps.close();
            // The generated id is stored on the comment only after the insert succeeds. A later
            // save of the same object then takes the update path.
            comment.setId(id);
            return value;
        } catch (SQLException ex) {
            throw new ReportException2(ex.getMessage());
        }
    }

    private static ReportCriteria readComment(ResultSet rs) throws SQLException {
        ReportCriteria entry = new ReportCriteria();
        entry.setId(rs.getInt("id"));
        java.sql.Date date = rs.getDate("date");
        entry.setDate(date);
        String comment = DateUtil.getStringOrEmpty(rs, "comment");
        entry.setText(comment);
        // dataID is read as text and parsed. A non-numeric value throws NumberFormatException,
        // which is not a SQLException and passes through the catch in readComments.
        entry.setIndex(Integer.parseInt(rs.getString("dataID")));
        entry.setPosition(rs.getInt("dataType"));
        return entry;
    }
}
