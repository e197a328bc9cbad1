/*
 * Table cell renderer that colours payment rows. Row values are read from the model of the table
 * given to setTable: dates in columns 1 and 2, text amounts in columns 5 and 6, and the
 * PaymentEntry in column 8, each interpreted through static PaymentEntry helpers. Each cell starts
 * black on white, takes a row background from those helpers and is then formatted by column, with
 * column 0 replaced by a colour indicator chosen from the categories given to setRecords.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PaymentStatusRenderer extends DefaultTableCellRenderer {

    private Color PAID_TEXT_COLOR = new Color(59, 133, 39);
    private AccountCategory[] records;
    private JTable table;

    /**
     * Creates a new PaymentStatusRenderer.
     */
    public PaymentStatusRenderer() {
    }

    /**
     * Sets the table whose model supplies the row values.
     *
     * @param jtable the new Table value
     */
    public void setTable(JTable jtable) {
        // Must be set before rendering, because the row lookups read this table's model, not the
        // table passed to each render call.
        table = jtable;
    }

    /**
     * Sets the categories used to pick the indicator colours.
     *
     * @param aaccountcategory the new Records value
     */
    public void setRecords(AccountCategory[] aaccountcategory) {
        records = aaccountcategory;
    }

    /**
     * Gets the date in column 2 of the given row.
     */
    private Date getDueDate(int i) {
        return (Date) table.getModel().getValueAt(i, 2);
    }

    /**
     * Gets the date in column 1 of the given row.
     */
    private Date getInvoiceDate(int i) {
        return (Date) table.getModel().getValueAt(i, 1);
    }

    /**
     * Gets the text in column 6 of the given row.
     */
    private String getColumn6Text(int i) {
        return (String) table.getModel().getValueAt(i, 6);
    }

    /**
     * Gets the text in column 5 of the given row.
     */
    private String getColumn5Text(int i) {
        return (String) table.getModel().getValueAt(i, 5);
    }

    private boolean isPastDue(int i) {
        return PaymentEntry.isDateEmpty(getDueDate(i));
    }

    private boolean isFlagged(int i) {
        return PaymentEntry.isPaidPositive(getDueDate(i), getColumn6Text(i), getColumn5Text(i));
    }

    private boolean isLatePayment(int i) {
        return PaymentEntry.isOverdue(getDueDate(i), getInvoiceDate(i));
    }

    private String getStatusText(int i) {
        return PaymentEntry.calculateBalance(getColumn6Text(i), getColumn5Text(i));
    }

    @Override
    public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int i, int j) {
        DefaultTableCellRenderer defaulttablecellrenderer =
                (DefaultTableCellRenderer) super.getTableCellRendererComponent(jtable, obj, flag, flag1, i, j);
        // Reset first because the same component is reused for every cell, so colours from the
        // previous cell must not carry over.
        defaulttablecellrenderer.setForeground(Color.black);
        defaulttablecellrenderer.setBackground(Color.white);
        // A TextValue cell, the type TotalsTableModel4 uses for its total row, is drawn grey and
        // right-aligned (alignment 4 is SwingConstants.RIGHT) and skips all row logic.
        if ((obj instanceof TextValue)) {
            defaulttablecellrenderer.setBackground(Color.lightGray);
            defaulttablecellrenderer.setForeground(Color.black);
            defaulttablecellrenderer.setHorizontalAlignment(4);
            defaulttablecellrenderer.setText(((TextValue) obj).getValue());
            return defaulttablecellrenderer;
        }
        // Later checks override earlier ones, so a row matching all three ends up pale yellow.
        if (isPastDue(i)) {
            defaulttablecellrenderer.setBackground(ColorPalette.paleGreen);
        }
        if (isLatePayment(i)) {
            defaulttablecellrenderer.setBackground(ColorPalette.skinTone);
        }
        if (isFlagged(i)) {
            defaulttablecellrenderer.setBackground(ColorPalette.paleYellow);
        }
        // Column 0 returns a separate indicator component, so none of the settings above apply to
        // it.
        if (j == 0) {
            return createDateIndicator(i);
        }
        // Alignment 2 is SwingConstants.LEFT; date columns show formatted dates, and a selected
        // row takes the selection colours over any status background.
        if (j == 2 || j == 1) {
            defaulttablecellrenderer.setHorizontalAlignment(2);
            defaulttablecellrenderer.setText(DateUtil.formatDate((Date) obj));
            if (table.isRowSelected(i)) {
                defaulttablecellrenderer.setForeground(Color.white);
                defaulttablecellrenderer.setBackground(ColorPalette.selectionBackground);
            }
            return defaulttablecellrenderer;
        }
        // Columns 3 and 4 keep the value text and get only left alignment and selection colours.
        if (j < 5) {
            defaulttablecellrenderer.setHorizontalAlignment(2);
            if (table.isRowSelected(i)) {
                defaulttablecellrenderer.setForeground(Color.white);
                defaulttablecellrenderer.setBackground(ColorPalette.selectionBackground);
            }
            return defaulttablecellrenderer;
        }
        defaulttablecellrenderer.setHorizontalAlignment(4);
        // Selected rows return here, so the text replacement and category colours below apply only
        // to unselected rows.
        if (table.isRowSelected(i)) {
            defaulttablecellrenderer.setForeground(Color.white);
            defaulttablecellrenderer.setBackground(ColorPalette.selectionBackground);
            return defaulttablecellrenderer;
        }
        if (j == 6) {
            defaulttablecellrenderer.setText(getColumn6Text(i));
        } else if (j == 5) {
            defaulttablecellrenderer.setText(getColumn5Text(i));
        } else if (j == 7) {
            defaulttablecellrenderer.setText(getStatusText(i));
        }
        // Column 8 must hold a PaymentEntry; category type 0 turns the text red, type 1 the paid
        // green, and any other type leaves it black.
        PaymentEntry transactionentry = (PaymentEntry) table.getModel().getValueAt(i, 8);
        if (transactionentry.getCategory().getType() == 0) {
            defaulttablecellrenderer.setForeground(Color.RED);
        }
        if (transactionentry.getCategory().getType() == 1) {
            defaulttablecellrenderer.setForeground(PAID_TEXT_COLOR);
        }
        return defaulttablecellrenderer;
    }

    /**
     * Builds the coloured indicator shown in the first column of the given row.
     */
    private Component createDateIndicator(int i) {
        // Branches are tried in order: NSF status first, then a formatted difference of "0", then
        // a positive or negative day count, each looking up its colour in records. For example j =
        // 3 picks colorForMinimum(records, 3).
        ColorCellRenderer colorcellrenderer = new ColorCellRenderer();
        Date date = getInvoiceDate(i);
        Date date1 = getDueDate(i);
        int j = PaymentEntry.daysLateBetween(true, date1, date);
        if ("NSF".equals(getStatusText(i))) {
            colorcellrenderer.setColor(ColorLookup.nsfColor(records));
        } else if ("0".equals(PaymentEntry.formatDaysBetween(true, date, date1))) {
            colorcellrenderer.setColor(ColorLookup.zeroColor(records));
        } else if (j > 0) {
            colorcellrenderer.setColor(ColorLookup.colorForMinimum(records, j));
        } else if (j < 0) {
            colorcellrenderer.setColor(ColorLookup.colorForMaximum(records, j));
        }
        return colorcellrenderer;
    }
}
