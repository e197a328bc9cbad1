/*
 * Stores images in the images table and links them to buildings, tenants or units through
 * buildingImages, tenantImages and unitImages, chosen by type code 0, 1 or 2. Loading by owner
 * returns Photo objects with id, description and thumbnail but no full image bytes. loadImageData
 * returns the image bytes for one id. saveImageLink decides for each photo whether to delete it,
 * skip it, update its description, or insert and link it. New ids come from IdGenerator.nextId,
 * and database errors surface as ReportException2.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.Vector;

public class ImageDao extends DatabaseHelper {
	public static Vector loadBuildingImages(int buildingID) throws ReportException2 {
		return loadImagesByOwner(buildingID, 0);
	}

	public static Vector loadTenantImages(int tenantID) throws ReportException2 {
		return loadImagesByOwner(tenantID, 1);
	}

	public static Vector loadUnitImages(int unitID) throws ReportException2 {
		return loadImagesByOwner(unitID, 2);
	}

	/**
	 * Loads every photo linked to the building, then deletes each one's images row and
	 * buildingImages link. An exception stops the loop partway.
	 */
	public static void deleteBuildingImages(int buildingID) throws ReportException2 {
		Vector v = loadBuildingImages(buildingID);
		for (Iterator it = v.iterator(); it.hasNext();) {
			Photo element = (Photo) it.next();
			deleteImage(element, 0);
		}
	}

	/**
	 * Same as deleteBuildingImages, using type 1.
	 */
	public static void deleteTenantImages(int tenantID) throws ReportException2 {
		Vector v = loadTenantImages(tenantID);
		for (Iterator it = v.iterator(); it.hasNext();) {
			Photo element = (Photo) it.next();
			deleteImage(element, 1);
		}
	}

	/**
	 * Same as deleteBuildingImages, using type 2.
	 */
	public static void deleteUnitImages(int unitID) throws ReportException2 {
		Vector v = loadUnitImages(unitID);
		for (Iterator it = v.iterator(); it.hasNext();) {
			Photo element = (Photo) it.next();
			deleteImage(element, 2);
		}
	}
	
	/**
	 * An id of -1 returns null without a query. The return value of rs.next() is not checked, so
	 * an unknown id makes getBytes throw; that error is logged and rethrown as ReportException2.
	 */
	public static byte[] loadImageData(int imageID) throws ReportException2 {
		if (imageID == -1)
			return null;

		Connection con = DatabaseManager.addAccountingReports();

		ResultSet rs = null;

		try {

			Statement statement = con.createStatement();
			String sql = "SELECT image FROM images WHERE id=" + imageID;

			rs = statement.executeQuery(sql);

			rs.next();
			return rs.getBytes("image");

		} catch (Exception e) {
			Logger.logException(e);
			throw new ReportException2("1103060411pm - Error loading image data from the database");
		}

		finally {
      closeResultSetStatement(rs);
		}
	}
	/**
	 * Maps with withData false, so the returned Photo has no full image bytes.
	 */
	public static Photo loadImage(int imageID) throws ReportException2 {
		if (imageID == -1)
			return null;

		Connection con = DatabaseManager.addAccountingReports();

		ResultSet rs = null;

		try {

			Statement statement = con.createStatement();
			String sql = "SELECT images.id, images.description, images.thumbnail, images.image FROM images WHERE id="
					+ imageID;

			rs = statement.executeQuery(sql);

			rs.next();
			return mapImage(rs);

		} catch (Exception e) {
			Logger.logException(e);
			throw new ReportException2("0803061016pm - Error loading images from the database");
		}

		finally {
      closeResultSetStatement(rs);
		}
	}

	/**
	 * buildingID holds the owner id for every type: 0 building, 1 tenant, 2 unit. -1 returns null
	 * rather than an empty Vector. Any other type leaves rs null, and the NullPointerException
	 * from rs.next() is caught and rethrown as ReportException2.
	 */
	public static Vector loadImagesByOwner(int buildingID, int type) throws ReportException2 {
		if (buildingID == -1)
			return null;

		Connection con = DatabaseManager.addAccountingReports();

		ResultSet rs = null;

		Vector v = new Vector();

		try {
			Statement statement = con.createStatement();

			// A LEFT JOIN combined with a WHERE test on the link table's column keeps only images
			// that have a link row for this owner.
			if (type == 0)
				rs = statement.executeQuery("SELECT images.id, images.description, images.thumbnail"
						+ " FROM images LEFT JOIN buildingImages on images.id"
						+ "=buildingImages.imageID WHERE buildingID=" + buildingID);

			if (type == 1)
				rs = statement.executeQuery("SELECT images.id, images.description, images.thumbnail"
						+ " FROM images LEFT JOIN tenantImages on images.id"
						+ "=tenantImages.imageID WHERE tenantID=" + buildingID);

			if (type == 2)
				rs = statement.executeQuery("SELECT images.id, images.description, images.thumbnail"
						+ " FROM images LEFT JOIN unitImages on images.id"
						+ "=unitImages.imageID WHERE unitID=" + buildingID);

			while (rs.next()) {
				Photo p = mapImage(rs);
				// Each photo records its owner id, which linkImage later writes, and starts
				// inactive; saveImageLink deletes photos that are active.
				p.setRecordId(buildingID);
				p.setActive(false);
				v.add(p);

			}
			return v;

		} catch (Exception e) {
			Logger.logException(e);
			throw new ReportException2("Error loading images from the database");
		}

		finally {
      closeResultSetStatement(rs);
		}
	}

	private static Photo mapImage(ResultSet rs) throws SQLException {
		return mapImageWithData(rs, false);
	}

	/**
	 * The thumbnail is always read. The image column is read only when withData is true, which
	 * mapImage never passes.
	 */
	private static Photo mapImageWithData(ResultSet rs, boolean withData) throws SQLException {
		Photo im = new Photo();

		im.setId(rs.getInt("id"));
		im.setName(DateUtil.getStringOrEmpty(rs, "description"));
		im.setThumbnail(rs.getBytes("thumbnail"));

		if (withData) {
			im.setImage(rs.getBytes("image"));
		}
		return im;
	}

	/**
	 * Hands each photo to saveImageLink and stops at the first false.
	 */
	public static boolean saveAll(Vector images, int type) throws ReportException2 {
		// As shown, saveImageLink returns true or throws. A failure therefore reaches the caller
		// as ReportException2, and photos earlier in the list stay saved.
		for (int i = 0; i < images.size(); i++) {
			if (!saveImageLink((Photo) images.elementAt(i), type))
				return false;
		}
		return true;
	}

	/**
	 * A negative id means the photo was never stored, and such photos are rejected. Otherwise the
	 * images row is deleted, then unlinkImage removes the link rows in the table for this type.
	 */
	public static boolean deleteImage(Photo photo, int type) throws ReportException2 {
		if (photo.getId() < 0)
			throw new ReportException2("2502061052pm - Cannot delete image from database");

		deleteRecord(photo.getId(), "images");
		unlinkImage(photo, type);

		return true;
	}

	public static boolean deleteImageById(int id) throws ReportException2 {
		if (id < 0)
			throw new ReportException2("0803060959pm - Cannot delete image from database");
		deleteRecord(id, "images");
		return true;
	}

	/**
	 * An id above -1 means the row exists, so only the description is updated. Otherwise the full
	 * record is inserted, and no owner link is made.
	 */
	public static boolean saveImage(Photo photo) throws ReportException2 {

		if (photo.getId() > -1) {
			return updateImageDescription(photo);
		} else {
			insertImage(photo);
			return true;
		}
	}

	/**
	 * For a stored photo, active or status "delete" deletes it with its link, state2 of 0 leaves
	 * it alone, and any other state2 updates the description. Example: id 12, inactive, status
	 * null, state2 3 gives a description update. A new photo is inserted, which assigns its id,
	 * and then linked.
	 */
	public static boolean saveImageLink(Photo photo, int type) throws ReportException2 {
		if (photo.getId() > -1) {

			// The status is compared by value, so any String holding the same text matches.
			if (photo.isActive() || "delete".equals(photo.getStatus())) {
				return ImageDao.deleteImage(photo, type);
			} else if (photo.getState2() == 0) {
				return true;
			} else {
				updateImageDescription(photo);
				return true;
			}

		} else {
			insertImage(photo);
			// Must follow insertImage, which sets the new id on the photo that the link row
			// stores.
			linkImage(photo, type);
			return true;
		}
	}

	private static boolean updateImageDescription(Photo photo) throws ReportException2 {
		Connection con = DatabaseManager.addAccountingReports();

		try {
			PreparedStatement ps = con.prepareStatement("UPDATE images SET description=? WHERE id= ?");
			int nn = 1;
			// Values are bound in placeholder order: description first, then id.
			ps.setString(nn++, photo.getName2());
			ps.setInt(nn++, photo.getId());
			ps.execute();
			ps.close();
			return true;

		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}

	}

	private static boolean insertImage(Photo photo) throws ReportException2 {
		return insertImageRecord(photo, IdGenerator.nextId());
	}

	/**
	 * The INSERT lists no column names, so values go into the images columns in table order: id,
	 * description, image, thumbnail. Afterwards the photo takes the new id and drops its full
	 * image bytes, keeping only the thumbnail in memory.
	 */
	private static boolean insertImageRecord(Photo photo, int imageID) throws ReportException2 {
		Connection con = DatabaseManager.addAccountingReports();
		boolean b;
		try {
			PreparedStatement ps = con.prepareStatement("INSERT INTO images VALUES(" + "?,"
					+ "?," + "?," + "?" + ")");
			int nn = 1;
			ps.setInt(nn++, imageID);
			ps.setString(nn++, photo.getName2());
			ps.setBytes(nn++, photo.getImage());
			ps.setBytes(nn++, photo.getThumbnail());
			b = ps.executeUpdate() > 0;
			ps.close();

			photo.setId(imageID);
			photo.setImage((byte[]) null);
			return b;

		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
	}

	/**
	 * Type 1 and 2 pick tenantImages and unitImages; any other value falls back to buildingImages.
	 * The link row is (recordId, image id) in the table's column order.
	 */
	private static boolean linkImage(Photo photo, int type) throws ReportException2 {
		Connection con = DatabaseManager.addAccountingReports();

		try {
			String sql;
			String table = "buildingImages";

			if (type == 1) {
				table = "tenantImages";
			} else if (type == 2) {
				table = "unitImages";
			}

			sql = "INSERT INTO " + table + " VALUES(" + "?," + "?" + ")";

			PreparedStatement ps = con.prepareStatement(sql);
			ps.setInt(1, photo.getRecordId());
			ps.setInt(2, photo.getId());
			boolean b = ps.executeUpdate() > 0;
			ps.close();
			return b;
		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
	}

	/**
	 * Picks the table the same way as linkImage, and removes every link row for the image id in
	 * that table.
	 */
	private static void unlinkImage(Photo photo, int type) throws ReportException2 {
		Connection con = DatabaseManager.addAccountingReports();

		try {
			String table = "buildingImages";

			if (type == 1) {
				table = "tenantImages";
			} else if (type == 2) {
				table = "unitImages";
			}
			deleteRecord(photo.getId(), "images");
			PreparedStatement ps = con.prepareStatement("DELETE FROM " + table + " WHERE imageID= ?");
			ps.setInt(1, photo.getId());
			ps.execute();
			ps.close();

		} catch (SQLException e) {
			throw new ReportException2(e.getMessage());
		}
	}
}
