/*
 * Reads and writes line-based transaction files in which each record is a set of lines tagged by
 * their first letter. importFile parses every record into an entry holding date, amount, payee,
 * memo and category id, creating any category it cannot find by name, then saves all entries in
 * one call. exportCashTransactions writes the entries in a date range back out with the same tags
 * and date pattern.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

public class QifFile {

	public static void importFile(File file) throws NamedException, AppException5 {

		try {

			String fileData = FileUtils.readFile(file);
			// Records are separated by a lone caret line; a leading header line starting with "!"
			// is made a record of its own and skipped, so the array is one shorter.
			String[] array = fileData.replaceFirst("^(![^\n]*)\n", "$1\n^\n").split("\n\\^\n");
			int groupLength = array.length;

			// Only a file whose very first character is '!' gets the extra header record, so only
			// then is the array one slot longer than the number of entries.
			if (fileData.startsWith("!")) {
				groupLength = array.length - 1;
			}

			IndexRange[] data = new IndexRange[groupLength];

			int count = 0;

			for (int i = 0; i < array.length; i++) {

				if (!array[i].startsWith("!")) {

					StringTokenizer tokenizer = new StringTokenizer(array[i], "\n");

					data[count] = new IndexRange();
					String signedAmount = "";

					// get tokens
					while (tokenizer.hasMoreTokens()) {

						String token = tokenizer.nextToken();
						// StringTokenizer skips empty lines, so each token has at least one
						// character for the tag.
						String identifier = token.substring(0, 1);
						String content = token.substring(1);

						if ("D".equals(identifier)) {
							Date date = parseDate(content);
							data[count].setDate(date);
						}
						else if ("U".equals(identifier)) {
							// The sign is kept for the category lookup while the stored amount
							// loses its first '-', so a negative line and a positive line with the
							// same digits store the same amount.
							signedAmount = MoneyFormat.normalizeAmount(content);
							String amount = parseAmount(content);
							data[count].setAmount(amount);
						}
						else if ("P".equals(identifier)) {
							data[count].setDescription(content);
						}
						else if ("M".equals(identifier)) {
							data[count].setMemo(content);
						}
						else if ("L".equals(identifier)) {

							// The category type depends on the signed amount, so a "U" line must
							// precede the "L" line in the record or the amount is still unset.
							int catId = parseCategoryId(content, signedAmount);
							data[count].setCategoryId(catId);
						}
					}
					count++;
				}
			}

			// Entries are saved only once every record has parsed, so a bad date stops the import
			// before any entry is saved, though categories created earlier stay.
			SuggestedAccountEntryDao.saveAll(data);
		}
		catch (NamedException e) {

			Logger.logException(e);
			throw e;
		}
		catch (Exception e) {

			Logger.logException(e);
			throw new AppException5("0713041053pm", e);
		}
	}

	private static String stripSplitSuffix(String categoryName) {

		// A ' + ' at the very start is not treated as a suffix; for example, 'Rent + Fees' becomes
		// 'Rent'.
		boolean hasSplitType = categoryName.indexOf(" + ") > 0;
		if (!hasSplitType) return categoryName;

		int len = categoryName.indexOf(" + ");
		return categoryName.substring(0, len);
	}

	private static int parseCategoryId(String name, String amount) throws ReportException2 {

		name = stripSplitSuffix(name);

		int id = CategoryDao.findIdByName(name);

		if (id != -1) {
			return id;
		}

		Category category = new Category(name);
		category.setDescription(name);

		// A new category gets type 1 for a zero or positive amount; for a negative amount its type
		// is left as the constructor set it.
		if (MoneyFormat.parseAmount(amount) >= 0.0) {
			category.setType(1);
		}

		CategoryDao.save(category);

		return category.getId();
	}

	private static String parseAmount(String amount) {

		amount = MoneyFormat.normalizeAmount(amount);

		return amount.replaceFirst("-", "");
	}

	private static Date parseDate(String strDate) throws NamedException {

		try {
			// The two-digit year already parses to the century around today; for example
			// "03/15'24" becomes 2024.
			return new SimpleDateFormat("MM/dd''yy").parse(strDate);
		}
		catch (ParseException e) {
			throw new NamedException("1707031240am", "Dates imported must be after Jan 1, 2000");
		}
	}

	public static String exportCashTransactions(Date from, Date to) throws ReportException2, NamedException {

		Vector cashEntries = AccountEntryQuery.findInRange(from, to);
		StringBuffer result = new StringBuffer();
		String type = "!Type:Cash\n";
		result.append(type);

		for (int i = 0; i < cashEntries.size(); i++) {

			PaymentEntry account = (PaymentEntry) cashEntries.elementAt(i);

			// One entry dated before 2000 aborts the whole export with no partial result.
			if (DateUtils.isBeforeYear(account.getDatePaid(), 2000)) {
				throw new NamedException("1707031240am", "Dates imported must be after Jan 1, 2000");
			}

			// format date
			result.append("D" + formatDate(account) + "\n");
			// amount
			result.append("U" + formatAmount(account) + "\n");
			// payee
			result.append("P" + account.getDescription() + "\n");
			// memo, which the import reads back as the comment
			result.append("M" + account.getComment() + "\n");
			// category name
			result.append("L" + account.getCategory().getName() + "\n");
			// mark transaction end
			result.append("^\n");
		}

		return result.toString();
	}

	private static String formatAmount(PaymentEntry account) {

		String prepend = "";

		// Category type 0 is written with a leading minus, and on import that sign is what decides
		// a new category's type.
		if (account.getCategory().getType() == 0) {
			prepend = "-";
		}

		String amount = account.getAmountPaidFormatted();
		amount = MoneyFormat.normalizeAmount(amount);

		return prepend + amount;
	}

	private static String formatDate(PaymentEntry entry) {

		// Writes the same pattern that parseDate reads, for example 03/15'24.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd''yy");
		return dateFormat.format(entry.getDatePaid());
	}
}
