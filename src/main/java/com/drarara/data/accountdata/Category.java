/*
 * Holds an accounting category record with a name, a description and a type, where 0 means expense
 * and 1 means income. The type decides the sign, the colour and the label. The class also provides
 * the default category list, a placeholder form, and an equality that matches a String equal to
 * the name.
 */
package com.drarara.data.accountdata;

import java.awt.Color;

import unnamed.DatabaseRecord;

/**
 * An accounting category. Type 1 is income, type 0 is expense, as stored in the category table.
 */
public class Category extends DatabaseRecord {

  /**
   * The two type values also serve as indexes into TYPES: 0 gives "Expense" and 1 gives "Income".
   */
  public static final int EXPENSE_TYPE = 0;
  public static final int INCOME_TYPE = 1;

  public static final Color INCOME_COLOR = new Color(0, 128, 0);
  public static final Color EXPENSE_COLOR = new Color(192, 0, 0);
  /**
   * INCOME and EXPENSE are other names for the same Color objects as INCOME_COLOR and
   * EXPENSE_COLOR.
   */
  public static final Color INCOME = INCOME_COLOR;
  public static final Color EXPENSE = EXPENSE_COLOR;
  public static final Color DEFAULT_TYPE = EXPENSE_COLOR;

  public static final String REVENUE_LABEL = "Revenues";
  public static final String EXPENSE_LABEL = "Expenses";

  private static final String[] TYPES = { "Expense", "Income" };

  /**
   * Sixteen default categories: the first five are income and the remaining eleven are expense.
   */
  public static final Category[] DEFAULT_CATEGORIES = {
    new Category("Rent", "Rental income", INCOME_TYPE),
    new Category("Parking", "Parking income", INCOME_TYPE),
    new Category("Late Fee", "Late payment fees", INCOME_TYPE),
    new Category("Laundry", "Laundry income", INCOME_TYPE),
    new Category("Security deposit", "Security deposit", INCOME_TYPE),
    new Category("Mortgage", "Mortgage payment", EXPENSE_TYPE),
    new Category("Condo fees", "Condo fees", EXPENSE_TYPE),
    new Category("Advertising", "Advertising for property", EXPENSE_TYPE),
    new Category("Insurance", "Insurance fees", EXPENSE_TYPE),
    new Category("Property taxes", "Property taxes", EXPENSE_TYPE),
    new Category("Repairs", "Repairs and maintenance", EXPENSE_TYPE),
    new Category("Utilities", "Electricity, gas and water", EXPENSE_TYPE),
    new Category("Cleaning", "Cleaning", EXPENSE_TYPE),
    new Category("Legal fees", "Legal and professional fees", EXPENSE_TYPE),
    new Category("Management fees", "Property management fees", EXPENSE_TYPE),
    new Category("Supplies", "Supplies", EXPENSE_TYPE),
  };

  /**
   * The fields start as empty strings rather than null, so a new record's getName and toString
   * give "".
   */
  private String name = "";
  private String description = "";
  private int type = EXPENSE_TYPE;

  public Category() {
  }

  public Category(String name) {
    this.name = name;
  }

  /**
   * A placeholder entry (no category) that sorts ahead of all real ones.
   */
  public Category(boolean placeholder) {
    // The flag only sets the dirty state; the name and description stay empty, so the placeholder
    // counts as blank.
    setDirty(placeholder);
  }

  private Category(String name, String description, int type) {
    this.name = name;
    this.description = description;
    this.type = type;
  }

  public static String[] getTypes() {
    // Returns a copy, so changing the returned array leaves TYPES unchanged.
    return (String[]) TYPES.clone();
  }

  public static boolean isCategoryType(int type) {
    return type == EXPENSE_TYPE || type == INCOME_TYPE;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getTypeString() {
    // The range check guards the array index. For example, type 5 gives "" instead of throwing.
    return isCategoryType(type) ? TYPES[type] : "";
  }

  public boolean isIncome() {
    return type == INCOME_TYPE;
  }

  public boolean isRevenue() {
    return isIncome();
  }

  public boolean isExpense() {
    return type == EXPENSE_TYPE;
  }

  /**
   * 1 for income, -1 for expense.
   */
  public int getSign() {
    // Any type other than 1 gives -1, including values outside 0 and 1.
    return isIncome() ? 1 : -1;
  }

  public Color getColor() {
    // As with getSign, any type other than income gets the expense colour.
    return isIncome() ? INCOME_COLOR : EXPENSE_COLOR;
  }

  public boolean isEmpty() {
    // A null or whitespace-only name and description both count as blank.
    return isBlankText(name) && isBlankText(description);
  }

  public boolean isBlank() {
    return isEmpty();
  }

  private static boolean isBlankText(String s) {
    return s == null || s.trim().length() == 0;
  }

  /**
   * A category also equals its own name, so a combo's text can be compared with it.
   */
  public boolean equals(Object o) {
    // Only the String case is added here. A category whose name is null never equals a String.
    if (o instanceof String) {
      return o.equals(name);
    }
    return super.equals(o);
  }

  public int hashCode() {
    return super.hashCode();
  }

  public String toString() {
    return name;
  }
}
