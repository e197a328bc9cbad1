/*
 * Keeps one shared, static instance of a category list for the late-fee section. reload resets the
 * static loaded flag and fetches sorted categories from CategoryDao. It then puts a new
 * Category(true) at index 0, stores the list and looks up the category named "Late Fee". If either
 * DAO call throws, loaded stays false. The notify methods update the stored list in place when a
 * category is inserted, updated or deleted.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.util.Comparator;
import java.util.Vector;

public class LateFeeSection extends SortedItemList
{
	public static boolean loaded = false;
	private static LateFeeSection instance = new LateFeeSection();
	private static Category lateFeeCategory;

	private LateFeeSection()
	{}

	public static Category getLateFeeCategory()
	{
		return lateFeeCategory;
	}

	public static LateFeeSection getInstance()
	{
		return instance;
	}

	public void reload()
			throws ReportException2
	{
		// Cleared first so that readers of loaded see false while the list and the late-fee
		// category are being replaced.
		loaded = false;
		Vector<Category> item = CategoryDao.getSortedCategories();
		item.add(0, new Category(true));
		setItems(item);
		loadLateFeeCategory();
		loaded = true;
	}

	private void loadLateFeeCategory()
			throws ReportException2
	{
		lateFeeCategory = CategoryDao.getById(CategoryDao.findIdByName("Late Fee"));
	}

	/**
	 * All categories, in their sorted order.
	 */
	public Vector getCategories()
	{
		return getItems();
	}

	public void notifyInserted(Category category)
	{
		addItem(category);
	}

	public void notifyUpdated(Category category)
	{
		updateItem(category);
	}

	public void notifyDeleted(Category category)
	{
		removeItem(category);
	}

	@Override
	public Comparator getComparator()
	{
		 return new CategoryComparator();
	}

}
