/*
 * Photo record holding a name, the id of the record it belongs to, the full image bytes, a
 * thumbnail and an active flag. When no image bytes are held, getImage loads them from ImageDao by
 * this record's id on each call without storing them. generateThumbnail scales the held image into
 * JPEG thumbnail bytes and falls back to a default image for some failures.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

public class Photo extends DatabaseRecord
{
	private String name = "";
	private int recordId = -1;
	private byte[] imageBytes = null;
	private byte[] thumbnailBytes = null;
	
	//user option 
	private boolean active = true;

	public Photo()
	{
	}
	
	/**
	 * The thumbnail stays null until generateThumbnail or setThumbnail fills it.
	 */
	public Photo(String name, int recordId, byte[] image, boolean active)
	{
		this.active = active;
		this.name = name;
		this.recordId = recordId;
		this.imageBytes = image;
	}
	
	public byte[] getThumbnail()
	{
		return thumbnailBytes;
	}
	
	public void setThumbnail(byte[] thumbnail)
	{
		this.thumbnailBytes = thumbnail;
	}
	
	public boolean isActive()
	{
		return active;
	}
	
	public void setActive(boolean active)
	{
		this.active = active;
	}
	
	public String getName2()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}
	
	public int getRecordId()
	{
		return recordId;
	}

	public void setRecordId(int recordId)
	{
		this.recordId = recordId;
	}

	public byte[] getImage()
	{
		if (imageBytes != null)
			return imageBytes;
		
		try
		{
			return ImageDao.loadImageData(this.getId());
		}
		catch (DatabaseException e)
		{
			Logger.logException(e);
			// The DatabaseException is logged and rethrown as AppException2, which getImage does
			// not declare, so callers need not catch a checked exception.
			throw new AppException2("1103060550pm - Error retrieving image from the database");
		}
	}
	
	public void setImage(byte[] image)
	{
		this.imageBytes = image;
	}
	
	public BufferedImage loadFullImage() throws IOException, NamedValue
	{
		return ImageUtil.readImage(getImage());
	}
	
	public BufferedImage loadThumbnailImage() throws IOException, NamedValue
	{
		return ImageUtil.readImage(thumbnailBytes);
	}
	
	public void generateThumbnail()
	{
		try
		{
			// Reads imageBytes directly rather than through getImage, so an image not yet loaded
			// is not fetched from the database here.
			BufferedImage full = ImageUtil.readImage(imageBytes);
			int origWidth = full.getWidth(), origHeight = full.getHeight();
			Dimension thumbnailSpace = new Dimension(128, 128);
			// leave a 5 pixel border inside the thumbnail space
			Dimension thumbnailActualBounds = new Dimension((int)thumbnailSpace.getWidth() - 5, (int)thumbnailSpace.getHeight() - 5);
			// The scale factor fits the original size into 123 by 123 pixels, the 128 pixel space
			// less the border.
			double scale = ImageUtil.fitScaleFactor(new Dimension(origWidth, origHeight), thumbnailActualBounds);
			BufferedImage thumbnail = ImageUtil.scaleImage(full, (float)scale);
			
			this.thumbnailBytes = ImageUtil.toJpegBytes(thumbnail);
		}
		catch (java.io.IOException e)
		{
			Logger.logException(e);
			ErrorReporter.reportExceptionWithMessage("1103060157pm - Error generating thumbnail image", e);
		}
		catch (NamedValue e2)
		{
			Logger.logException(e2);
			this.useDefaultThumbnail();
		}
		catch (IllegalArgumentException e3)
		{
			Logger.logException(e3);
			this.useDefaultThumbnail();
		}
		catch (Exception e4)
		{
			Logger.logException(e4);
			ErrorReporter.reportExceptionWithMessage("1711060137pm - Error generating thumbnail image", e4);
		}
	}
	
	private void useDefaultThumbnail()
	{
		try
		{
			this.thumbnailBytes = ImageUtil.toJpegBytes(ImageUtil.invalidImage());
		}
		catch (Exception e0)
		{
			Logger.logException(e0);
			ErrorReporter.reportExceptionWithMessage("1711060138pm - Error generating thumbnail image", e0);
		}
	}
}
